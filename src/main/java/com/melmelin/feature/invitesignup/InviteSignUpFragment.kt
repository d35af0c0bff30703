/*
 * Backs the invite sign-up screen: it turns the name, email and password fields, the Facebook and
 * Google buttons and the next button into RxJava observables for the InviteSignUpView contract,
 * and draws each InviteSignUpFullViewState it is given in render. The field streams react both to
 * typing, after a short debounce, and to the field losing focus, and they always emit the field's
 * current text. Facebook login results come in through onActivityResult, go to the shared
 * callbackManager, and are picked up by onFacebookResult. Google sign-in starts an activity with
 * GOOGLE_REQUEST_CODE, and onGoogleResult keeps only results that match that code. Both providers
 * end in an AuthenticatePayload.
 */
package com.melmelin.feature.invitesignup

import android.app.Activity
import android.content.Intent
import android.text.method.LinkMovementMethod
import android.view.View

import androidx.core.text.HtmlCompat

import com.facebook.CallbackManager
import com.facebook.login.LoginManager
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import com.jakewharton.rxbinding3.view.clicks
import com.jakewharton.rxbinding3.view.focusChanges
import com.jakewharton.rxbinding3.widget.textChanges
import com.melmelin.R
import com.melmelin.analytics.Analytics
import com.melmelin.analytics.TrackableFeatures.OnboardingTrackable
import com.melmelin.analytics.TrackableFeatures.SignupLoginTrackable
import com.melmelin.base.common.BaseFragment
import com.melmelin.base.model.payload.AuthenticatePayload
import com.melmelin.base.model.payload.UpdateUserPayload
import com.melmelin.extensions.onFacebookCallback
import com.melmelin.global.Application
import com.melmelin.global.SharedPreferencesT
import com.melmelin.models.User
import com.melmelin.util.AuthProvider

import florent37.github.com.rxlifecycle.RxLifecycle

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import java.util.concurrent.TimeUnit

import javax.inject.Inject
import android.widget.TextView
import android.widget.EditText


class InviteSignUpFragment : BaseFragment(R.layout.invite_sign_up_fragment), InviteSignUpView {

    /**
     * Set by mainComponent in initDependencies, so that injection has to happen before anything
     * uses the presenter.
     */
    @Inject
    override lateinit var presenter: InviteSignUpPresenter

    /**
     * Created once for each fragment instance and used in two places: onFacebookResult listens
     * through it, and onActivityResult passes login results into it.
     */
    private var callbackManager = CallbackManager.Factory.create()

    override fun initDependencies() =
            mainComponent.inject(this)

    override fun initUI() {
        super.initUI()

        // The string is rendered as HTML so that its links show as links.
        requireView().findViewById<TextView>(R.id.sign_up_tos_and_pp).text = HtmlCompat.fromHtml(getString(R.string.sign_up_tos_and_pp), 0)

        // This is set before the screen view below is tracked so that the screen view carries the
        // flag. The same map also goes with the click events tracked later.
        leanplumParams["isJohoOnboarding"] = "false"
        // Without LinkMovementMethod the links rendered above would not respond to taps.
        requireView().findViewById<TextView>(R.id.sign_up_tos_and_pp).movementMethod = LinkMovementMethod.getInstance()

        Analytics.trackScreenView(OnboardingTrackable.Screen.FOLLOWER_SIGNUP.screen, leanplumParams)
    }

    /**
     * Applies every part of the state each time. prefillUser and showNext return early on null, so
     * a state without a user or a validation result leaves those views as they were.
     */
    override fun render(state: InviteSignUpFullViewState) {
        with(state) {
            prefillUser(user)
            showError(error)
            showNext(validated)
            showLoader(loading)
        }
    }

    /**
     * setText fires the RxBinding text-change streams below, so prefilling also sends the
     * prefilled values into the change and validation streams.
     */
    private fun prefillUser(user: User?) {
        user ?: return
        with(requireView()) {
            requireView().findViewById<EditText>(R.id.sign_up_first_name).setText(user.firstName)
            requireView().findViewById<EditText>(R.id.sign_up_last_name).setText(user.lastName)
            requireView().findViewById<EditText>(R.id.sign_up_email).setText(user.emailAddress)
        }
    }

