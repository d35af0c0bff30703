/*
 * Models a feed card that Room stores in the feed_card table and Gson fills from the JSON keys
 * given by SerializedName. The companion picks the card subclass for a card type and parses a
 * metadata JSON string into a map. Parceling carries only the id, so a card rebuilt from a Parcel
 * keeps every other field at its default. Two cards are equal when their id and type match.
 */
package com.melmelin.domain.model.feed

import android.os.Parcel
import android.os.Parcelable
import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.Ignore
import androidx.room.PrimaryKey
import com.google.gson.annotations.SerializedName
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.melmelin.data.network.model.HomeFeedArticleNetwork
import com.melmelin.domain.model.feed.card.AdCard
import com.melmelin.domain.model.feed.card.ArticleCard
import com.melmelin.domain.model.feed.card.CardType
import com.melmelin.domain.model.feed.card.EntryAddedCard
import com.melmelin.domain.model.feed.card.FirstChildCard
import com.melmelin.domain.model.feed.card.FirstEntryCard
import com.melmelin.domain.model.feed.card.FirstFollowerCard
import com.melmelin.domain.model.feed.card.FlashbackCard
import com.melmelin.domain.model.feed.card.MilestoneCard
import java.lang.reflect.ParameterizedType

@Entity(tableName = "feed_card")
open class FeedItem(@PrimaryKey @SerializedName("feed_notifications_id") @ColumnInfo(name = "id") val id: String?) : Parcelable {

    @SerializedName("user_feed_id")
    @ColumnInfo(name = "user_id")
    var userId: Long? = 0

    @SerializedName("updated_at")
    var updatedAtTimestamp: Long? = 0

    @SerializedName("card_type")
    @ColumnInfo(name = "type")
    open var type: CardType? = null

    @SerializedName("card_meta_id")
    var cardMetaId: String? = null

    @SerializedName("metadata")
    var rawParams: Map<String, Any>? = null

    /**
     * Marked Ignore, so Room keeps no column for it.
     */
    @Ignore
    private var articleItem: HomeFeedArticleNetwork? = null

    @SerializedName("title")
    var title: String? = null

    @SerializedName("created_at")
    @ColumnInfo(name = "createdAt")
    var createdAtTimestamp: Long = 0

    @SerializedName("read_at")
    var readAtTimestamp: Long = 0

    @SerializedName("completed_at")
    var completedAtTimestamp: Long = 0

    @SerializedName("opened_on")
    var openedOnTimestamp: Long = 0

    @SerializedName("reminder_on")
    var reminderOnTimestamp: Long = 0

    @SerializedName("ignored_on")
    var ignoredOnTimestamp: Long = 0

    @SerializedName("sort_order")
    var sortOrder: Long = 0

    @ColumnInfo(name = "is_deleted")
    var isDeleted: Boolean = false

    @ColumnInfo(name = "visible")
    var visible: Boolean = true

    @SerializedName("is_dismissable")
    var isDismissable: Boolean = false

    companion object {
        /**
         * Picks the FeedItem subclass for cardType and passes the metadata map to the subclasses
         * that take one. FIRST_FOLLOWER and AD get only the id, and any other type falls back to a
         * plain FeedItem.
         */
        fun getFeedItemType(itemId: String, cardType: CardType, params: Map<String, Any>): FeedItem {
            return when (cardType) {
                CardType.FLASHBACK -> FlashbackCard(itemId, params)
                CardType.ENTRY_ADDED -> EntryAddedCard(itemId, params)
                CardType.ARTICLE -> ArticleCard(itemId, params)
                CardType.FIRST_ENTRY -> FirstEntryCard(itemId, params)
                CardType.FIRST_CHILD -> FirstChildCard(itemId, params)
                CardType.FIRST_FOLLOWER -> FirstFollowerCard(itemId)
                CardType.MILESTONE -> MilestoneCard(itemId, params)
                CardType.AD -> AdCard(itemId)
                else -> FeedItem(itemId)
            }
        }

        /**
         * Parses a JSON object string into a map with Moshi. An empty string, a JSON null or any
         * parse exception all give an empty map, so callers never get null. Moshi reads numbers as
         * Double, so {"count":3} maps count to 3.0.
         */
        fun jsonToHashMap(jsonString: String): Map<String, Any> {
            var hashMap: Map<String, Any>
            try {
                if (jsonString.isEmpty()) return emptyMap()
                val moshi: Moshi = Moshi.Builder().build()
                val type: ParameterizedType = Types.newParameterizedType(MutableMap::class.java, String::class.java, Any::class.java)
                val adapter: JsonAdapter<Map<String, Any>> = moshi.adapter(type)

                hashMap = adapter.fromJson(jsonString).orEmpty()
            } catch (e: Exception) {
                e.printStackTrace()
                hashMap = emptyMap()
            }

            return hashMap
        }

        @JvmField
        val CREATOR: Parcelable.Creator<FeedItem> = object : Parcelable.Creator<FeedItem> {
            override fun createFromParcel(parcel: Parcel): FeedItem {
                return FeedItem(parcel)
            }

            override fun newArray(size: Int): Array<FeedItem?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * Reads back just the id. The type stays null, so an item made here equals only items whose
     * type is also null.
     */
    private constructor(parcel: Parcel) : this(parcel.readString()) {}

    /**
     * Writes only the id. The matching constructor reads a single string, so the two must change
     * together.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Compares only id and type, so cards with the same id but different card types stay distinct,
     * and timestamps and other fields are ignored.
     */
    override fun equals(other: Any?): Boolean {

        if (this === other) {
            return true
        }

        if (other !is FeedItem) {
            return false
        }

        return id == other.id && type == other.type
    }

    override fun hashCode(): Int {
        // Only the fields that equals compares; a null id or type contributes 0, as Kotlin's
        // hashCode on a null receiver returns 0.
        var result = id.hashCode()
        result = 31 * result + type.hashCode()
        return result
    }
}
