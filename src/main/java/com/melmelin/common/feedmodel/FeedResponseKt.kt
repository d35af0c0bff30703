/*
 * Returns the cards without null entries, or null when cards is null.
 */
@file:JvmName("FeedResponseKt")

package com.melmelin.common.feedmodel

fun FeedResponse.typeCheckedCards() = cards?.filterNotNull()?.requireNoNulls()