    /**
     * Null leaves the button alone. false disables it and removes it from the layout, and true
     * enables it and shows it.
     */
    private fun showNext(validated: Boolean?) {
        validated ?: return
        requireView().findViewById<View>(R.id.sign_up_next_fab).isEnabled = validated
        requireView().findViewById<View>(R.id.sign_up_next_fab).visibility = if (validated) View.VISIBLE else View.GONE
    }

    /**
     * Emits the stored user again on every resume, so the fields are prefilled each time the
     * screen comes back to the foreground.
     */
    override fun onLoad(): Observable<User> = RxLifecycle.onResume(this)
            .map { Application.getMyUser(requireContext()) }

    override fun onNameChange() = with(requireView()) {
        // Typing is debounced by 400 ms, so quickly typing "Ann" gives one emission 400 ms after
        // the last key. Leaving the field emits right away. Both paths read the field again
        // instead of using the emitted value, so the same text can come out twice.
        Observable.merge(requireView().findViewById<EditText>(R.id.sign_up_first_name).textChanges().skipInitialValue().share()
                .debounce(DEBOUNCE_TIMEOUT, TimeUnit.MILLISECONDS),
                requireView().findViewById<EditText>(R.id.sign_up_first_name).focusChanges().skipInitialValue()
                        .filter { !it })
                .map { requireView().findViewById<EditText>(R.id.sign_up_first_name).text.toString() }
    }

    override fun onLastNameChange() =
            with(requireView()) {
                Observable.merge(requireView().findViewById<EditText>(R.id.sign_up_last_name).textChanges().skipInitialValue().share()
                        .debounce(DEBOUNCE_TIMEOUT, TimeUnit.MILLISECONDS),
                        requireView().findViewById<EditText>(R.id.sign_up_last_name).focusChanges().skipInitialValue()
                                .filter { !it })
                        .map { requireView().findViewById<EditText>(R.id.sign_up_last_name).text.toString() }
            }

    override fun onEmailChange() = with(requireView()) {
        // Unlike the name streams, the debounce here comes after the merge. A focus loss also
        // waits 450 ms, and a focus loss that follows typing within that time merges with it into
        // one emission.
        Observable.merge(requireView().findViewById<EditText>(R.id.sign_up_email).textChanges().skipInitialValue().share(),
                requireView().findViewById<EditText>(R.id.sign_up_email).focusChanges().skipInitialValue()
                        .filter { !it })
                .debounce(VALIDATE_DEBOUNCE_TIMEOUT, TimeUnit.MILLISECONDS)
                .map { requireView().findViewById<EditText>(R.id.sign_up_email).text.toString() }
    }

    override fun onPasswordChange() = with(requireView()) {
        // distinctUntilChanged drops text events that repeat the previous string before they reach
        // the shared debounce.
        Observable.merge(requireView().findViewById<EditText>(R.id.sign_up_password).textChanges().skipInitialValue().share().map { it.toString() }
                .distinctUntilChanged { prev, next -> prev == next },
                requireView().findViewById<EditText>(R.id.sign_up_password).focusChanges().skipInitialValue()
                        .filter { !it })
                .debounce(VALIDATE_DEBOUNCE_TIMEOUT, TimeUnit.MILLISECONDS)
                .map { requireView().findViewById<EditText>(R.id.sign_up_password).text.toString() }
    }

    override fun onFacebookSignUp() =
            with(requireView()) {
                // Each click starts the Facebook login with the profile and email permissions and
                // logs the button event. The login result comes back later through
                // onActivityResult and onFacebookResult.
                requireView().findViewById<View>(R.id.sign_up_fb).clicks().map {
                    LoginManager.getInstance()
                            .logInWithReadPermissions(requireActivity(),
                                    listOf("public_profile", "email"))
                    Analytics.trackEvent(SignupLoginTrackable.Event.SIGN_UP_WITH_FACEBOOK_BUTTON.trackableEvent,
                            leanplumParams)
                }
            }

    /**
     * The campaign code is read from preferences when each result arrives, not when the fragment
     * is created.
     */
    override fun onFacebookResult() = LoginManager.getInstance()
            .onFacebookCallback(callbackManager)
            .map {
                AuthenticatePayload(
                        campaign = SharedPreferencesT.getCampaignCode(requireContext()),
                        authProviderType = AuthProvider.FACEBOOK.providerName,
                        authProviderAccessToken = it.token,
                        doNotCreateUser = false)
            }

