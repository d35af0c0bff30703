/*
 * Shows one ChildPetEntity as a name and an avatar with a selection overlay. bind stores the item,
 * sets the name and overlay state, then wires an avatar click that flips isSelected on the entity
 * itself, redraws the overlay and reports the entity through ChildPetAdapterView. The avatar loads
 * from the image URL with NetworkPolicy.OFFLINE, or shows a bundled drawable when there is no
 * image.
 */
package com.melmelin.adapters.viewholder

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import com.squareup.picasso.NetworkPolicy
import com.melmelin.R
import com.melmelin.adapters.latest.ChildPetAdapterView
import com.melmelin.extensions.loadFromUrl
import com.melmelin.helpers.CircleImageTransformation
import com.melmelin.helpers.Img
import com.melmelin.models.ChildPetEntity

class ChildPetVH(parent: ViewGroup, adapterView: ChildPetAdapterView) : BaseViewHolder<ChildPetEntity, ChildPetAdapterView>(parent, R.layout.view_tagging_child_with_overlay, adapterView) {
	override fun bind(data: ChildPetEntity) {
		super.bind(data)

		itemView.findViewById<TextView>(R.id.text_child_editPhotoFragment).text = data.childPetModel.name
		changeSelectedState()

		// The listener is replaced on every bind and captures this bind's argument, so a recycled
		// holder acts on its current item.
		itemView.findViewById<ImageView>(R.id.avatar_child_editPhotoFragment).setOnClickListener {
			// Deleted entries ignore taps, so their selection stays fixed.
			if (!data.childPetModel.deleted) {
				// The flag is flipped on the entity object, so the state survives rebinds and
				// changeSelectedState reads the new value.
				data.isSelected = !data.isSelected
				changeSelectedState()
				adapterView!!.onChildPetPressed(data)
			}
		}
		// A null image and an empty string both fall through to the bundled drawable.
		if (data.childPetModel.image != null && data.childPetModel.image!!.isNotEmpty()) {
			itemView.findViewById<ImageView>(R.id.avatar_child_editPhotoFragment)
					.loadFromUrl(data.childPetModel.image!!, null, transformation = CircleImageTransformation(), networkPolicy = NetworkPolicy.OFFLINE)
		} else {
			Img.setDrawable(itemView.findViewById<ImageView>(R.id.avatar_child_editPhotoFragment), R.raw.melmelin_logo_transparent)
		}
	}

	/**
	 * A selected row hides the overlay and marks the avatar selected, and an unselected row does
	 * the opposite. Both branches set both views, so a recycled holder keeps no state from a
	 * previous item.
	 */
	private fun changeSelectedState() {
		if (data.isSelected) {
			itemView.findViewById<View>(R.id.overlay_child_editPhotoFragment).visibility = View.INVISIBLE
			itemView.findViewById<ImageView>(R.id.avatar_child_editPhotoFragment).isSelected = true
		} else {
			itemView.findViewById<View>(R.id.overlay_child_editPhotoFragment).visibility = View.VISIBLE
			itemView.findViewById<ImageView>(R.id.avatar_child_editPhotoFragment).isSelected = false
		}
	}
}
