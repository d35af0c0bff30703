/*
 * Converts between BeanType and its constant name; unmatched text makes valueOf throw.
 */
package com.melmelin.data.database.enumDatabaseTypes

enum class BeanType {
    CHILD, PET;

    companion object {

        fun toBeanType(value: String) = BeanType.valueOf(value)

        fun fromBeanType(value: BeanType): String = value.name

    }
}
