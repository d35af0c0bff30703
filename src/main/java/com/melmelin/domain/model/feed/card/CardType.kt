/*
 * Enumerates the feed card kinds that getCardType maps incoming type strings onto.
 */
package com.melmelin.domain.model.feed.card

enum class CardType {
    ENTRY_ADDED,
    FLASHBACK,
    ARTICLE,
    FIRST_ENTRY,
    FIRST_FOLLOWER,
    FIRST_CHILD,
    MILESTONE,
    WEIGHT,
    HEIGHT,
    PROMPT,
    AD,
    HEADER_ONBOARDING,
}
