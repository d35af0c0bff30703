package com.melmelin.data.network.model

import com.melmelin.data.network.response.CurrentSubscription
import com.melmelin.data.network.response.Feature
import com.melmelin.domain.model.CoverTheme
import com.melmelin.domain.model.LatestSubscription

/**
 * Every field except id is nullable, so a journal built from this model must handle any of them
 * being absent, including the nested user, children, pets, features and subscriptions.
 */
data class JournalNetwork(
    val URL: String?,
    val id: Long,
    val title: String?,
    val timestamp: Long?,
    val disableComments: Boolean?,
    val disableAnonymousComments: Boolean?,
    val disableDownloads: Boolean?,
    val classification: String?,
    val isPublic: Boolean?,
    val deleted: Boolean?,
    val user: UserNetwork?,
    val children: List<ChildNetwork>?,
    val pets: List<PetNetwork>?,
    val coverTheme: CoverTheme?,
    val features: List<Feature>?,
    val currentSubscription: CurrentSubscription?,
    val shouldShowAds: Boolean?,
    val latestSubscription: LatestSubscription?,
)
