/*
 * Holds a label, a name and a url, all non-null strings.
 */
package com.melmelin.base.model.response

data class CoverTheme(
    val label: String,
    val name: String,
    val url: String
)
