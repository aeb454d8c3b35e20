/*
 * Field annotation kept only in source, so it is absent from class files and from reflection.
 */
package com.pritero.unjaf.uvkvua.annotations;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.SOURCE)
@Target(ElementType.FIELD)
public @interface FieldBinding {
}
