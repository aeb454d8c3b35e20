/*
 * Applies to fields or methods and has source retention, so it never reaches compiled classes or
 * reflection.
 */
package com.pritero.unjaf.uvkvua.annotations;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.SOURCE)
@Target({ElementType.FIELD, ElementType.METHOD})
public @interface FieldOrMethodBinding {
}
