/*
 * Push notification fields; alert and url default to null, the other five to empty strings.
 */
package com.melmelin.domain.model

data class PushNotificationData(
    val alert: String? = null,
    val url: String? = null,
    val urlImage: String? = "",
    val journalName: String? = "",
    val title: String? = "",
    val text: String? = "",
    val category: String? = ""
)
