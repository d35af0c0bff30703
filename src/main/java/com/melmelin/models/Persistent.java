package com.melmelin.models;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Kept at runtime so the persistence code can find annotated fields by reflection.
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(value = {ElementType.FIELD})
public @interface Persistent {
    // Marks the field used as the table's primary key.
    boolean pk() default false;

    /*
     * Extra column definition used for this field in the app database
     */
    public String appDb() default "";

    /*
     * Path of the field in the server's JSON object, when it differs from the field name
     */
    public String jsonMap() default "";
}
