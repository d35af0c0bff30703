/*
 * These Boolean helpers treat null as false, so null.toInt() gives 0.
 */
package com.melmelin.extension

fun Boolean?.toInt(): Int {
    return if (this == true) 1 else 0
}

fun Boolean?.nonNullOrFalse(): Boolean {
    return this ?: false
}
