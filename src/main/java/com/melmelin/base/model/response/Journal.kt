/*
 * Immutable holder for a journal record: cover theme, owner, deletion and comment/download/ads
 * flags, plus nullable description, children, subscription, features and classification.
 */
package com.melmelin.base.model.response

data class Journal(
    val URL: String,
    val coverTheme: CoverTheme,
    val deleted: Boolean,
    val description: String?,
    val disableAnonymousComments: Boolean,
    val disableComments: Boolean,
    val disableDownloads: Boolean,
    val id: Long,
    val shouldShowAds: Boolean,
    val timestamp: Long,
    val title: String,
    val user: User,
    val children: List<Children>?,
    val currentSubscription: CurrentSubscription?,
    val features: List<Feature>?,
    val classification: String?
)
