/*
 * Local programmatic ad card whose uuid the caller supplies.
 */
package com.melmelin.common.feedmodel.card.local

import com.melmelin.common.feedmodel.FeedItem
import kotlin.random.Random

private const val PROGRAMMATIC_CARD_TYPE = "models.cards.Local.ProgrammaticAdCard"
private const val MIN_PROGRAMMATIC_ID = -2000L
private const val MAX_PROGRAMMATIC_ID = -1000L

class ProgrammaticCard(
    uuid: String,
    updatedAtTimestamp: Long
) : FeedItem(
    type = PROGRAMMATIC_CARD_TYPE,
    uuid = uuid,
    updatedAtTimestamp = updatedAtTimestamp
)

/**
 * The uuid is drawn with nextLong, which excludes the upper bound, so ids fall in -2000..-1001.
 * That range stays clear of the getting-started ids -100 to -103.
 */
fun createRandomProgrammaticCard(updatedAtTimestamp: Long) =
    ProgrammaticCard(Random.nextLong(MIN_PROGRAMMATIC_ID, MAX_PROGRAMMATIC_ID).toString(), updatedAtTimestamp)
