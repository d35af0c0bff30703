/*
 * Holds only the name of a content tab.
 */
package com.melmelin.model

data class ContentTab(
        val name: String
)
