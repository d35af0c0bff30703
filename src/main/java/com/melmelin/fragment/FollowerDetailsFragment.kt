/*
 * Shows one follower or pending invite of a journal and lets the user change its relationship and
 * access switches, save them, or revoke it. onViewCreated loads the record from the local database
 * into mInvitee, fills the relationship spinner and switches, and wires the switch cascade through
 * initialiseSwitches. Full access locks and checks the three other switches, and update child
 * details does the same for view child details; the three update methods apply these rules. The
 * host activity's save and delete buttons call saveForm and delete, which send the change through
 * the invite or follower API depending on the pending flag. On success the host activity is
 * finished.
 */
package com.melmelin.fragment

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.Spinner
import android.widget.Switch
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment

import com.squareup.picasso.NetworkPolicy
import com.squareup.picasso.Picasso
import com.melmelin.R
import com.melmelin.apis.FollowerApi
import com.melmelin.apis.InviteApi
import com.melmelin.global.Application
import com.melmelin.global.MaterialDesignActivity
import com.melmelin.global.TinyCallback
import com.melmelin.helpers.CircleImageTransformation
import com.melmelin.helpers.DeletableFormFragment
import com.melmelin.helpers.SaveableFormFragment
import com.melmelin.helpers.UI
import com.melmelin.models.FollowerRelationship
import com.melmelin.models.Invitee

/**
 * Host activity must be a MaterialDesignActivity, since onViewCreated and the delete dialog cast
 * it to one for the title, buttons and dialog theme.
 */
class FollowerDetailsFragment : Fragment(), SaveableFormFragment, DeletableFormFragment
{
    // Snapshot of the record being edited, built in onViewCreated; later methods read only its
    // pending, journalId and id to re-read the live record before saving or deleting.
    private var mInvitee: Invitee? = null

