/*
 * Builds the profile screen from the locally stored user. It inflates the layout, fills in the
 * avatar and name, then starts three background counts that each write a number into a text view
 * when they finish. Those tasks read mUser and mRootView, so onCreateView must set both fields
 * before it calls showMoments, showLoves and showComments. Tapping the avatar or the loved row
 * swaps in another fragment through the host MaterialDesignActivity, and tapping the settings row
 * starts SettingsActivity.
 */
package com.melmelin.fragment

import android.content.Context
import android.content.Intent
import android.os.AsyncTask
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.fragment.app.Fragment

import com.squareup.picasso.NetworkPolicy
import com.squareup.picasso.Picasso
import com.melmelin.R
import com.melmelin.global.ApiAsyncTask
import com.melmelin.global.Application
import com.melmelin.global.MaterialDesignActivity
import com.melmelin.helpers.CircleImageTransformation
import com.melmelin.models.User
import com.melmelin.activity.SettingsActivity

/**
 * Shows the user's profile with moment, love and comment counts and a link to the settings.
 */
class ProfileFragment : Fragment() {

	/**
	 * Set in onCreateView. The count callbacks use it later to find their text views.
	 */
	var mRootView: View? = null

	/**
	 * Loaded from Application.getMyUser. If it stays null, the avatar, name and counts are left as
	 * the layout defines them.
	 */
	var mUser: User? = null

	override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
		super.onCreateView(inflater, container, savedInstanceState)

		// Assumes the host is a MaterialDesignActivity. The activity!! below throws if the
		// fragment is not attached.
		val activity = getActivity() as MaterialDesignActivity?

		mRootView = inflater.inflate(R.layout.fragment_profile, container, false)

		/* Set layout height to toolbarHeight. */
		activity!!.setViewToToolbarHeight(mRootView, R.id.profile_toolbar_space)

		val userAvatarImageView = mRootView?.findViewById<View>(R.id.profile_avatar_badgeImageButton) as ImageView

		userAvatarImageView.setOnClickListener {
			val editUserFragment = EditUserFragment()
			activity.setFragment(editUserFragment)
		}

		val userNameTextView = mRootView?.findViewById<View>(R.id.profile_username_latoRegularTextView) as TextView

		val context = activity as Context

		/* Get the current user. */
		mUser = Application.getMyUser(context)

		if (mUser != null) {
			// Skips loading the avatar when its URL is null or empty.
			if (mUser!!.avatarLarge != null && mUser!!.avatarLarge.length > 0) {
				// With NetworkPolicy.OFFLINE, Picasso serves the image only from its disk cache,
				// so the avatar appears only if it was downloaded earlier.
				Picasso.with(context)
						.load(mUser!!.avatarLarge)
						.networkPolicy(NetworkPolicy.OFFLINE)
						.resizeDimen(R.dimen.item_children_child_large_avatar_size, R.dimen.item_children_child_large_avatar_size)
						.transform(CircleImageTransformation())
						.into(userAvatarImageView)
			}
			userNameTextView.setText(mUser!!.fullName)
		}

		// The counts start only when a user exists, because each task dereferences mUser!!.id on
		// its worker thread.
		if (mUser != null) {
			showMoments()
			showLoves()
			showComments()
		}

		val lovedLinearLayout = mRootView?.findViewById<View>(R.id.profile_allLoved_linearLayout) as LinearLayout
		val settingsLinearLayout = mRootView?.findViewById<View>(R.id.profile_settings_linearLayout) as LinearLayout

		lovedLinearLayout.setOnClickListener {
			val mostLovedFragment = MostLovedFragment()
			val bundle = Bundle()
			// The bundle becomes the new fragment's arguments.
			bundle.putInt("what_loved", 1)
			mostLovedFragment.setArguments(bundle)
			activity.setFragment(mostLovedFragment)
		}

		settingsLinearLayout.setOnClickListener {
			val settingsIntent = Intent(activity, SettingsActivity::class.java)
			activity.startActivity(settingsIntent)
		}

		return mRootView
	}

	private fun showMoments() {
		// THREAD_POOL_EXECUTOR lets the three count tasks run in parallel, so their results can
		// arrive in any order. The query runs off the main thread in onMyExecute.
		object : ApiAsyncTask<Long>(getActivity() as Context?, Thread.currentThread().getStackTrace()) {
			override fun onMyExecute(vararg params: Any?): Long {
				return Application.appDB.countEntriesForUser(mUser!!.id)
			}

			/**
			 * If result is null, Kotlin's toString on the nullable Long shows the text "null".
			 */
			override fun onMyPostExecute(result: Long?) {
				val momentsCountTextView = mRootView!!.findViewById<View>(R.id.profile_momentsCount_latoRegularTextView) as TextView
				momentsCountTextView.setText(result.toString())
			}
		}.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR)
	}

	/**
	 * Same pattern as showMoments, but it counts the user's loves into its own text view.
	 */
	private fun showLoves() {
		object : ApiAsyncTask<Long>(getActivity() as Context?, Thread.currentThread().getStackTrace()) {
			override fun onMyExecute(vararg params: Any?): Long {
				return Application.appDB.countLovesForUser(mUser!!.id)
			}

			override fun onMyPostExecute(result: Long?) {
				val lovesCountTextView = mRootView!!.findViewById<View>(R.id.profile_lovesCount_latoRegularTextView) as TextView
				lovesCountTextView.setText(result.toString())
			}
		}.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR)
	}

	/**
	 * Same pattern again, this time counting the user's comments.
	 */
	private fun showComments() {
		object : ApiAsyncTask<Long>(getActivity() as Context?, Thread.currentThread().getStackTrace()) {
			override fun onMyExecute(vararg params: Any?): Long {
				return Application.appDB.countCommentsForUser(mUser!!.id)
			}

			override fun onMyPostExecute(result: Long?) {
				val commentsCountTextView = mRootView!!.findViewById<View>(R.id.profile_commentsCount_latoRegularTextView) as TextView
				commentsCountTextView.setText(result.toString())
			}
		}.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR)
	}
}
