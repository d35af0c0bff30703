/*
 * String and loop helpers. retryUntil passes indices from zero and stops at the first false from
 * body.
 */
package com.melmelin.util

fun retryUntil(times: Int, body: (Int) -> Boolean) {
    for (index in 0 until times) {
        if (!body(index)) break
    }
}

fun isEmpty(string: String?) = string == null || string.length == 0
