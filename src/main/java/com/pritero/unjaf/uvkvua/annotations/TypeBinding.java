/*
 * Annotation for type declarations that the compiler discards once source processing is done.
 */
package com.pritero.unjaf.uvkvua.annotations;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.SOURCE)
@Target(ElementType.TYPE)
public @interface TypeBinding {}
