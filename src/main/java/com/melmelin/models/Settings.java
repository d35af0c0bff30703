/*
 * Stored setting row that holds a name with a numeric or text value.
 */
package com.melmelin.models;

public class Settings extends Model {
    @Persistent
    public String name;

    @Persistent
    public Long longValue;

    @Persistent
    public String textValue;
}
