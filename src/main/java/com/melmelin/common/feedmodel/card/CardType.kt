/*
 * Pairs each card type string with the FeedItem subclass that represents it, so code that reads a
 * type string can choose the concrete class to deserialize into. Six types are listed here, and a
 * string that is not listed has no entry.
 */
package com.melmelin.common.feedmodel.card

import androidx.annotation.Keep
import com.melmelin.common.feedmodel.FeedItem

/**
 *  feed card type representation for each supported card
 */
@Keep
enum class CardType(val type: String, val feedItemClass: Class<out FeedItem>) {

    ENTRY_ADDED("models.cards.EntryAddedCard", EntryAddedCard::class.java),
    FLASHBACK("models.cards.FlashbackCard", FlashbackCard::class.java),
    ARTICLE("models.cards.ArticleCard", ArticleCard::class.java),

    FIRST_ENTRY("models.cards.FirstEntryCard", FirstEntryCard::class.java),

    FIRST_FOLLOWER("models.cards.FirstFollowerCard", FirstFollowerCard::class.java),
    FIRST_CHILD("models.cards.FirstChildCard", FirstChildCard::class.java)
}
