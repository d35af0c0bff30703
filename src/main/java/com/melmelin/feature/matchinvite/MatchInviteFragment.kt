/*
 * Drives the match-invite screen by injecting a presenter and a child adapter, binding the adapter
 * to the list and logging a screen view. It gives the presenter two Unit streams: one fires on
 * each resume, the other on each next-button click. The presenter sends back a full view state
 * through render, which shows any error and then the children.
 */
package com.melmelin.feature.matchinvite

import androidx.recyclerview.widget.RecyclerView

import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.jakewharton.rxbinding3.view.clicks
import com.melmelin.R
import com.melmelin.analytics.Analytics
import com.melmelin.analytics.TrackableFeatures.OnboardingTrackable
import com.melmelin.base.common.BaseFragment
import com.melmelin.feature.matchinvite.adapter.MatchInviteChildAdapter
import com.melmelin.feature.matchinvite.adapter.MatchInviteChildModel

import florent37.github.com.rxlifecycle.RxLifecycle

import io.reactivex.Observable

import javax.inject.Inject

class MatchInviteFragment : BaseFragment(R.layout.match_invite_fragment), MatchInviteView {

    @Inject
    override lateinit var presenter: MatchInvitePresenter

    @Inject
    lateinit var matchInviteAdapter: MatchInviteChildAdapter

    /**
     * Sets the lateinit presenter and adapter, so neither may be read before this injection runs.
     */
    override fun initDependencies() {
        getMainComponent().inject(this)
    }

    override fun initUI() {
        super.initUI()

        requireView().findViewById<RecyclerView>(R.id.accept_invite_children_adapter).apply {
            adapter = matchInviteAdapter
        }

        // The local val shadows the inherited leanplumParams, and apply adds the flag to that same
        // map before passing it to the tracker.
        val leanplumParams = leanplumParams.apply {
            put("isJohoOnboarding", "false")
        }
        Analytics.trackScreenView(
            OnboardingTrackable.Screen.ACCEPT_INVITE_MATCH_SCREEN.screen,
            leanplumParams
        )
    }

    override fun onLoad(): Observable<Unit> {
        return RxLifecycle.onResume(this).map { Unit }
    }

    /**
     * Each click first logs the success event, and map turns the tracking call's result into the
     * Unit that is emitted.
     */
    override fun onNext(): Observable<Unit> {
        return requireView().findViewById<FloatingActionButton>(R.id.accept_next_fab).clicks()
            .map {
                Analytics.trackEvent(
                    OnboardingTrackable.Action.ACCEPT_INVITE_SUCCESS_BUTTON.action,
                    leanplumParams
                )
            }
    }

    override fun render(state: MatchInviteFullViewState) {
        showError(state.error)
        showChildren(state.children)
    }

    private fun showChildren(children: List<MatchInviteChildModel>?) {
        // A null or empty list returns early, so the adapter keeps the items it showed before.
        if (children.isNullOrEmpty()) { return }
        matchInviteAdapter.items = children
    }
}
