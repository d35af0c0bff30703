/*
 * Null-tolerant String helpers and a URL-query-to-object mapper.
 */
package com.melmelin.extension

import android.net.Uri
import java.net.URL

/**
 * Null or empty gives ""; text with a space is only trimmed; otherwise the predicate's output is
 * appended, e.g. "ab" with { "!" } gives "ab!".
 */
fun String?.concat(predicate: (String) -> String) =
    this?.takeIf { it.isNotEmpty() }?.run {
        if (contains(" ")) {
            trim()
        } else "$this${predicate(this)}"
    } ?: ""

fun String?.isEmpty(): Boolean {
    return this == null || this.length == 0
}

/**
 * Any exception thrown while parsing becomes null.
 */
fun String?.asUri() = try {
    Uri.parse(this)
} catch (e: Exception) {
    null
}

inline fun <reified T> String.queryToObject(): T {
    // A pair without '=' maps its key to "", and a URL without a query yields one entry with an
    // empty key.
    val queryParams = (URL(this).query ?: "").split("&").map { it.split("=") }.associate {
        it[0] to (if (1 <= it.lastIndex) Uri.decode(it[1]) else "")
    }
    with(T::class.constructors.first()) {
        return callBy(parameters.associateWith { queryParams[it.name] })
    }
}
