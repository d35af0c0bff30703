/*
 * Shows the followers of one journal in a list and offers two ways to invite more: from the device
 * contacts or by hand. The journal id comes from the fragment arguments or falls back to the
 * application's current journal, and every screen started from here receives that id. On each
 * resume the list is cleared and reloaded from the local database on an io thread, the current
 * user is removed, and either the sorted list or an empty-state view is shown on the main thread.
 * Result codes from the started screens are passed up to the hosting activity.
 */
package com.melmelin.fragment

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.app.ActivityCompat
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView

import com.melmelin.R
import com.melmelin.activity.ContactsListActivity
import com.melmelin.activity.FollowerDetailsActivity
import com.melmelin.activity.InviteFollowersActivity
import com.melmelin.adapters.FollowersAdapter
import com.melmelin.analytics.Analytics
import com.melmelin.analytics.TrackableFeatures.InviteFollowersTrackable
import com.melmelin.data.local.RxAppDB
import com.melmelin.extensions.excluding
import com.melmelin.extensions.sortByRelationship
import com.melmelin.global.Application
import com.melmelin.helpers.FollowerItemListener
import com.melmelin.models.Contact
import com.melmelin.models.Invitee
import com.melmelin.util.PermissionUtil

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo
import io.reactivex.schedulers.Schedulers

import java.io.Serializable

class FollowersFragment : Fragment() {

    /**
     * Set in onViewCreated before any click or resume can read it; setFollowers unwraps it with
     * !!, so it must hold a value by the time onResume runs.
     */
    private var mJournalId: Long? = null
    /**
     * Holds the database subscriptions; clear() in onDestroy disposes them all while leaving the
     * container reusable.
     */
    private val compositeDisposable = CompositeDisposable()

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        return inflater.inflate(R.layout.fragment_followers, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        Analytics.trackScreenView(InviteFollowersTrackable.Screen.FOLLOWERS_LIST.trackableScreen)

        val arguments = arguments
        // An explicit journalId argument wins; without it the application-wide journal is used,
        // and that must be non-null or this line throws.
        mJournalId = if (arguments != null && arguments.containsKey("journalId")) {
            arguments.getLong("journalId")
        } else {
            Application.journal!!.id
        }

        // Only the presence of the key matters, not its stored value.
        if (arguments != null && arguments.containsKey("hideBottomNavBar")) {
            val view = requireView().findViewById<View>(R.id.followers_bottomNavBar_view)
            view.visibility = View.GONE
        }

        val journalRV = requireView().findViewById<RecyclerView>(R.id.followers_rv)
        val userId = Application.getUserID(requireContext())
        // Starts empty; the adapter only gets rows later through replaceData in setFollowers.
        val followers = arrayListOf<Invitee>()
        val listener = object: FollowerItemListener {
            override fun onFollowerClick(invitee: Invitee) {
                openFollowerDetails(invitee)
            }
        }
        journalRV.adapter = FollowersAdapter(userId, followers, listener)

        requireView()
                .findViewById<Button>(R.id.inviteFromContacts)
                .setOnClickListener {
                    // With the permission already granted the contacts list opens at once, flagged
                    // as permitted; otherwise the system dialog is shown and its answer arrives in
                    // onRequestPermissionsResult under request code 1.
                    when (ActivityCompat.checkSelfPermission(requireActivity(), Manifest.permission.READ_CONTACTS)) {
                        PackageManager.PERMISSION_GRANTED -> {
                            val intent = Intent(requireContext(), ContactsListActivity::class.java)
                            // Casting the nullable Long to Serializable? selects the Serializable
                            // overload of putExtra, since the primitive long overload cannot take
                            // a Long?.
                            intent.putExtra("journalId", mJournalId as Serializable?)
                            intent.putExtra("readContactsPermission", true)
                            // 107 is shared by every invitation screen; onActivityResult does not
                            // check it.
                            startActivityForResult(intent, 107)
                        }

                        else -> {
                            requestPermissions(
                                    arrayOf(Manifest.permission.READ_CONTACTS),
                                    1
                            )
                        }
                    }
                }

        requireView()
                .findViewById<Button>(R.id.inviteManually)
                .setOnClickListener {
                    val intent = Intent(requireContext(), InviteFollowersActivity::class.java)
                    intent.putExtra("journalId", mJournalId as Serializable?)
                    // The manual flow is handed a list holding a single blank Contact instead of
                    // contacts read from the device.
                    val contacts = arrayListOf<Contact>()
                    contacts.add(Contact())
                    intent.putParcelableArrayListExtra("contacts", contacts)
                    startActivityForResult(intent, 107)
                }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only the result code is forwarded; the returned data Intent is not passed on.
        requireActivity().setResult(resultCode)
    }

