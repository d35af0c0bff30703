/*
 * Shows a user's children followed by their pets in one list. Positions below the child count are
 * children, and the rest are pets at position minus child count. The constructor copies both
 * lists. When both are empty and the user is a co-owner, it appends placeholder entries that let
 * the user add a child or pet. getView reuses a recycled row only if its tag holds the matching
 * holder type, because child and pet rows use different layouts. Child rows also carry a milestone
 * badge driven by age thresholds and per-child flags kept in shared preferences. Clicks open,
 * select or add a child, or launch the pet screen.
 */
package com.melmelin.adapters

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.core.content.res.ResourcesCompat

import com.squareup.picasso.NetworkPolicy
import com.squareup.picasso.Picasso
import com.melmelin.R
import com.melmelin.activity.PetActivity
import com.melmelin.analytics.Analytics
import com.melmelin.analytics.TrackableFeatures.ChildTrackable
import com.melmelin.analytics.TrackableFeatures.PetTrackable
import com.melmelin.fragment.ChildDetailsFragment
import com.melmelin.global.Application
import com.melmelin.global.MaterialDesignActivity
import com.melmelin.global.SharedPreferencesT
import com.melmelin.helpers.CircleImageTransformation
import com.melmelin.model.isBorn
import com.melmelin.models.Child
import com.melmelin.models.Pet

