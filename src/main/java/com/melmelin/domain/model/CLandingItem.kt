/*
 * One slide's text, colour and line cap, plus a transient image id that defaults to 0.
 */
package com.melmelin.domain.model

data class CLandingItem(
    val text: String,
    val textColor: String,
    val maxLines: Int,
    @Transient var imageResourceId: Int = 0 )
