/*
 * Method marker with source retention; the compiler does not write it into class files.
 */
package com.pritero.unjaf.uvkvua.markers;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.SOURCE)
@Target(ElementType.METHOD)
public @interface MethodMarker{
}