    override fun onGoogleSignUp() =
            with(requireView()) {
                requireView().findViewById<View>(R.id.sign_up_goog).clicks().map {
                    Analytics.trackEvent(SignupLoginTrackable.Event.SIGN_UP_WITH_GOOGLE_BUTTON.trackableEvent,
                            leanplumParams)
                    val gsoGoogle = GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                            .requestEmail()
                            .requestIdToken(getString(R.string.google_server_client_id))
                            .build()
                    val googleSignInClient = GoogleSignIn.getClient(requireContext(), gsoGoogle)
                    // Signing out of the client first clears any cached account, so the next
                    // sign-in does not quietly reuse the previous one.
                    googleSignInClient.signOut()
                    startActivityForResult(googleSignInClient.signInIntent, GOOGLE_REQUEST_CODE)
                }
            }

    /**
     * Results with another request code, a result code other than OK, or no data are dropped
     * without any emission. The payload step runs on the main thread after observeOn, where
     * requireContext is used.
     */
    override fun onGoogleResult() = resultObservable
            .filter { it.requestCode == GOOGLE_REQUEST_CODE && it.resultCode == Activity.RESULT_OK && it.resultData != null }
            .map { GoogleSignIn.getSignedInAccountFromIntent(it.resultData!!) }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .map { it.result.idToken }
            .map {
                AuthenticatePayload(
                        campaign = SharedPreferencesT.getCampaignCode(requireContext()),
                        authProviderType = AuthProvider.GOOGLE.providerName,
                        authProviderAccessToken = it,
                        doNotCreateUser = false)
            }

    /**
     * Emits a bare Unit trigger when any of the four fields changes to new text. The debounce runs
     * across all of them, so typing in the first name and then in the email within 450 ms gives
     * one trigger.
     */
    override fun onSignUpValidation() = with(requireView()) {
        Observable.merge(listOf(requireView().findViewById<EditText>(R.id.sign_up_first_name).textChanges().skipInitialValue().share().map { it.toString() }
                .distinctUntilChanged { prev, next -> prev == next },
                requireView().findViewById<EditText>(R.id.sign_up_last_name).textChanges().skipInitialValue().share().map { it.toString() }
                        .distinctUntilChanged { prev, next -> prev == next },
                requireView().findViewById<EditText>(R.id.sign_up_email).textChanges().skipInitialValue().share().map { it.toString() }
                        .distinctUntilChanged { prev, next -> prev == next },
                requireView().findViewById<EditText>(R.id.sign_up_password).textChanges().skipInitialValue().share().map { it.toString() }
                        .distinctUntilChanged { prev, next -> prev == next }))
                .debounce(VALIDATE_DEBOUNCE_TIMEOUT, TimeUnit.MILLISECONDS).map { }
    }

    override fun onNext() = with(requireView()) {
        // Each tap logs the action and captures all four fields as they are at that moment into
        // one UpdateUserPayload.
        requireView().findViewById<View>(R.id.sign_up_next_fab).clicks().map {
            Analytics.trackEvent(OnboardingTrackable.Action.FOLLOWER_SIGNUP_BUTTON.action, leanplumParams)
            UpdateUserPayload(
                    firstName = requireView().findViewById<EditText>(R.id.sign_up_first_name).text.toString(),
                    lastName = requireView().findViewById<EditText>(R.id.sign_up_last_name).text.toString(),
                    emailAddress = requireView().findViewById<EditText>(R.id.sign_up_email).text.toString(),
                    newPassword = requireView().findViewById<EditText>(R.id.sign_up_password).text.toString()
            )
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Hand the result to the Facebook callback once the fragment is resumed
        RxLifecycle.disposeOnPause(this, RxLifecycle.onResume(this)
                .subscribe { callbackManager.onActivityResult(requestCode, resultCode, data) })
        // The base class still gets every result, whatever the request code.
        super.onActivityResult(requestCode, resultCode, data)
    }

    companion object {
        /**
         * The same value both starts the Google sign-in activity and filters its result, so the
         * two uses must match.
         */
        var GOOGLE_REQUEST_CODE = 123
        /**
         * Used by the email, password and overall validation streams. The name streams use the
         * shorter 400 ms timeout below.
         */
        private var VALIDATE_DEBOUNCE_TIMEOUT = 450L
        private var DEBOUNCE_TIMEOUT = 400L
    }
}
