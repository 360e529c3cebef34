/*
 * A runtime-retained annotation for types that reflection can read; its four string elements have
 * no defaults, so every use must supply all four.
 */
package com.renvibex.moldyun.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Target({ElementType.TYPE})
@Retention(RetentionPolicy.RUNTIME)
public @interface SlideMenuAnnotations {
    public String varKey();
    public String varId();
    public String varName();
    public String varChild();
}
