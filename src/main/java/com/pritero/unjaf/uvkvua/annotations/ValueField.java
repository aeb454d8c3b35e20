/*
 * Empty field annotation with source retention; it no longer exists once the code is compiled.
 */
package com.pritero.unjaf.uvkvua.annotations;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.SOURCE)
@Target(ElementType.FIELD)
public @interface ValueField {

}
