/*
 * A RecyclerView adapter that shows followers and pending invitees with a photo, name and
 * relationship label. It forwards row clicks to the caller's listener. The row whose user id
 * equals johoId gets a themed background, and its clicks are blocked with a toast when it is not
 * an invitee. The list is replaced as a whole through updateList.
 */
package com.melmelin.feature.familyandfriends.adapter

import android.graphics.Color
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.Toast

import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.melmelin.R
import com.melmelin.databinding.ItemFamilyAndFriendsBinding
import com.melmelin.domain.model.FollowerDisplayItem
import com.melmelin.extension.clickWithDebounce

class FollowerAdapter(
    private val listener: (FollowerDisplayItem) -> Unit,
) :
    RecyclerView.Adapter<FollowerAdapter.FollowerViewHolder>() {

    /**
     * Owned by the adapter and changed only through updateList, so callers' lists are copied in
     * rather than shared.
     */
    private val followerList: MutableList<FollowerDisplayItem> = mutableListOf()

    // User id of the journal owner, who cannot be edited from this list
    var johoId: Long? = null

    inner class FollowerViewHolder(private val binding: ItemFamilyAndFriendsBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(followerItem: FollowerDisplayItem) {
            with(binding) {
                // Invitees always show the default adult profile drawable instead of displayImg.
                Glide.with(root.context)
                    .load(
                        when {
                            followerItem.isInvitee -> {
                                R.drawable.ic_profile_adult
                            }

                            else -> {
                                followerItem.displayImg
                            }
                        }
                    )
                    .circleCrop()
                    .into(fafPhotoIv)

                fafNameTv.text = followerItem.displayName
                fafRelationTv.text = followerItem.relationshipLabel

                // Every branch sets a background color because view holders are recycled. Without
                // the transparent resets, a highlighted owner row would leave its color on a
                // reused view.
                if (!followerItem.isInvitee) {
                    // The follower in this cell may be the journal owner;
                    // highlight that row by comparing user ids
                    if (followerItem.followerUserId == johoId) {
                        val typedValue = TypedValue()
                        // Resolves the contentBackground attribute from the current theme at bind
                        // time, and its resolved data is used as the color.
                        itemView.context.theme.resolveAttribute(R.attr.contentBackground, typedValue, true)
                        itemView.setBackgroundColor(typedValue.data)
                    } else {
                        itemView.setBackgroundColor(Color.TRANSPARENT)
                    }
                } else {
                    itemView.setBackgroundColor(Color.TRANSPARENT)
                }

                // When johoId is null, every row reaches the listener. An invitee whose
                // followerUserId matches johoId is still passed to the listener; only the
                // non-invitee owner row is blocked.
                itemView.clickWithDebounce {
                    if (johoId != null && followerItem.followerUserId == johoId) {
                        if (!followerItem.isInvitee) {
                            Toast.makeText(
                                itemView.context,
                                itemView.context.getString(R.string.journal_owner_cannot_be_edited),
                                Toast.LENGTH_SHORT,
                            ).show()
                            return@clickWithDebounce
                        }
                    }
                    listener.invoke(followerItem)
                }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FollowerViewHolder {
        val binding = ItemFamilyAndFriendsBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return FollowerViewHolder(binding)
    }

    override fun getItemCount(): Int {
        return followerList.size
    }

    override fun onBindViewHolder(holder: FollowerViewHolder, position: Int) {
        holder.bind(followerList[position])
    }

    /**
     * Rebinds every row. Setting johoId alone does not rebind, so set it before calling this for
     * the highlight and click rules to apply.
     */
    fun updateList(newList: List<FollowerDisplayItem>) {
        followerList.clear()
        followerList.addAll(newList)
        notifyDataSetChanged()
    }
}