    override fun onRequestPermissionsResult(
            requestCode: Int,
            permissions: Array<String>,
            grantResults: IntArray
    ) {
        // 1 is the request code used when asking for the contacts permission
        if (requestCode == 1) {
            val intent = Intent(requireContext(), ContactsListActivity::class.java)
            intent.putExtra("journalId", mJournalId as Serializable?)
            // The contacts list opens whether or not access was granted; the flag tells it which
            // case applies, and each outcome is tracked as its own analytics event.
            if (PermissionUtil.verifyPermissions(grantResults)) {
                intent.putExtra("readContactsPermission", true)
                Analytics.trackEvent(InviteFollowersTrackable.Event.CONTACTS_ACCESS_PERMISSION_GRANTED.trackableEvent)
            } else {
                intent.putExtra("readContactsPermission", false)
                Analytics.trackEvent(InviteFollowersTrackable.Event.CONTACTS_ACCESS_PERMISSION_DENIED.trackableEvent)
            }
            startActivityForResult(intent, 107)
        } else {
            super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        }
    }

    private fun openFollowerDetails(invitee: Invitee) {
        val intent = Intent(context, FollowerDetailsActivity::class.java)
        intent.putExtra("journalId", mJournalId as Serializable?)
        // invitee.id must be non-null here or the !! throws.
        intent.putExtra("inviteeId", invitee.id!!)
        intent.putExtra("inviteePending", invitee.pending)
        startActivity(intent)
    }

    override fun onResume() {
        super.onResume()

        // Reloading on every resume makes changes made in the child screens appear when the user
        // returns.
        setFollowers()
    }

    private fun setFollowers() {
        // The adapter is emptied first, so rows from an earlier load are not shown while the new
        // query runs.
        val rv = requireView().findViewById<RecyclerView>(R.id.followers_rv)
        (rv.adapter as FollowersAdapter).replaceData(null)

        // The query runs on an io thread, and the work in map runs after observeOn, on the main
        // thread, where views may be changed; subscribe() only starts the chain.
        val subscription = RxAppDB().getFollowers(mJournalId!!)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .map {
                    // For example, if the query returns three invitees and one is the current
                    // user, two are sorted and shown; if only the current user comes back, the
                    // empty-state view is shown.
                    val filteredList = removeCurrentUserFromInviteesList(it)
                    if (filteredList.isEmpty()) {
                        showNoFollowersView()
                    } else {
                        showFollowers(sortInviteesList(filteredList))
                    }
                }
                .subscribe()

        // Each resume adds one more subscription to the container, all disposed together in
        // onDestroy.
        subscription.addTo(compositeDisposable)
    }

    override fun onDestroy() {
        super.onDestroy()

        compositeDisposable.clear()
    }

    private fun sortInviteesList(invitees: List<Invitee>): List<Invitee> {
        return invitees.sortByRelationship()
    }

    private fun removeCurrentUserFromInviteesList(invitees: List<Invitee>): List<Invitee> {
        // Filters by the signed-in user's id, which must be non-null.
        val currentUserId = Application.getMyUser(requireContext()).id!!
        return invitees.excluding(currentUserId)
    }

    private fun showFollowers(inviteeArrayList: List<Invitee>) {
        if (requireView().findViewById<View>(R.id.followers_rv) != null) {
            val rv = requireView().findViewById<RecyclerView>(R.id.followers_rv)
            (rv.adapter as FollowersAdapter).replaceData(inviteeArrayList)
        }

        // showFollowers and showNoFollowersView toggle the same three views in opposite ways, so
        // exactly one of the list header pair and the info panel is visible.
        val question_layout = requireView().findViewById<ConstraintLayout>(R.id.family_and_friend_layout)
        question_layout.visibility = View.VISIBLE
        val info_layout = requireView().findViewById<ConstraintLayout>(R.id.info)
        info_layout.visibility = View.GONE
        val textView = requireView().findViewById<TextView>(R.id.followers_header_listViewTitle_textView)
        textView.visibility = View.VISIBLE
    }

    private fun showNoFollowersView() {
        val info_layout = requireView().findViewById<ConstraintLayout>(R.id.info)
        info_layout.visibility = View.VISIBLE
        val question_layout = requireView().findViewById<ConstraintLayout>(R.id.family_and_friend_layout)
        question_layout.visibility = View.GONE
        val textView = requireView().findViewById<TextView>(R.id.followers_header_listViewTitle_textView)
        textView.visibility = View.GONE
    }

    companion object {

        const val TAG = "FollowersFragment"
    }
}