    // Inflates the layout only; all setup is in onViewCreated, because the helpers below look up
    // views through requireView().
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_follower_details, container, false)
    }

    // Reads the record named by the arguments, then fills the screen and sets the switch states in
    // a fixed order so the lock rules hold.
    override fun onViewCreated(root: View, savedInstanceState: Bundle?) {
        super.onViewCreated(root, savedInstanceState)
        // Here we find the journal id either in the arguments or from globals
        var journalId = Application.journal!!.id
        if (requireArguments().containsKey("journalId"))
            journalId = requireArguments().getLong("journalId")
        //Then we find the invitee
        if (requireArguments().containsKey("inviteeId") && requireArguments().containsKey("inviteePending")) {
            // The pending flag picks the table: true reads the invites, false the followers. Both
            // keys must be present, because everything below dereferences mInvitee with !!.
            if (requireArguments().getBoolean("inviteePending")) {
                mInvitee = Invitee(Application.appDB.getInvite(journalId, requireArguments().getLong("inviteeId")))
            } else {
                mInvitee = Invitee(Application.appDB.getFollower(journalId, requireArguments().getLong("inviteeId")))
            }
        }

        // The placeholder prompt goes at position 0, so a relationship at list index i shows at
        // spinner position i + 1.
        val items = FollowerRelationship.listAsString()
        items.add(0, getString(R.string.followersAdd_new_invite_relationship))

        val adapter = ArrayAdapter<String>(requireContext(), R.layout.latolight_spinner_item, items)
        adapter.setDropDownViewResource(R.layout.latolight_spinner_dropdown_item)
        val spinner = requireView().findViewById<Spinner>(R.id.followerDetails_relationship_spinner)
        spinner.adapter = adapter
        // Listeners are attached before the switches are set below. Setting isChecked in code does
        // not fire OnClickListener, so the cascades are applied by direct calls instead.
        initialiseSwitches()
        // Display invitee details on screen
        if (mInvitee!!.user.avatarLarge != null && mInvitee!!.user.avatarLarge.isNotEmpty()) {
            Picasso.with(activity).load(mInvitee!!.user.avatarLarge).networkPolicy(NetworkPolicy.OFFLINE)
                    .transform(CircleImageTransformation())
                    .into(requireView().findViewById<ImageView>(R.id.followerDetails_profilePic_imageView))
        }
        // A pending invite shows the invite's own first and last name plus the email and the
        // pending label. An accepted follower shows the user's full name, and its email text is
        // left untouched.
        if (mInvitee!!.pending) {
            requireView().findViewById<TextView>(R.id.followerDetails_name_textView).text = mInvitee!!.firstName+" "+mInvitee!!.lastName
            requireView().findViewById<TextView>(R.id.followerDetails_pending_textView).visibility = View.VISIBLE
            requireView().findViewById<TextView>(R.id.followerDetails_email_textView).text = mInvitee!!.user.emailAddress
        } else {
            requireView().findViewById<TextView>(R.id.followerDetails_name_textView).text = mInvitee!!.user.fullName
            requireView().findViewById<TextView>(R.id.followerDetails_pending_textView).visibility = View.GONE
        }
        // The spinner's first item is the placeholder, so relationship indexes are shifted by one
        for (idx in 0..FollowerRelationship.list().size-1) {
            if (FollowerRelationship.list()[idx].name == mInvitee!!.relationship.name)
                requireView().findViewById<Spinner>(R.id.followerDetails_relationship_spinner).setSelection(idx+1)
        }
        // Checks full access, then makes each dependent switch read it: all three become checked,
        // dimmed and unclickable.
        if (mInvitee!!.coOwner) {
            requireView().findViewById<Switch>(R.id.followerDetails_fullAccess_switch).isChecked = true
            updateAddMomentSwitch(true)
            updateUpdateChildDetailsSwitch(true)
            updateViewChildDetailsSwitch(true)
        }
        if (mInvitee!!.addEntries) {
            // This only runs when full access has not already set the switch. It sets view child
            // details from the stored flag, and leaves both switches unlocked.
            if (!requireView().findViewById<Switch>(R.id.followerDetails_addMoments_switch).isChecked) {
                requireView().findViewById<Switch>(R.id.followerDetails_addMoments_switch).isChecked = true
                requireView().findViewById<Switch>(R.id.followerDetails_viewChildDetails_switch).isChecked = mInvitee!!.viewMilestones
            }
        }
        // Reached with update child details off only when full access is off. The call then takes
        // its update-on branch and checks and locks view child details. It must run before the
        // viewMilestones block so that the lock is applied.
        if (mInvitee!!.editMilestones) {
            if (!requireView().findViewById<Switch>(R.id.followerDetails_updateChildDetails_switch).isChecked) {
                requireView().findViewById<Switch>(R.id.followerDetails_updateChildDetails_switch).isChecked = true
                updateViewChildDetailsSwitch(true)
            }
        }
        // Only checks the switch and leaves it unlocked. A record with viewMilestones alone stays
        // freely editable.
        if (mInvitee!!.viewMilestones) {
            if (!requireView().findViewById<Switch>(R.id.followerDetails_viewChildDetails_switch).isChecked) {
                requireView().findViewById<Switch>(R.id.followerDetails_viewChildDetails_switch).isChecked = true
            }
        }
        (activity as MaterialDesignActivity?)?.setTitle(R.string.followerDetails_title)
        (activity as MaterialDesignActivity?)?.showSave(true)
        (activity as MaterialDesignActivity?)?.showDelete(true)
    }

    /**
     * Initialise Clickable to Switch components
     */
    private fun initialiseSwitches() {
        // Tapping the row flips full access itself, then refreshes the dependents. Update child
        // details must be refreshed before view child details, because the view rule reads the
        // update switch.
        requireView().findViewById<LinearLayout>(R.id.followerDetails_fullAccess_linearLayout).setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                if (requireView().findViewById<Switch>(R.id.followerDetails_fullAccess_switch).isChecked) {
                    requireView().findViewById<Switch>(R.id.followerDetails_fullAccess_switch).isChecked = false
                    updateAddMomentSwitch(true)
                    updateUpdateChildDetailsSwitch(true)
                    updateViewChildDetailsSwitch(true)
                } else {
                    requireView().findViewById<Switch>(R.id.followerDetails_fullAccess_switch).isChecked = true
                    updateAddMomentSwitch(true)
                    updateUpdateChildDetailsSwitch(true)
                    updateViewChildDetailsSwitch(true)
                }

            }
        })
        // By the time this runs, the Switch has already flipped its own state. Both branches are
        // the same and simply apply the cascade for the new state.
        requireView().findViewById<Switch>(R.id.followerDetails_fullAccess_switch).setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View?) {
                if (requireView().findViewById<Switch>(R.id.followerDetails_fullAccess_switch).isChecked) {
                    updateAddMomentSwitch(true)
                    updateUpdateChildDetailsSwitch(true)
                    updateViewChildDetailsSwitch(true)
                } else {
                    updateAddMomentSwitch(true)
                    updateUpdateChildDetailsSwitch(true)
                    updateViewChildDetailsSwitch(true)
                }
            }
        })
        // A plain toggle with no dependents. While full access is on, this row and the switch are
        // made unclickable, so taps do nothing.
        requireView().findViewById<LinearLayout>(R.id.followerDetails_addMoments_linearLayout).setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                requireView().findViewById<Switch>(R.id.followerDetails_addMoments_switch).isChecked = !requireView().findViewById<Switch>(R.id.followerDetails_addMoments_switch).isChecked
            }
        })
        // Flips update child details from a row tap, then re-evaluates view child details, which
        // is locked on while update is on.
        requireView().findViewById<LinearLayout>(R.id.followerDetails_updateChildDetails_linearLayout).setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                if (requireView().findViewById<Switch>(R.id.followerDetails_updateChildDetails_switch).isChecked) {
                    requireView().findViewById<Switch>(R.id.followerDetails_updateChildDetails_switch).isChecked = false
                    updateViewChildDetailsSwitch(true)
                } else {
                    requireView().findViewById<Switch>(R.id.followerDetails_updateChildDetails_switch).isChecked = true
                    updateViewChildDetailsSwitch(true)
                }
            }
        })
        // The switch has already toggled itself, so only the dependent view switch needs
        // refreshing.
        requireView().findViewById<Switch>(R.id.followerDetails_updateChildDetails_switch).setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View?) {
                if (requireView().findViewById<Switch>(R.id.followerDetails_updateChildDetails_switch).isChecked) {
                    updateViewChildDetailsSwitch(true)
                } else {
                    updateViewChildDetailsSwitch(true)
                }
            }
        })
        // A plain toggle. It is blocked while full access or update child details holds the view
        // switch locked.
        requireView().findViewById<LinearLayout>(R.id.followerDetails_viewChildDetails_linearLayout).setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                requireView().findViewById<Switch>(R.id.followerDetails_viewChildDetails_switch).isChecked = !requireView().findViewById<Switch>(R.id.followerDetails_viewChildDetails_switch).isChecked
            }
        })
    }

    /**
     * Update the add moment switch based on if the full access is checked and is check
     * @param fullAccess
     */
    private fun updateAddMomentSwitch(fullAccess : Boolean) {
        // With true, the switch follows full access and also changes its lock. On: checked, dimmed
        // to alpha 125 of 255, grey text, and unclickable. Off: cleared to false and unlocked, so
        // a choice made before full access was turned on is not restored.
        if (fullAccess) {
            if (requireView().findViewById<Switch>(R.id.followerDetails_fullAccess_switch).isChecked) {
                requireView().findViewById<Switch>(R.id.followerDetails_addMoments_switch).isChecked = true
                requireView().findViewById<Switch>(R.id.followerDetails_addMoments_switch).isClickable = false
                requireView().findViewById<Switch>(R.id.followerDetails_addMoments_switch).getThumbDrawable().setAlpha(125);
                requireView().findViewById<Switch>(R.id.followerDetails_addMoments_switch).getTrackDrawable().setAlpha(125);
                requireView().findViewById<TextView>(R.id.followerDetails_addMoments_textView).setTextColor(resources.getColor(R.color.text_grey_disabled))
                // Both the row and the switch are made unclickable, because each has its own tap
                // path.
                requireView().findViewById<LinearLayout>(R.id.followerDetails_addMoments_linearLayout).isClickable = false
            } else {
                requireView().findViewById<Switch>(R.id.followerDetails_addMoments_switch).isChecked = false
                requireView().findViewById<Switch>(R.id.followerDetails_addMoments_switch).isClickable = true
                requireView().findViewById<Switch>(R.id.followerDetails_addMoments_switch).getThumbDrawable().setAlpha(255);
                requireView().findViewById<Switch>(R.id.followerDetails_addMoments_switch).getTrackDrawable().setAlpha(255);
                requireView().findViewById<TextView>(R.id.followerDetails_addMoments_textView).setTextColor(resources.getColor(R.color.text_grey))
                requireView().findViewById<LinearLayout>(R.id.followerDetails_addMoments_linearLayout).isClickable = true
            }
        } else {
            // With false, only the checked state mirrors full access, and the lock and colours
            // stay as they are.
            requireView().findViewById<Switch>(R.id.followerDetails_addMoments_switch).isChecked = requireView().findViewById<Switch>(R.id.followerDetails_fullAccess_switch).isChecked
        }
    }

    /**
     * Update the update child details switch based on if the full access is checked and is check
     * @param fullAccess
     */
    private fun updateUpdateChildDetailsSwitch(fullAccess : Boolean) {
        // Same lock rules as updateAddMomentSwitch, applied to update child details. Turning full
        // access off clears this switch, which onViewCreated and the full access handlers rely on
        // before they call updateViewChildDetailsSwitch.
        if (fullAccess) {
            if (requireView().findViewById<Switch>(R.id.followerDetails_fullAccess_switch).isChecked) {
                requireView().findViewById<Switch>(R.id.followerDetails_updateChildDetails_switch).isChecked = true
                requireView().findViewById<Switch>(R.id.followerDetails_updateChildDetails_switch).isClickable = false
                requireView().findViewById<Switch>(R.id.followerDetails_updateChildDetails_switch).getThumbDrawable().setAlpha(125)
                requireView().findViewById<Switch>(R.id.followerDetails_updateChildDetails_switch).getTrackDrawable().setAlpha(125)
                requireView().findViewById<TextView>(R.id.followerDetails_updateChildDetails_textView).setTextColor(resources.getColor(R.color.text_grey_disabled))
                requireView().findViewById<LinearLayout>(R.id.followerDetails_updateChildDetails_linearLayout).isClickable = false
            } else {
                requireView().findViewById<Switch>(R.id.followerDetails_updateChildDetails_switch).isChecked = false
                requireView().findViewById<Switch>(R.id.followerDetails_updateChildDetails_switch).isClickable = true
                requireView().findViewById<Switch>(R.id.followerDetails_updateChildDetails_switch).getThumbDrawable().setAlpha(255)
                requireView().findViewById<Switch>(R.id.followerDetails_updateChildDetails_switch).getTrackDrawable().setAlpha(255)
                requireView().findViewById<TextView>(R.id.followerDetails_updateChildDetails_textView).setTextColor(resources.getColor(R.color.text_grey))
                requireView().findViewById<LinearLayout>(R.id.followerDetails_updateChildDetails_linearLayout).isClickable = true
            }
        } else {
            requireView().findViewById<Switch>(R.id.followerDetails_updateChildDetails_switch).isChecked = requireView().findViewById<Switch>(R.id.followerDetails_fullAccess_switch).isChecked
        }
    }

    /**
     * Update the view child details switch based on if the full access or update child details is checked
     * @param fullAccess
     */
    private fun updateViewChildDetailsSwitch(fullAccess : Boolean) {
        // Three outcomes: full access on gives checked and locked. Full access off with update on
        // also gives checked and locked. Both off gives cleared and unlocked. Example: unticking
        // update child details while full access is off unchecks view child details, even if the
        // user had turned it on before.
        if (fullAccess) {
            if (requireView().findViewById<Switch>(R.id.followerDetails_fullAccess_switch).isChecked) {
                requireView().findViewById<Switch>(R.id.followerDetails_viewChildDetails_switch).isChecked = true
                requireView().findViewById<Switch>(R.id.followerDetails_viewChildDetails_switch).isClickable = false
                requireView().findViewById<Switch>(R.id.followerDetails_viewChildDetails_switch).getThumbDrawable().setAlpha(125);
                requireView().findViewById<Switch>(R.id.followerDetails_viewChildDetails_switch).getTrackDrawable().setAlpha(125);
                requireView().findViewById<TextView>(R.id.followerDetails_viewChildDetails_textView).setTextColor(resources.getColor(R.color.text_grey_disabled))
                requireView().findViewById<LinearLayout>(R.id.followerDetails_viewChildDetails_linearLayout).isClickable = false
            } else {
                if (requireView().findViewById<Switch>(R.id.followerDetails_updateChildDetails_switch).isChecked) {
                    requireView().findViewById<Switch>(R.id.followerDetails_viewChildDetails_switch).isChecked = true
                    requireView().findViewById<Switch>(R.id.followerDetails_viewChildDetails_switch).isClickable = false
                    requireView().findViewById<Switch>(R.id.followerDetails_viewChildDetails_switch).getThumbDrawable().setAlpha(125);
                    requireView().findViewById<Switch>(R.id.followerDetails_viewChildDetails_switch).getTrackDrawable().setAlpha(125);
                    requireView().findViewById<TextView>(R.id.followerDetails_viewChildDetails_textView).setTextColor(resources.getColor(R.color.text_grey_disabled))
                    requireView().findViewById<LinearLayout>(R.id.followerDetails_viewChildDetails_linearLayout).isClickable = false
                } else {
                    requireView().findViewById<Switch>(R.id.followerDetails_viewChildDetails_switch).isChecked = false
                    requireView().findViewById<Switch>(R.id.followerDetails_viewChildDetails_switch).isClickable = true
                    requireView().findViewById<Switch>(R.id.followerDetails_viewChildDetails_switch).getThumbDrawable().setAlpha(255);
                    requireView().findViewById<Switch>(R.id.followerDetails_viewChildDetails_switch).getTrackDrawable().setAlpha(255);
                    requireView().findViewById<TextView>(R.id.followerDetails_viewChildDetails_textView).setTextColor(resources.getColor(R.color.text_grey))
                    requireView().findViewById<LinearLayout>(R.id.followerDetails_viewChildDetails_linearLayout).isClickable = true
                }
            }
        } else {
            // With false, the switch mirrors update child details, and the lock and colours stay
            // as they are.
            requireView().findViewById<Switch>(R.id.followerDetails_viewChildDetails_switch).isChecked = requireView().findViewById<Switch>(R.id.followerDetails_updateChildDetails_switch).isChecked
        }
    }

    /**
     * Called when the delete button is clicked
     */
    override fun delete() {
        // Asks for confirmation before anything is removed.
        showDeleteFollowerDialog()
    }

    /**
     * Show the delete follower dialog
     */
    private fun showDeleteFollowerDialog() {
        // The dialog uses the host activity's theme and names the user by first name. No has a
        // null listener, so it only closes the dialog.
        AlertDialog.Builder((activity as MaterialDesignActivity?)!!.getDialogTheme())
            .setTitle(R.string.followersAddFragment_revoke).setIcon(R.drawable.ic_warning_grey)
            .setMessage(getString(R.string.followersAddFragment_revoke_text,mInvitee!!.user.firstName))
            .setPositiveButton(R.string.yes, object : DialogInterface.OnClickListener {
                override fun onClick(dlg : DialogInterface, id : Int) {
                    deleteFollower()
                }
            }).setNegativeButton(R.string.no, null).show()
    }

    /**
     * call the appropriate api to delete the follower
     */
    private fun deleteFollower() {
        // The progress dialog stays up until one of the callbacks below dismisses it.
        if (mInvitee != null) {
            val progressDialog = UI.showProgressDlg(requireContext())
            if (mInvitee!!.pending) {
                val inviteApi = InviteApi(requireContext())
                // The live invite is re-read from the database by journal and id, not taken from
                // the mInvitee snapshot.
                inviteApi.deleteInviteAsync(Application.appDB.getInvite(mInvitee!!.journalId,mInvitee!!.id),
                    object : TinyCallback<Any?>() {
                        override fun onTaskCompleted(result: Any?) {
                            UI.dismissProgressDlg(progressDialog)
                            // Callbacks may arrive after the fragment is detached, so activity and
                            // context are accessed null-safely.
                            activity?.finish()
                        }
                        override fun onTaskFailed(result: Any?) {
                            UI.dismissProgressDlg(progressDialog)
                            context?.let { Toast.makeText(it, R.string.toast_tryAgain, Toast.LENGTH_SHORT).show() }
                        }
                    })
            } else {
                val followerApi = FollowerApi(requireContext())
                // Accepted followers go through the follower API, using the row re-read from the
                // follower table.
                followerApi.deleteFollowerAsync(Application.appDB.getFollower(mInvitee!!.journalId, mInvitee!!.id),
                        object : TinyCallback<Any?>() {
                            override fun onTaskCompleted(result: Any?) {
                                UI.dismissProgressDlg(progressDialog)
                                activity?.finish()
                            }
                            override fun onTaskFailed(result: Any?) {
                                UI.dismissProgressDlg(progressDialog)
                                context?.let { Toast.makeText(it, R.string.toast_tryAgain, Toast.LENGTH_SHORT).show() }
                            }
                        })
            }
        }
    }

    /**
     * Called when the save button is clicked
     */
    override fun saveForm() {
        // Nothing is sent unless a real relationship is selected.
        if (checkFieldsBeforeSave())
            updateFollower()
    }

    private fun checkFieldsBeforeSave() : Boolean{
        // Validates the displayed label of the selected spinner item, not its position.
        if (checkField(requireView().findViewById<Spinner>(R.id.followerDetails_relationship_spinner).selectedItem.toString())) {
            Toast.makeText(requireContext(), R.string.toast_relationship, Toast.LENGTH_SHORT).show()
            return false
        }
        return true
    }

    // True when no relationship has been picked (the placeholder is still selected)
    private fun checkField(field : String?) : Boolean {
        // The test is a case-sensitive substring match on the label text. It catches the
        // placeholder only while that string contains this word, and any relationship label
        // containing it would also be refused.
        return field == null || field.isEmpty() || field.contains("Relationship")
    }

    /**
     * Call the appropriate API to update the follower
     */
    private fun updateFollower() {
        // The progress dialog is shown first and dismissed in the API callbacks.
        val progressDialog = UI.showProgressDlg(requireContext())
        if (mInvitee != null) {
            if (mInvitee!!.pending) {
                val invite = Application.appDB.getInvite(mInvitee!!.journalId, mInvitee!!.id)
                // The spinner holds display labels, so the label is mapped back to the
                // relationship name stored on the record.
                invite.relationship = FollowerRelationship.nameFromLabel(requireView().findViewById<Spinner>(R.id.followerDetails_relationship_spinner).selectedItem.toString())
                // Flags are saved exactly as displayed. Locked switches are checked, so saving
                // with full access on stores all three permissions as true along with coOwner.
                invite.addEntries = requireView().findViewById<Switch>(R.id.followerDetails_addMoments_switch).isChecked
                invite.editMilestones = requireView().findViewById<Switch>(R.id.followerDetails_updateChildDetails_switch).isChecked
                invite.viewMilestones = requireView().findViewById<Switch>(R.id.followerDetails_viewChildDetails_switch).isChecked
                invite.coOwner = requireView().findViewById<Switch>(R.id.followerDetails_fullAccess_switch).isChecked
                val inviteApi = InviteApi(requireContext())
                // On success the host activity closes. On failure the screen stays open with its
                // edits, so the user can retry.
                inviteApi.updateInviteAsync(invite, object : TinyCallback<Any?>() {
                    override fun onTaskCompleted(result: Any?) {
                        UI.dismissProgressDlg(progressDialog)
                        activity?.finish()
                    }
                    override fun onTaskFailed(result: Any?) {
                        UI.dismissProgressDlg(progressDialog)
                        context?.let { Toast.makeText(it, R.string.toast_tryAgain, Toast.LENGTH_SHORT).show() }
                    }
                })
            } else {
                // Same update path for an accepted follower, writing onto the row re-read from the
                // follower table.
                val follower = Application.appDB.getFollower(mInvitee!!.journalId, mInvitee!!.id)
                follower.relationship = FollowerRelationship.nameFromLabel(requireView().findViewById<Spinner>(R.id.followerDetails_relationship_spinner).selectedItem.toString())
                follower.addEntries = requireView().findViewById<Switch>(R.id.followerDetails_addMoments_switch).isChecked
                follower.editMilestones = requireView().findViewById<Switch>(R.id.followerDetails_updateChildDetails_switch).isChecked
                follower.viewMilestones = requireView().findViewById<Switch>(R.id.followerDetails_viewChildDetails_switch).isChecked
                follower.coOwner = requireView().findViewById<Switch>(R.id.followerDetails_fullAccess_switch).isChecked
                val followerApi = FollowerApi(requireContext())
                followerApi.updateFollowerAsync(follower,object : TinyCallback<Any?>() {
                    override fun onTaskCompleted(result: Any?) {
                        UI.dismissProgressDlg(progressDialog)
                        activity?.finish()
                    }
                    override fun onTaskFailed(result: Any?) {
                        UI.dismissProgressDlg(progressDialog)
                        context?.let { Toast.makeText(it, R.string.toast_tryAgain, Toast.LENGTH_SHORT).show() }
                    }
                })
            }
        }
    }

    companion object {
        /**
         * A fixed tag string for this fragment.
         */
        const val TAG = "FollowerDetailsFragment"
    }

}
