/*
 * Shows the family-name onboarding screen. The name field is prefilled from navigation arguments.
 * Skip clicks, next clicks and text edits become observables for the injected presenter, which
 * draws each FamSignUpFullViewState back through render. Button clicks also log analytics events
 * with the shared leanplumParams map.
 */
package com.melmelin.feature.famsignup

import android.view.View

import com.jakewharton.rxbinding3.view.clicks
import com.jakewharton.rxbinding3.widget.textChanges
import com.melmelin.R
import com.melmelin.analytics.Analytics
import com.melmelin.analytics.TrackableFeatures.OnboardingTrackable
import com.melmelin.base.common.BaseFragment

import io.reactivex.Observable

import java.util.concurrent.TimeUnit

import javax.inject.Inject
import android.widget.EditText


class FamSignUpFragment : BaseFragment(R.layout.fragment_fam_sign_up), FamSignUpView {

    @Inject
    override lateinit var presenter: FamSignUpPresenter

    companion object {
        /**
         * Quiet period, in milliseconds, that onValidate waits after the last edit.
         */
        private var DEBOUNCE_TIMEOUT = 400L
    }

    override fun initUI() {
        super.initUI()
        // Set before the screen view is tracked, so that event and later button events carry the
        // flag.
        leanplumParams["isJohoOnboarding"] = "true"
        Analytics.trackScreenView(OnboardingTrackable.Screen.FAMILY_NAME_SCREEN.screen, leanplumParams)
        requireView().findViewById<EditText>(R.id.fam_name).setText(FamSignUpFragmentArgs.fromBundle(requireArguments()).familyName)
    }

    override fun initDependencies() {
        mainComponent.inject(this)
    }

    override fun render(state: FamSignUpFullViewState) {
        showError(state.error)
        showNext(state.validated)
        showLoader(state.loading)
    }

    private fun showNext(validated: Boolean?) {
        // A null flag leaves the button as it was instead of hiding it.
        validated ?: return
        requireView().findViewById<View>(R.id.fam_next_fab).isEnabled = validated
        requireView().findViewById<View>(R.id.fam_next_fab).visibility = if (validated) View.VISIBLE else View.GONE
    }

    /**
     * Skip sends the name from the arguments and ignores any text typed into the field.
     */
    override fun onSkip(): Observable<Pair<Long, String>> = requireView().findViewById<View>(R.id.fam_skip).clicks().map {
        Analytics.trackEvent(OnboardingTrackable.Action.FAMILY_NAME_SKIP_BUTTON.action, leanplumParams)
        Pair(FamSignUpFragmentArgs.fromBundle(requireArguments()).journalId, FamSignUpFragmentArgs.fromBundle(requireArguments()).familyName)
    }

    /**
     * Reads the field at click time, so the pair holds the edited name.
     */
    override fun onNext(): Observable<Pair<Long, String>> = requireView().findViewById<View>(R.id.fam_next_fab).clicks().map {
        Analytics.trackEvent(OnboardingTrackable.Action.FAMILY_NAME_CONTINUE_BUTTON.action, leanplumParams)
        Pair(FamSignUpFragmentArgs.fromBundle(requireArguments()).journalId, requireView().findViewById<EditText>(R.id.fam_name).text.toString())
    }

    /**
     * Example: typing "Smith" emits only "Smith", once it has stood for 400 ms. Blank text and
     * repeats are dropped, so clearing the field emits nothing and keeps the last validation.
     */
    override fun onValidate(): Observable<CharSequence> = requireView().findViewById<EditText>(R.id.fam_name).textChanges()
            .map<CharSequence> { it.toString() }
            .filter { !it.isBlank() }
            .distinctUntilChanged { previous, current ->
                previous == current
            }
            .debounce(DEBOUNCE_TIMEOUT, TimeUnit.MILLISECONDS)
}
