/*
 * Builds the navigation action that opens the follower details screen, carrying a journal id and
 * the chosen follower. The companion factory is the only way to create it, since both the outer
 * constructor and the action class are private. Its arguments bundle is rebuilt on each read: the
 * id is stored as a Long and the follower is stored as a Parcelable or a Serializable.
 */
package com.melmelin.feature.daymoment.user

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.melmelin.R
import com.melmelin.domain.model.FollowerDisplayItem
import java.io.Serializable

class DayMomentUserFragmentDirections private constructor() {

    private data class ToFollowerDetails(
        val journalId: Long,
        val follower: FollowerDisplayItem
    ) : NavDirections {
        override val actionId: Int = R.id.to_follower_details

        override val arguments: Bundle
            get() {
                val bundle = Bundle()
                bundle.putLong("journalId", this.journalId)
                // The check runs on the declared FollowerDisplayItem class, not on the instance,
                // so the same branch is taken for every follower. Parcelable is tried first, so a
                // type that implements both is stored as a Parcelable.
                if (Parcelable::class.java.isAssignableFrom(FollowerDisplayItem::class.java)) {
                    bundle.putParcelable("follower", this.follower as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(FollowerDisplayItem::class.java)) {
                    bundle.putSerializable("follower", this.follower as Serializable)
                } else {
                    throw UnsupportedOperationException(
                        FollowerDisplayItem::class.java.name + " must implement Parcelable or Serializable or must be an Enum."
                    )
                }
                return bundle
            }
    }

    companion object {
        fun toFollowerDetails(journalId: Long, follower: FollowerDisplayItem): NavDirections = ToFollowerDetails(journalId, follower)
    }
}
