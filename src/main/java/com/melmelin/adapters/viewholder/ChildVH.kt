/*
 * Shows one child as a name and an avatar, and lets a tap on the avatar flip that child's selected
 * flag. bind fills the views and sets the click handler from the bound entity. changeSelectedState
 * reads the entity through the inherited data property and mirrors its flag in the overlay and in
 * the avatar's selected state.
 */
package com.melmelin.adapters.viewholder

import android.widget.ImageView
import android.widget.TextView
import android.view.View
import android.view.ViewGroup
import com.squareup.picasso.NetworkPolicy
import com.melmelin.R
import com.melmelin.adapters.latest.ChildAdapterView
import com.melmelin.extensions.loadFromUrl
import com.melmelin.helpers.CircleImageTransformation
import com.melmelin.helpers.Img
import com.melmelin.models.ChildEntity

class ChildVH(parent: ViewGroup, adapterView: ChildAdapterView) : BaseViewHolder<ChildEntity, ChildAdapterView>(parent, R.layout.view_tagging_child_with_overlay, adapterView) {

    override fun bind(data: ChildEntity) {
        super.bind(data)

        with(itemView) {

            findViewById<TextView>(R.id.text_child_editPhotoFragment).text = data.child.firstName

            // Runs on every bind because a recycled holder may still show the previous child's
            // overlay.
            changeSelectedState()

            findViewById<ImageView>(R.id.avatar_child_editPhotoFragment).setOnClickListener {
                // Deleted children can't be toggled.
                if (!data.deleted) {
                    // The flag is changed on the entity itself, so it survives a rebind and the
                    // callback sees the new value.
                    data.isSelected = !data.isSelected
                    changeSelectedState()
                    adapterView!!.onChildPressed(data)
                }
            }
            // A null or empty avatar URL falls back to the bundled logo.
            if (data.child.avatarLarge != null && data.child.avatarLarge.isNotEmpty()){
                findViewById<ImageView>(R.id.avatar_child_editPhotoFragment).loadFromUrl(data.child.avatarLarge, null, transformation = CircleImageTransformation(), networkPolicy = NetworkPolicy.OFFLINE, useGlide = false)
            }else{
                Img.setDrawable(findViewById<ImageView>(R.id.avatar_child_editPhotoFragment), R.raw.melmelin_logo_transparent)
            }
        }
    }


    private fun changeSelectedState() {
        // Selected hides the overlay and unselected shows it; INVISIBLE keeps the overlay's space
        // so the layout does not shift.
        if (data.isSelected) {
            itemView.findViewById<View>(R.id.overlay_child_editPhotoFragment).visibility = View.INVISIBLE
            itemView.findViewById<ImageView>(R.id.avatar_child_editPhotoFragment).isSelected = true
        } else {
            itemView.findViewById<View>(R.id.overlay_child_editPhotoFragment).visibility = View.VISIBLE
            itemView.findViewById<ImageView>(R.id.avatar_child_editPhotoFragment).isSelected = false
        }
    }

}
