/*
 * Drives the accept-invite screen as the view for AcceptInvitePresenter. It exposes Rx streams of
 * email text, password text, validation signals and next-button clicks, and draws each
 * AcceptInviteFullViewState passed to render. initUI logs a screen view with isJohoOnboarding set
 * to false. render then updates the error texts, the next button and the loader. Every stream
 * looks up views through view!!, so it must be built and run only while the fragment's view
 * exists.
 */
package com.melmelin.feature.acceptinvite

import android.view.View
import com.jakewharton.rxbinding3.view.clicks
import com.jakewharton.rxbinding3.widget.textChanges
import com.melmelin.R
import com.melmelin.analytics.Analytics
import com.melmelin.analytics.TrackableFeatures.OnboardingTrackable
import com.melmelin.base.common.BaseFragment
import com.melmelin.base.exception.UnauthorizedException
import com.melmelin.base.model.payload.LoginPayload
import io.reactivex.Observable
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import android.widget.TextView
import android.widget.EditText

class AcceptInviteFragment : BaseFragment(R.layout.fragment_accept_invite), AcceptInviteView {

    /**
     * Set by mainComponent.inject in initDependencies; reading it before then throws because it is
     * lateinit.
     */
    @Inject
    override lateinit var presenter: AcceptInvitePresenter

    companion object {
        /**
         * Quiet period in milliseconds after the last keystroke before onEmail or onPassword
         * emits.
         */
        private const val DEBOUNCE_TIMEOUT = 400L
        /**
         * Quiet period in milliseconds after either field last changed before onValidate emits.
         */
        private const val VALIDATE_DEBOUNCE_TIMEOUT = 450L
    }

    override fun initUI() {
        super.initUI()
        // Set before the screen-view event so that event carries the flag; the same map is reused
        // by the next-button event.
        leanplumParams["isJohoOnboarding"] = "false"
        Analytics.trackScreenView(
            OnboardingTrackable.Screen.ACCEPT_INVITE_SCREEN.screen,
            leanplumParams
        )
    }

    override fun initDependencies() {
        mainComponent.inject(this)
    }

    override fun render(state: AcceptInviteFullViewState) {
        showErrorState(state.error)
        showNext(state.validated)
        showLoader(state.loading)
    }

    private fun showNext(validated: Boolean?) {
        // Null leaves the button as it is, so a state without a validation result does not change
        // it.
        if (validated == null) return
        view!!
            .findViewById<View>(R.id.accept_next_fab).run {
                isEnabled = validated
                visibility = if (validated) View.VISIBLE else View.GONE
            }
    }

    private fun showErrorState(throwable: Throwable?) {
        if (throwable == null) return
        // An UnauthorizedException rewrites the title and subtitle in place; any other error is
        // shown as a toast.
        if (throwable is UnauthorizedException) {
            view!!
                .findViewById<TextView>(R.id.accept_invite_title).text = getString(R.string.accept_invite_error_title)
            view!!
                .findViewById<TextView>(R.id.accept_invite_subtitle).text = getString(R.string.accept_invite_error_subtitle)
        } else {
            showToastError(throwable)
        }
    }

    /**
     * Emits after typing pauses for DEBOUNCE_TIMEOUT; the text already in the field is skipped, so
     * nothing arrives until the user edits it.
     */
    override fun onEmail() = view!!
        .findViewById<EditText>(R.id.accept_invite_email)
        .textChanges()
        .skipInitialValue()
        .share()
        .debounce(DEBOUNCE_TIMEOUT, TimeUnit.MILLISECONDS)
        .map {
            // Reads the field's current text instead of using the emitted CharSequence.
            view!!
                .findViewById<EditText>(R.id.accept_invite_email)
                .text
                .toString()
        }

    override fun onPassword() = view!!
        .findViewById<EditText>(R.id.accept_invite_password)
        .textChanges()
        .skipInitialValue()
        .share()
        .debounce(DEBOUNCE_TIMEOUT, TimeUnit.MILLISECONDS)
        .map {
            view!!
                .findViewById<EditText>(R.id.accept_invite_password)
                .text
                .toString()
        }

    override fun onNext() = view!!
        .findViewById<View>(R.id.accept_next_fab)
        .clicks()
        .map {
            // Tracking runs inside map, so it fires once per click for each subscriber.
            Analytics.trackEvent(
                OnboardingTrackable.Action.ACCEPT_INVITE_BUTTON.action,
                leanplumParams
            )
            // Both fields are read at click time, so the payload holds whatever text they contain
            // then.
            LoginPayload(
                view!!
                    .findViewById<EditText>(R.id.accept_invite_email)
                    .text
                    .toString(),
                view!!
                    .findViewById<EditText>(R.id.accept_invite_password)
                    .text
                    .toString()
            )
        }

    /**
     * Emits a bare signal only after both fields have each changed at least once and then neither
     * has changed for VALIDATE_DEBOUNCE_TIMEOUT. For example, typing only in the email field never
     * emits, because combineLatest still waits for the password stream.
     */
    override fun onValidate() =
        arrayOf(
            view!!
                .findViewById<EditText>(R.id.accept_invite_email)
                .textChanges()
                .skipInitialValue()
                .share()
                .map { it.toString() }
                .distinctUntilChanged { previous, current ->
                    previous == current
                },
            view!!
                .findViewById<EditText>(R.id.accept_invite_password)
                .textChanges()
                .skipInitialValue()
                .share()
                .map { it.toString() }
                .distinctUntilChanged { previous, current ->
                    previous == current
                }
        )
            .run {
                // The combiner discards both texts, so subscribers receive no values and must read
                // the fields themselves.
                Observable
                    .combineLatest(this) { }
                    .debounce(VALIDATE_DEBOUNCE_TIMEOUT, TimeUnit.MILLISECONDS)
                    .map {
                    }
            }
}
