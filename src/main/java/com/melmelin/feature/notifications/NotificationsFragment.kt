/*
 * Onboarding screen where the user picks a notification frequency and then continues or skips.
 * initDependencies injects the presenter, and it must run before presenter is read, because
 * reading a lateinit property before it is set throws. initUI records a screen view. onNext and
 * onSkip turn button clicks into Observables for the presenter, and every click logs analytics.
 * For next, each click also builds an UpdateUserPayload from the stored user and the chosen
 * frequency. render only passes the error and the loader state through.
 */
package com.melmelin.feature.notifications

import android.app.Activity
import android.widget.TextView
import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.google.android.material.radiobutton.MaterialRadioButton
import com.jakewharton.rxbinding3.view.clicks
import com.melmelin.R
import com.melmelin.analytics.Analytics
import com.melmelin.analytics.TrackableFeatures.OnboardingTrackable
import com.melmelin.base.common.BaseFragment
import com.melmelin.base.model.payload.UpdateUserPayload
import com.melmelin.global.Application
import com.melmelin.model.FrequencyServerValue
import io.reactivex.Observable
import javax.inject.Inject

class NotificationsFragment  : BaseFragment(R.layout.notifications_fragment), NotificationsView {
    @Inject
    override lateinit var presenter: NotificationsPresenter

    override fun initDependencies() {
        mainComponent.inject(this)
    }

    override fun initUI() {
        super.initUI()
        // This is set before trackScreenView so the screen view carries it, and the later events
        // in this fragment reuse the same leanplumParams.
        leanplumParams["isJohoOnboarding"] = "false"
        Analytics.trackScreenView(OnboardingTrackable.Screen.NOTIFICATION.screen, leanplumParams)
    }

    override fun onNext(): Observable<Pair<UpdateUserPayload, Activity>> {
        // requireView throws if the view does not exist yet, so call this only after the view is
        // created.
        return requireView().findViewById<FloatingActionButton>(R.id.accept_next_fab).clicks().map {
            Analytics.trackEvent(OnboardingTrackable.Action.NOTIFICATION_CONTINUE.action, leanplumParams)
            val myUser = Application.getMyUser(requireActivity())
            // A checked radio gives PUSH and an unchecked one gives IMMEDIATE. The enum's name
            // string is what goes into the payload.
            val email = if (requireView().findViewById<MaterialRadioButton>(R.id.invite_radio_notifications).isChecked) {
                FrequencyServerValue.PUSH.name
            } else {
                FrequencyServerValue.IMMEDIATE.name
            }
            // This branches on the string chosen just above, so each click fires exactly one of
            // the two events, and IMMEDIATE is logged as the email event.
            when (email) {
                FrequencyServerValue.PUSH.name -> {
                    Analytics.trackEvent(OnboardingTrackable.Action.NOTIFICATION_PUSH.action, leanplumParams)
                }
                FrequencyServerValue.IMMEDIATE.name -> {
                    Analytics.trackEvent(OnboardingTrackable.Action.NOTIFICATION_EMAIL.action, leanplumParams)
                }
            }
            // The fifth and sixth arguments get the same frequency string, and the fourth is null.
            // The names and email come from the user read on this click.
            Pair(
                UpdateUserPayload(
                    myUser.firstName,
                    myUser.lastName,
                    myUser.emailAddress,
                    null,
                    email,
                    email
                ), requireActivity()
            )
        }
    }

    override fun onSkip(): Observable<Activity> {
        // Each click on the skip text logs the skip event and then emits the host Activity.
        return requireView().findViewById<TextView>(R.id.accept_invite_skip).clicks().map {
            Analytics.trackEvent(OnboardingTrackable.Action.NOTIFICATION_SKIP.action, leanplumParams)
            requireActivity()
        }
    }

    override fun render(state: NotificationsFullViewState) {
        // Both values are passed through even when they are null, and the state's activity field
        // is not read here.
        showError(state.error)
        showLoader(state.loading)
    }
}
