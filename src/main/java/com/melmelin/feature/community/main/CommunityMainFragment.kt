/*
 * Shows the community topic list, the current user's avatar and header buttons, and turns user
 * actions into Rx streams for the injected presenter. The presenter and adapter arrive by field
 * injection in initDependencies, and initUI reads the adapter, so injection has to happen first.
 * initUI binds the adapter to the list and loads the avatar, and render applies each full state
 * snapshot. Several streams do their work inside map, such as tracking, opening settings or
 * finishing the activity. That work runs only while something is subscribed.
 */
package com.melmelin.feature.community.main

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.view.WindowManager
import android.widget.ImageView

import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.load.resource.bitmap.CircleCrop
import com.jakewharton.rxbinding3.view.clicks
import com.melmelin.R
import com.melmelin.activity.SettingsActivity
import com.melmelin.analytics.TrackableFeatures.TopicsTrackable
import com.melmelin.base.common.BaseFragment
import com.melmelin.extensions.loadFromUrl
import com.melmelin.extensions.setDivider
import com.melmelin.feature.community.main.adapter.CommunityMainAdapter
import com.melmelin.feature.community.main.adapter.CommunityMainAdapterModel
import com.melmelin.global.Application

import florent37.github.com.rxlifecycle.RxLifecycle

import io.reactivex.Observable

import javax.inject.Inject

class CommunityMainFragment : BaseFragment(R.layout.community_main_fragment), CommunityMainView {

    /**
     * Lateinit, so reading it before inject runs throws an exception.
     */
    @Inject
    override lateinit var presenter: CommunityMainPresenter
    @Inject
    lateinit var topicMainAdapter: CommunityMainAdapter

    /**
     * Records the overview screen view, attaches the injected adapter with a gray divider, and
     * loads the user's medium avatar with a circle crop.
     */
    override fun initUI() {
        super.initUI()

        com.melmelin.analytics.Analytics.trackScreenView(TopicsTrackable.Screen.TOPICS_OVERVIEW_SCREEN.screen)

        requireView().findViewById<RecyclerView>(R.id.topics_rv).apply {
            adapter = topicMainAdapter
            setDivider(R.drawable.divider_gray)
        }

        requireView().findViewById<ImageView>(R.id.profile).loadFromUrl(
            Application.getMyUser(requireContext()).avatarMedium,
            null,
            -1,
            Bitmap.Config.ARGB_8888,
            CircleCrop()
        )
    }

    override fun initDependencies() {
        mainComponent.inject(this@CommunityMainFragment)
    }

    /**
     * Applies the error first, then the entries, then the loader, for every snapshot.
     */
    override fun render(state: CommunityMainFullViewState) {
        showError(state.error)
        showData(state.entries)
        showLoader(state.loading)
    }

    private fun showData(entries: List<CommunityMainAdapterModel>?) {
        // A null or empty list keeps the adapter's current items, so an empty result never clears
        // what is already shown.
        if (entries.isNullOrEmpty())
            return

        topicMainAdapter.items = entries
    }

    /**
     * Emits on every resume. It clears the no-limits layout flag, then pairs the activity with
     * whether the adapter has no items, which is true on a first resume before any data is set.
     */
    override fun onLoad(): Observable<Pair<Activity, Boolean>> =
        RxLifecycle.onResume(this).map {
            requireActivity().window.clearFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS)
            requireActivity() to topicMainAdapter.items.isEmpty()
        }

    /**
     * Passes the adapter's view-all events through unchanged.
     */
    override fun onViewAll(): Observable<Triple<String, String, Long>> =
        topicMainAdapter.onViewAllPressed

    override fun onCommunityPressed(): Observable<Pair<CommunityMainAdapterModel, Int>> =
        topicMainAdapter.onCommunityPressed

    /**
     * Each avatar tap logs an event and opens SettingsActivity, and the stream emits the Unit that
     * startActivity returns.
     */
    override fun onProfile(): Observable<Unit> =
        requireView().findViewById<ImageView>(R.id.profile).clicks().map {
            com.melmelin.analytics.Analytics.trackEvent(TopicsTrackable.Action.TOPICS_PUBLIC_PROFILE.action)
            startActivity(Intent(requireActivity(), SettingsActivity::class.java))
        }

    /**
     * Info taps are forwarded with no side effects.
     */
    override fun onInfo(): Observable<Unit> =
        requireView().findViewById<ImageView>(R.id.info).clicks()

    /**
     * A back tap logs an event and finishes the host activity before emitting Unit.
     */
    override fun onBack(): Observable<Unit> =
        requireView().findViewById<ImageView>(R.id.back).clicks().map {
            com.melmelin.analytics.Analytics.trackEvent(TopicsTrackable.Action.TOPICS_OVERVIEW_BACK.action)
            requireActivity().finish()
        }
}
