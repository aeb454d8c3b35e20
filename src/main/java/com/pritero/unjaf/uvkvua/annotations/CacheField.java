/*
 * Field marker kept only in source: the compiler drops it, so it is not present at runtime.
 */
package com.pritero.unjaf.uvkvua.annotations;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.SOURCE)
@Target(ElementType.FIELD)
public @interface CacheField { }
