/*
 * Maps the type strings carried by feed cards to CardType values, returning null for any string
 * not among these constants. The JvmName annotation fixes the class name under which Java code
 * sees these top-level members.
 */
@file:JvmName("CardTypeKt")

package com.melmelin.domain.model.feed.card

const val FLASHBACK_TYPE = "models.cards.FlashbackCard"
const val ARTICLE_TYPE = "models.cards.ArticleCard"
const val FIRST_ENTRY_TYPE = "models.cards.FirstEntryCard"
const val FIRST_FOLLOWER_TYPE = "models.cards.FirstFollowerCard"
const val FIRST_CHILD_TYPE = "models.cards.FirstChildCard"
const val MILESTONE_TYPE = "models.cards.MilestoneCard"
const val WEIGHT_TYPE = "models.cards.WeightCard"
const val HEIGHT_TYPE = "models.cards.HeightCard"
const val PROMPT_TYPE = "models.cards.PromptCard"
const val AD_TYPE = "models.cards.Ad"
/**
 * Maps to CardType.HEADER_ONBOARDING in getCardType rather than to AD.
 */
const val HEADER_AD = "models.cards.HeaderAd"
const val ENTRY_ADDED_TYPE = "models.cards.EntryAddedCard"

/**
 * Matching is exact and case-sensitive, for example "models.cards.Ad" gives AD while
 * "models.cards.ad" gives null.
 */
fun getCardType(type: String): CardType? {
    return when (type) {
        FLASHBACK_TYPE -> CardType.FLASHBACK
        ARTICLE_TYPE -> CardType.ARTICLE
        FIRST_ENTRY_TYPE -> CardType.FIRST_ENTRY
        FIRST_FOLLOWER_TYPE -> CardType.FIRST_FOLLOWER
        FIRST_CHILD_TYPE -> CardType.FIRST_CHILD
        MILESTONE_TYPE -> CardType.MILESTONE
        WEIGHT_TYPE -> CardType.WEIGHT
        HEIGHT_TYPE -> CardType.HEIGHT
        PROMPT_TYPE -> CardType.PROMPT
        AD_TYPE -> CardType.AD
        HEADER_AD -> CardType.HEADER_ONBOARDING
        ENTRY_ADDED_TYPE -> CardType.ENTRY_ADDED
        else -> null
    }
}