class ChildrenPetsAdapter(
    val activity: Activity,
    children: ArrayList<Child>,
    val isLarge: Boolean = false,
    val childSelectedListener: ChildSelectedListener?,
    pets: ArrayList<Pet>
) : BaseAdapter() {

    /**
     * Copies are taken so the placeholders added below never end up in the caller's lists.
     */
    val childrenLocal: ArrayList<Child> = arrayListOf(*children.toTypedArray())
    val petsLocal: ArrayList<Pet> = arrayListOf(*pets.toTypedArray())

    init {
        /*
            If a user's pet/child list is empty, then we need to generate a "Add Pet / Add Child"
            entry to the children/pet listing; However its important to note _this_ user should be
            the journal CoOwner, otherwise the user cannot successfully create their own children/pet
            and thus should not be provided with the ability to add 'another' child or pet.
         */
        if(childrenLocal.size + petsLocal.size == 0) {
            if(childrenLocal.size == 0 && Application.appDB.isCoOwner() ) {
                val child = Child().also{
                    it.firstName = activity.getString(R.string.addChildFragment_title_add)
                    // The deleted flag marks this entry as the add-child placeholder. getView
                    // skips its badge and OnChildClickListener starts the add-child flow for it.
                    // Its null avatar falls back to the default child drawable.
                    it.deleted = true
                    it.avatarLarge = null
                    it.dob = "1970-01-01"
                }
                childrenLocal.add(child)
            }

            // The pet placeholder additionally needs a positive onboarding pet count stored under
            // this key.
            val petCount = SharedPreferencesT.getLong(activity, "onboardingPetCount") or 0L
            if(petsLocal.size == 0 && Application.appDB.isCoOwner() && petCount > 0) {
                val pet = Pet()
                val addPetString = activity.getString(R.string.add_pet)
                pet.name = addPetString
                pet.breed = "ADDPET"
                // The empty avatar makes getView show the default pet drawable. When clicked, the
                // placeholder leads to the add-pet screen only if its id is 0.
                pet.avatarLarge = ""
                pet.dob = "1970-01-01"
                petsLocal.add(pet)
            }
        }

    }

    val addChildAvatar: Int = R.drawable.ic_profile_child
    val addPetAvatar: Int = R.drawable.ic_pet_profile_new

    @SuppressLint("SetTextI18n")
    override fun getView(position: Int, convertView: View?, viewGroup: ViewGroup?): View {
        // Example: with 2 children and 3 pets, positions 0 and 1 are children, and positions 2 to
        // 4 are pets at indices 0 to 2.
        if (position < childrenLocal.size) {
            // Child keeper
            val viewHolder: ViewHolder
            val view: View
            // A recycled pet row has a PetViewHolder tag and a different layout, so it is inflated
            // afresh instead of reused.
            if (convertView == null || convertView.tag !is ViewHolder) {
                viewHolder = ViewHolder()
                val inflater = activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
                val resource = if (isLarge) R.layout.item_children_large else R.layout.item_children
                view = inflater.inflate(resource, null)
                viewHolder.parent = view.findViewById(R.id.relative_layout_item_children) as RelativeLayout
                viewHolder.name = view.findViewById(R.id.nameTextView_item_children) as TextView
                viewHolder.picture = view.findViewById(R.id.pictureImageView_item_children) as ImageView
                viewHolder.badge = view.findViewById(R.id.badgeImageView_item_children) as ImageView
                view.tag = viewHolder
            } else {
                view = convertView
                viewHolder = view.tag as ViewHolder
            }

            val childObj = childrenLocal[position]

            // Child name
            viewHolder.name?.text = childObj.firstName

            // Badges apply only to real, born children when milestones can be viewed. Every other
            // case hides the badge and marks it shown.
            if(!childObj.deleted && Application.canViewMilestones(activity)  && childObj.isBorn()) {
                val childBadgeAgeRange = activity.resources.getIntArray(R.array.childBadgeAgeRange)
                val childBadgeAgeRangeLastIndex = childBadgeAgeRange.size - 1
                val childBadgeAgeRangeLast = childBadgeAgeRange[childBadgeAgeRangeLastIndex]
                val ageInMonths = childObj.ageInMonths()
                // At or beyond the last threshold the badge is hidden for good and flagged shown.
                if (ageInMonths < childBadgeAgeRangeLast) {
                    // Once the age reaches the stored threshold, the loop finds the first
                    // threshold above the age and stores it. It then resets the shown flag and
                    // shows the badge. Setting the index to the array size and then incrementing
                    // ends the loop after that first match. Example with thresholds 3, 6 and 12, a
                    // stored 6 and an age of 7: 7 is not below 3 or 6 but is below 12, so 12 is
                    // stored and the badge appears.
                    if(ageInMonths >= SharedPreferencesT.getChildAgeRange(activity, childObj.id)) {
                        var arrayIncrement = 0
                        while (arrayIncrement < childBadgeAgeRange.size) {
                            if (childObj.ageInMonths() < childBadgeAgeRange[arrayIncrement]) {
                                SharedPreferencesT.setChildAgeRange(activity, childObj.id, childBadgeAgeRange[arrayIncrement])
                                arrayIncrement = childBadgeAgeRange.size
                                SharedPreferencesT.setChildBadgeShown(activity, childObj.id, false)
                                viewHolder.badge?.visibility = View.VISIBLE
                            }
                            arrayIncrement++
                        }
                    } else {
                        // Between thresholds the badge is hidden only once it is flagged shown.
                        // Otherwise it is shown.
                        if(SharedPreferencesT.getChildBadgeShown(activity, childObj.id)){
                            viewHolder.badge?.visibility = View.GONE
                            SharedPreferencesT.setChildBadgeShown(activity, childObj.id, true)
                        } else {
                            viewHolder.badge?.visibility = View.VISIBLE
                        }
                    }
                } else {
                    viewHolder.badge?.visibility = View.GONE
                    SharedPreferencesT.setChildBadgeShown(activity, childObj.id, true)
                }

            } else {
                viewHolder.badge?.visibility = View.GONE
                SharedPreferencesT.setChildBadgeShown(activity, childObj.id, true)
            }

            // Load avatar using Picasso
            val avatarLarge = childObj.avatarLarge
            if (avatarLarge == null || avatarLarge.isEmpty()) {
                // With no avatar URL, the default child drawable is set directly without Picasso.
                viewHolder.picture?.setImageDrawable(ResourcesCompat.getDrawable(activity.resources, addChildAvatar, null))
            } else {
                // NetworkPolicy.OFFLINE makes Picasso skip the network and read from its disk
                // cache only. The placeholder drawable stays when nothing is cached. The image is
                // cropped to a circle and sized to the large avatar dimension in both layouts.
                Picasso.with(activity)
                    .load(avatarLarge)
                    .networkPolicy(NetworkPolicy.OFFLINE)
                    .placeholder(addChildAvatar)
                    .transform(CircleImageTransformation())
                    .resizeDimen(R.dimen.item_children_child_large_avatar_size, R.dimen.item_children_child_large_avatar_size)
                    .into(viewHolder.picture)
            }

            viewHolder.position = position

            val viewParent = viewHolder.parent
            // A new listener is bound on every call, so a recycled row always acts on the child it
            // now shows.
            viewParent?.setOnClickListener(OnChildClickListener(childObj, activity, childSelectedListener))
            return view
        } else {
            // Pet keeper
            val viewPetHolder: PetViewHolder
            val view: View
            if (convertView == null || convertView.tag !is PetViewHolder) {
                viewPetHolder = PetViewHolder()
                val inflater = activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
                val resource = R.layout.item_pet
                view = inflater.inflate(resource, null)
                viewPetHolder.parent = view.findViewById(R.id.relative_layout_item_pet) as RelativeLayout
                viewPetHolder.name = view.findViewById(R.id.textView_pet_name) as TextView
                viewPetHolder.picture = view.findViewById(R.id.ImageView_item_pet) as ImageView
                view.tag = viewPetHolder
            } else {
                view = convertView
                viewPetHolder = view.tag as PetViewHolder
            }

            // Pet indices start after the children, as in the position example above.
            val pet = petsLocal[position - childrenLocal.size]

            // Pet name
            viewPetHolder.name?.text = pet.name

            // Pet avatar, or the default add-pet drawable when none is set
            val petAvatarImage: String? = pet.avatarLarge
            if (petAvatarImage == null || petAvatarImage.isEmpty()) {
                    viewPetHolder.picture?.setImageDrawable(ResourcesCompat.getDrawable(
                        activity.resources,
                        addPetAvatar,
                        null)
                    )
            } else {
                Picasso.with(activity)
                    .load(petAvatarImage)
                    .networkPolicy(NetworkPolicy.OFFLINE)
                    .placeholder(addPetAvatar)
                    .transform(CircleImageTransformation())
                    .into(viewPetHolder.picture)
            }

            viewPetHolder.position = position

            val viewParent = viewPetHolder.parent
            viewParent?.setOnClickListener(object : View.OnClickListener {
                override fun onClick(v: View?) {
                    // The activity must be a MaterialDesignActivity and Application.journal must
                    // be set, or the cast or the !! throws on click.
                    val intent = Intent(activity as MaterialDesignActivity, PetActivity::class.java)
                    intent.putExtra("journalId", Application.journal!!.id)
                    // A pet with id 0, such as the add-pet placeholder, opens the add-pet screen
                    // and is tracked. Any other pet opens its own profile.
                    if(pet.id == 0L) {
                        intent.putExtra("fragment", "addpet")
                        Analytics.trackEvent(PetTrackable.Action.ADD_PET_BUTTON.action)
                    } else {
                        intent.putExtra("petId", pet.id)
                        intent.putExtra("fragment", "showpet")
                    }
                    (activity as MaterialDesignActivity).startActivity(intent)
                }
            })
            return view
        }
    }

    override fun getItem(position: Int): Void? {
        // Items are not exposed through getItem; rows read childrenLocal and petsLocal directly.
        return null
    }

    override fun isEnabled(position: Int): Boolean {
        return true
    }

    override fun getItemId(position: Int): Long {
        // The row id is just the position, so ids are not stable across list changes.
        return position.toLong()
    }

    override fun getCount(): Int {
        // This total includes any placeholders added in the constructor.
        return childrenLocal.size + petsLocal.size
    }

    /**
     * Caches a child row's views in the row tag so recycled rows skip the view lookups.
     */
    class ViewHolder {
        var parent: RelativeLayout? = null
        var name: TextView? = null
        var picture: ImageView? = null
        var badge: ImageView? = null
        var position: Int = 0
    }

    /**
     * A separate holder type lets getView tell pet rows from child rows when recycling.
     */
    class PetViewHolder {
        var parent: RelativeLayout? = null
        var name: TextView? = null
        var picture: ImageView? = null
        var position: Int = 0
    }

    /**
     * A deleted child, which is how the add-child placeholder is marked, starts the add-child flow
     * and is tracked. A real child reacts only when milestones can be viewed. It goes to the
     * selection listener if one was given, and otherwise opens the child profile fragment.
     */
    private class OnChildClickListener(private val child: Child, val activity: Activity, val childSelectedListener: ChildSelectedListener?) : View.OnClickListener {
        override fun onClick(v: View) {
            if (!child.deleted) {
                if (Application.canViewMilestones(activity)) {
                    if (childSelectedListener == null) {
                        // Show Child Profile
                        (activity as MaterialDesignActivity).openChildFragment(child, true)
                    } else {
                        childSelectedListener.onChildSelected(child)
                    }
                }
            } else {
                val trackableEvent = ChildTrackable.Event.ADD_CHILD_BUTTON.trackableEvent
                Analytics.trackEvent(trackableEvent)
                // Prepare child details fragment for adding child
                (activity as MaterialDesignActivity).setFragment(ChildDetailsFragment())
            }
        }
    }
}
