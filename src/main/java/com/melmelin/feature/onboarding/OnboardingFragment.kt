/*
 * Onboarding screen that injects its presenter, shows errors from the full view state, and exposes
 * the invite and sign-up tiles as click streams. Each click records an analytics event with the
 * shared leanplumParams before the click reaches the presenter.
 */
package com.melmelin.feature.onboarding

import androidx.constraintlayout.widget.ConstraintLayout
import com.jakewharton.rxbinding3.view.clicks
import com.melmelin.R
import com.melmelin.analytics.Analytics
import com.melmelin.analytics.TrackableFeatures.OnboardingTrackable
import com.melmelin.base.common.BaseFragment
import io.reactivex.Observable
import javax.inject.Inject

class OnboardingFragment : BaseFragment(R.layout.fragment_onboarding), OnboardingView {

    @Inject
    override lateinit var presenter: OnboardingPresenter

    override fun initDependencies() {
        mainComponent.inject(this)
    }

    override fun render(state: OnboardingFullViewState) {
        showError(state.error)
    }

    override fun initUI() {
        super.initUI()
        // Set before tracking so the screen view and later click events carry this flag.
        leanplumParams["isJohoOnboarding"] = "true"
        Analytics.trackScreenView(OnboardingTrackable.Screen.ONBOARDING_SCREEN.screen, leanplumParams);
    }

    /**
     * requireView throws unless the view exists, so call this only after view creation; each click
     * tracks an event, then emits Unit.
     */
    override fun onAcceptInvite(): Observable<Unit> = requireView()
            .findViewById<ConstraintLayout>(R.id.onboarding_invite)
            .clicks()
            .map {
                Analytics.trackEvent(OnboardingTrackable.Action.FOLLOWER_JOURNEY_BUTTON.action, leanplumParams)
            }

    override fun onSignUp(): Observable<Unit> = requireView()
            .findViewById<ConstraintLayout>(R.id.onboarding_signup)
            .clicks()
            .map {
                Analytics.trackEvent(OnboardingTrackable.Action.USER_JOURNEY_BUTTON.action, leanplumParams)
            }
}
