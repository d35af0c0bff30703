/*
 * Builds the navigation requests that leave the feed screen. Each private data class pairs one
 * action ID with the arguments it packs into a Bundle. The companion factory functions are the
 * only way callers obtain them, and they return them typed as NavDirections. A navigation
 * controller reads actionId and arguments from the result, so every Bundle key must match the
 * argument name the destination reads. Because these are data classes, two requests built from
 * equal values compare equal.
 */
package com.melmelin.feature.feed.ui

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.melmelin.R
import com.melmelin.domain.model.ChooseMediaParams
import com.melmelin.domain.model.feed.FeedItem
import java.io.Serializable

/**
 * The private constructor means this class is never instantiated, and all access goes through the
 * companion functions.
 */
class FeedFragmentDirections private constructor() {
    private data class FeedToDayMoment(val journalId: Long, val entryId: Long) : NavDirections {
        override val actionId: Int
            get() = R.id.feed_to_day_moment

        /**
         * The getter builds a new Bundle on every read, so a caller changing one returned Bundle
         * does not alter later reads.
         */
        override val arguments: Bundle
            get() {
                val result = Bundle()
                result.putLong("journalId", this.journalId)
                result.putLong("entryId", this.entryId)
                return result
            }
    }

    private data class FeedToChooseMedia(val chooseMediaParams: ChooseMediaParams) : NavDirections
    {
        override val actionId: Int
            get() = R.id.feed_to_choose_media

        override val arguments: Bundle
            get() {
                val result = Bundle()
                // The test runs against the declared class, not the runtime object, so the same
                // branch is taken for every call. Parcelable is checked first, which means a type
                // implementing both interfaces is stored as Parcelable, and the destination must
                // read it with the matching getter.
                if (Parcelable::class.java.isAssignableFrom(ChooseMediaParams::class.java)) {
                    result.putParcelable("chooseMediaParams",
                        this.chooseMediaParams as Parcelable
                    )
                } else if (Serializable::class.java.isAssignableFrom(ChooseMediaParams::class.java))
                {
                    result.putSerializable("chooseMediaParams",
                        this.chooseMediaParams as Serializable
                    )
                } else {
                    // The exception is thrown only when arguments is read, not when the factory
                    // creates the direction, so the failure shows up at navigation time.
                    throw UnsupportedOperationException(
                        ChooseMediaParams::class.java.name +
                                " must implement Parcelable or Serializable or must be an Enum."
                    )
                }

                return result
            }
    }

    private data class FeedToFeedOptions(val cardItem: FeedItem, val cardPosition: Int) :
        NavDirections {
        override val actionId: Int
            get() = R.id.feed_to_feed_options

        override val arguments: Bundle
            get() {
                val result = Bundle()
                // Uses the same declared-type dispatch as the media parameters, and Parcelable
                // again wins when FeedItem implements both interfaces.
                if (Parcelable::class.java.isAssignableFrom(FeedItem::class.java)) {
                    result.putParcelable("cardItem", this.cardItem as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(FeedItem::class.java)) {
                    result.putSerializable("cardItem", this.cardItem as Serializable)
                } else {
                    throw UnsupportedOperationException(
                        FeedItem::class.java.name +
                                " must implement Parcelable or Serializable or must be an Enum."
                    )
                }

                // The position is stored under its own key, independent of how the item was
                // packed, so it is present whichever branch ran.
                result.putInt("cardPosition", this.cardPosition)
                return result
            }
    }

    /**
     * Unlike the child and pet actions, this one carries only the journal, with no member ID.
     */
    private data class FeedToFamily(val journalId: Long) : NavDirections {
        override val actionId: Int
            get() = R.id.feed_to_family

        override val arguments: Bundle
            get() {
                val result = Bundle()
                result.putLong("journalId", this.journalId)
                return result
            }
    }

    private data class FeedToChild(val journalId: Long, val childId: Long) : NavDirections {
        override val actionId: Int
            get() = R.id.feed_to_child

        override val arguments: Bundle
            get() {
                val result = Bundle()
                result.putLong("journalId", this.journalId)
                result.putLong("childId", this.childId)
                return result
            }
    }

    private data class FeedToPet(val journalId: Long, val petId: Long) : NavDirections {
        override val actionId: Int
            get() = R.id.feed_to_pet

        override val arguments: Bundle
            get() {
                val result = Bundle()
                result.putLong("journalId", this.journalId)
                result.putLong("petId", this.petId)
                return result
            }
    }

    /**
     * Each factory passes its arguments straight to the matching constructor, with no validation
     * of IDs or positions.
     */
    companion object {
        fun feedToDayMoment(journalId: Long, entryId: Long): NavDirections = FeedToDayMoment(
            journalId, entryId
        )

        fun feedToChooseMedia(chooseMediaParams: ChooseMediaParams): NavDirections =
            FeedToChooseMedia(chooseMediaParams)

        fun feedToFeedOptions(cardItem: FeedItem, cardPosition: Int): NavDirections =
            FeedToFeedOptions(cardItem, cardPosition)

        fun feedToFamily(journalId: Long): NavDirections = FeedToFamily(journalId)

        fun feedToChild(journalId: Long, childId: Long): NavDirections = FeedToChild(
            journalId, childId
        )

        fun feedToPet(journalId: Long, petId: Long): NavDirections = FeedToPet(
            journalId, petId
        )
    }
}
