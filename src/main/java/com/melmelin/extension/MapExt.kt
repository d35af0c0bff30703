/*
 * Builds a T by passing map values to its first constructor's same-named parameters; absent keys
 * pass null.
 */
package com.melmelin.extension

inline fun <reified T> Map<String, Any?>.mapToObject(): T {
    with(T::class.constructors.first()) {
        return callBy(parameters.associateWith { get(it.name) })
    }
}
