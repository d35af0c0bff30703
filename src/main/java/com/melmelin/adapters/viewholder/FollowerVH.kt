/*
 * Binds one follower row to an Invitee, showing its circular avatar, name, pending badge,
 * relationship label and click handling. Pending invitees show the invited first and last name,
 * while accepted followers show the user's full name. The relationship line reads "this is you"
 * when the follower's id equals userId, and is otherwise the relationship label or an "Add
 * relationship" prompt. For the journal owner, that text is then wrapped in a format string and
 * the row is made unclickable.
 */
package com.melmelin.adapters.viewholder

import android.widget.TextView
import android.widget.ImageView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.squareup.picasso.NetworkPolicy
import com.squareup.picasso.Picasso
import com.melmelin.R
import com.melmelin.helpers.CircleImageTransformation
import com.melmelin.helpers.FollowerItemListener
import com.melmelin.models.Invitee

/**
 * userId is compared with each invitee's user id to mark the signed-in user's own row.
 */
class FollowerVH(
        parent: ViewGroup,
        private val itemListener: FollowerItemListener,
        val userId: Long
) : RecyclerView.ViewHolder(LayoutInflater.from(parent.context)
        .inflate(R.layout.item_followers_listview, parent, false)) {

    fun bind(invitee: Invitee) {
        // image stuff
        val avatarImageView = itemView.findViewById<ImageView>(R.id.followers_avatar_imageView)
        // Rows are recycled, so any avatar request still pending for this ImageView is cancelled
        // and the default drawable restored; otherwise a late load from an earlier binding could
        // land here.
        Picasso.with(itemView.context).cancelRequest(avatarImageView)
        avatarImageView.setImageResource(R.drawable.ic_profile_adult)
        // Only a non-null, non-empty avatar URL is loaded, and NetworkPolicy.OFFLINE makes Picasso
        // serve it from cache rather than the network; in any other case the default drawable set
        // above remains.
        invitee.user.avatarMedium?.let { avatar ->
            if (avatar.isNotEmpty()) {
                Picasso.with(itemView.context)
                        .load(invitee.user.avatarMedium)
                        .placeholder(R.drawable.ic_profile_adult)
                        .networkPolicy(NetworkPolicy.OFFLINE)
                        .transform(CircleImageTransformation())
                        .into(itemView.findViewById<ImageView>(R.id.followers_avatar_imageView))
            }
        }
        if (invitee.pending) {
            // is pending
            itemView.findViewById<TextView>(R.id.followers_name_textView).text = "${invitee.firstName} ${invitee.lastName}"
            // The badge is made visible here and hidden in the other branch, because a recycled
            // view keeps whatever visibility it had last.
            itemView.findViewById<TextView>(R.id.followers_pending_textView).visibility = View.VISIBLE
            if (invitee.relationship == null) {
                itemView.findViewById<TextView>(R.id.followers_relationship_textView).text = "Add relationship"
            } else {
                itemView.findViewById<TextView>(R.id.followers_relationship_textView).text = invitee.relationship.label.toString()
            }
        } else {
            // is not pending - a real follower
            itemView.findViewById<TextView>(R.id.followers_name_textView).text = invitee.user.fullName.toString()
            itemView.findViewById<TextView>(R.id.followers_pending_textView).visibility = View.GONE
            val id = invitee.user.id
            // A null user id never matches, so such rows fall through to the relationship label.
            if (id != null && userId == id) {
                itemView.findViewById<TextView>(R.id.followers_relationship_textView).setText(R.string.followersList_this_is_you)
            } else {
                if (invitee.relationship == null) {
                    itemView.findViewById<TextView>(R.id.followers_relationship_textView).text = "Add relationship"
                } else {
                    itemView.findViewById<TextView>(R.id.followers_relationship_textView).text = invitee.relationship.label.toString()
                }
            }
        }

        // This runs after the relationship text has been set, because the owner string embeds that
        // text, for example "Add relationship" passed as the format argument.
        if (invitee.isJournalOwner()) {
            val relationshipText = itemView.findViewById<TextView>(R.id.followers_relationship_textView).text
            itemView.findViewById<TextView>(R.id.followers_relationship_textView).text = itemView.context.getString(R.string.followersList_this_is_journal_owner, relationshipText)
            // Clearing the listener removes one left by an earlier binding, so the owner's row
            // does nothing when tapped.
            itemView.setOnClickListener(null)
        } else {
            itemView.setOnClickListener {
                itemListener.onFollowerClick(invitee)
            }
        }
    }
}
