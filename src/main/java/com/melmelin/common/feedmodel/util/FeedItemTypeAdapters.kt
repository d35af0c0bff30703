/*
 * Builds the polymorphic FeedItem adapter keyed on the JSON "type" field. Each CardType entry maps
 * its type string to its feedItemClass. The default variant also registers a caller-given fallback
 * subclass.
 */
package com.melmelin.common.feedmodel.util

import com.google.gson.TypeAdapterFactory
import com.melmelin.common.feedmodel.FeedItem
import com.melmelin.common.feedmodel.card.CardType

internal fun feedItemTypeAdapter(): RuntimeTypeAdapterFactory<FeedItem> =
    RuntimeTypeAdapterFactory.of(
        FeedItem::class.java, "type", true
    ).apply {
        CardType.values().forEach {
            registerSubtype(it.feedItemClass, it.type)
        }
    }

internal fun feedItemTypeAdapterWithDefault(defaultType: Class<out FeedItem>): TypeAdapterFactory =
    feedItemTypeAdapter().registerDefaultSubtype(defaultType)
