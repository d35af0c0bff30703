/*
 * Builds the feed Gson instances, which read only @Expose fields, choose the FeedItem subclass
 * from "type" and parse params with FeedItemParamsParser.
 */
package com.melmelin.common.feedmodel.util

import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.melmelin.common.feedmodel.card.GenericCard

internal fun feedGson(): Gson = GsonBuilder()
    .excludeFieldsWithoutExposeAnnotation()
    .registerTypeAdapterFactory(feedItemTypeAdapter())
    .registerTypeAdapter(
        feedItemParamsType,
        FeedItemParamsParser()
    )
    .create()

/**
 * Same setup as feedGson, except that GenericCard is passed to the item adapter as the default
 * subtype.
 */
internal fun feedGsonWithDefault(): Gson = GsonBuilder()
    .excludeFieldsWithoutExposeAnnotation()
    .registerTypeAdapterFactory(
        feedItemTypeAdapterWithDefault(
            GenericCard::class.java
        )
    )
    .registerTypeAdapter(
        feedItemParamsType,
        FeedItemParamsParser()
    )
    .create()
