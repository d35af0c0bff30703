/*
 * Builds a sign-up screen that turns text input, button clicks and third-party sign-in results
 * into Rx streams for the presenter, and redraws itself from the state passed to render. Each text
 * field gives a debounced stream of its own text. A combined stream signals when validation should
 * run, and the next button emits a payload read from all four fields. Facebook results come back
 * through the callback manager that onActivityResult forwards to, while Google sign-in results are
 * read from getResultObservable. Every stream calls requireView when it is built, so these methods
 * must only be called once the view exists.
 */
package com.melmelin.feature.signup

import android.app.Activity.RESULT_OK
import android.content.Intent
import android.text.method.LinkMovementMethod
import android.view.View
import androidx.core.text.HtmlCompat
import androidx.core.text.HtmlCompat.FROM_HTML_MODE_LEGACY
import com.facebook.CallbackManager
import com.facebook.login.LoginManager
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import com.google.android.gms.auth.api.signin.GoogleSignInOptions.DEFAULT_SIGN_IN
import com.jakewharton.rxbinding3.view.clicks
import com.jakewharton.rxbinding3.widget.textChanges
import com.melmelin.R
import com.melmelin.analytics.Analytics
import com.melmelin.analytics.TrackableFeatures.OnboardingTrackable.Action
import com.melmelin.analytics.TrackableFeatures.OnboardingTrackable.Screen.USER_SIGNUP_SCREEN
import com.melmelin.analytics.TrackableFeatures.SignupLoginTrackable.Event
import com.melmelin.base.common.BaseFragment
import com.melmelin.base.model.payload.AuthenticatePayload
import com.melmelin.base.model.payload.SignUpPayload
import com.melmelin.extensions.onFacebookCallback
import com.melmelin.global.SharedPreferencesT
import com.melmelin.util.AuthProvider
import florent37.github.com.rxlifecycle.RxLifecycle
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import android.widget.EditText
import android.widget.TextView

class SignUpFragment : BaseFragment(R.layout.fragment_sign_up), SignUpView {
    @Inject
    override lateinit var presenter: SignUpPresenter

    /**
     * Created once per fragment: onFacebookResult hands it to the Facebook callback and
     * onActivityResult forwards activity results to it, so both must use this same instance.
     */
    private var callbackManager = CallbackManager.Factory.create()

    override fun initDependencies() {
        mainComponent.inject(this)
    }

    override fun initUI() {
        super.initUI()
        // The flag is put into the shared params map before the screen view is tracked, so it goes
        // with this event and with the later button events that reuse the same map.
        leanplumParams["isJohoOnboarding"] = "true"
        Analytics.trackScreenView(USER_SIGNUP_SCREEN.screen, leanplumParams)

        // The string resource holds markup parsed in legacy mode; its links only respond to taps
        // because of the movement method set on the next line.
        requireView().findViewById<TextView>(R.id.sign_up_tos_and_pp).text = HtmlCompat.fromHtml(getString(R.string.sign_up_tos_and_pp), FROM_HTML_MODE_LEGACY)
        requireView().findViewById<TextView>(R.id.sign_up_tos_and_pp).movementMethod = LinkMovementMethod.getInstance()
    }

    /**
     * Each part of the state drives one piece of UI, in the order button, error toast, loader.
     */
    override fun render(state: SignUpFullViewState) {
        showNext(state.validated)
        showToastError(state.error)
        showLoader(state.loading)
    }

    /**
     * A null value leaves the button as it is; true both shows and enables it, false hides and
     * disables it.
     */
    private fun showNext(validated: Boolean?) {
        validated ?: return
        requireView().findViewById<View>(R.id.sign_up_next_fab).isEnabled = validated
        requireView().findViewById<View>(R.id.sign_up_next_fab).visibility = if (validated) View.VISIBLE else View.GONE
    }

    /**
     * skipInitialValue drops the text emitted at subscription, so only edits count; after 400 ms
     * with no typing, the map reads the field's current text again rather than using the event
     * value.
     */
    override fun onNameChange(): Observable<String> = requireView().findViewById<EditText>(R.id.sign_up_first_name).textChanges()
        .skipInitialValue()
        .share()
        .debounce(DEBOUNCE_TIMEOUT, TimeUnit.MILLISECONDS)
        .map { requireView().findViewById<EditText>(R.id.sign_up_first_name).text.toString() }

    override fun onLastNameChange(): Observable<String> = requireView().findViewById<EditText>(R.id.sign_up_last_name).textChanges()
            .skipInitialValue()
            .share()
            .debounce(DEBOUNCE_TIMEOUT, TimeUnit.MILLISECONDS)
            .map { requireView().findViewById<EditText>(R.id.sign_up_last_name).text.toString() }

    override fun onEmailChange(): Observable<String> = requireView().findViewById<EditText>(R.id.sign_up_email).textChanges()
        .skipInitialValue()
        .share()
        .debounce(DEBOUNCE_TIMEOUT, TimeUnit.MILLISECONDS)
        .map { requireView().findViewById<EditText>(R.id.sign_up_email).text.toString() }

    override fun onPasswordChange(): Observable<String> = requireView().findViewById<EditText>(R.id.sign_up_password).textChanges()
        .skipInitialValue()
        .share()
        .debounce(DEBOUNCE_TIMEOUT, TimeUnit.MILLISECONDS)
        .map { requireView().findViewById<EditText>(R.id.sign_up_password).text.toString() }

    /**
     * Each click starts Facebook login with the profile and email permissions and then tracks the
     * button; the stream emits Unit, and the login result arrives through onFacebookResult.
     */
    override fun onFacebookSignUp(): Observable<Unit> = requireView().findViewById<View>(R.id.sign_up_fb).clicks()
            .map{
                LoginManager.getInstance().logInWithReadPermissions(requireActivity(), listOf("public_profile", "email"))
                Analytics.trackEvent(Event.SIGN_UP_WITH_FACEBOOK_BUTTON.trackableEvent, leanplumParams)
            }

    /**
     * Each login result becomes a Facebook payload with its token, the false flag and the campaign
     * code read from shared preferences at that moment.
     */
    override fun onFacebookResult(): Observable<AuthenticatePayload> {
        return LoginManager.getInstance()
                .onFacebookCallback(callbackManager)
                .map { AuthenticatePayload(AuthProvider.FACEBOOK.providerName, it.token, false, campaign = SharedPreferencesT.getCampaignCode(requireContext())) }
    }

    /**
     * Each click tracks the button, builds options asking for the email and an ID token for the
     * server client ID, and launches sign-in under GOOGLE_REQUEST_CODE; the outcome arrives
     * through onGoogleResult.
     */
    override fun onGoogleSignUp(): Observable<Unit> {
        return requireView().findViewById<View>(R.id.sign_up_goog).clicks().map {
            Analytics.trackEvent(Event.SIGN_UP_WITH_GOOGLE_BUTTON.trackableEvent, leanplumParams)
            val serverClientId = getString(R.string.google_server_client_id)
            val gso = GoogleSignInOptions.Builder(DEFAULT_SIGN_IN)
                    .requestEmail()
                    .requestIdToken(serverClientId)
                    .build()

            val signInClient = GoogleSignIn.getClient(requireContext(), gso)
            signInClient.signOut() // sign out first to clear any previously signed-in account
            startActivityForResult(signInClient.signInIntent, GOOGLE_REQUEST_CODE)
        }
    }

    /**
     * The loader is hidden for every activity result before the filter runs, so results with other
     * request codes, cancelled sign-ins and results with no data still clear it but emit nothing.
     * Only results with a matching request code, RESULT_OK and non-null data go on to read the ID
     * token and become a Google payload.
     */
    override fun onGoogleResult(): Observable<AuthenticatePayload> {
        return getResultObservable()
                .doOnNext {
                    showLoader(false)
                }
                .filter {
                    it.requestCode == GOOGLE_REQUEST_CODE
                            && it.resultCode == RESULT_OK
                            && it.resultData != null
                }
                .map { GoogleSignIn.getSignedInAccountFromIntent(it.resultData!!) }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .map { it.result.idToken }
                .map {
                    AuthenticatePayload(AuthProvider.GOOGLE.providerName, it, false, campaign = SharedPreferencesT.getCampaignCode(requireContext()))
                }
    }

    /**
     * Each field emits only when its text really changes, and combineLatest stays silent until all
     * four fields have changed at least once, because the initial values are skipped. The combined
     * stream carries no values and is debounced by 450 ms. For example, after filling all four
     * fields and pausing, one Unit is emitted 450 ms after the last keystroke.
     */
    override fun onSignUpValidation(): Observable<Unit> {
        return Observable.combineLatest(
                arrayOf(
                        requireView().findViewById<EditText>(R.id.sign_up_first_name).textChanges()
                                .skipInitialValue()
                                .share()
                                .map{it.toString()}
                                .distinctUntilChanged{ previousText, currentText -> previousText == currentText },

                        requireView().findViewById<EditText>(R.id.sign_up_last_name).textChanges()
                                .skipInitialValue()
                                .share()
                                .map { it.toString() }
                                .distinctUntilChanged { previousText, currentText -> previousText == currentText },

                        requireView().findViewById<EditText>(R.id.sign_up_email).textChanges()
                                .skipInitialValue()
                                .share()
                                .map { it.toString() }
                                .distinctUntilChanged { previousText, currentText -> previousText == currentText },

                        requireView().findViewById<EditText>(R.id.sign_up_password).textChanges()
                                .skipInitialValue()
                                .share()
                                .map { it.toString() }
                                .distinctUntilChanged { previousText, currentText -> previousText == currentText }
                )
        ) {}
                .debounce(VALIDATE_DEBOUNCE_TIMEOUT, TimeUnit.MILLISECONDS)
                .map { }
    }

    /**
     * Each click hides the keyboard and tracks the action, then reads all four fields at click
     * time, passing them to the payload in the order first name, last name, email, password.
     */
    override fun onNext(): Observable<SignUpPayload> {
        return requireView().findViewById<View>(R.id.sign_up_next_fab)
                .clicks()
                .map {
                    hideKeyboard(requireActivity())
                    Analytics.trackEvent(Action.USER_SIGNUP_BUTTON.action, leanplumParams)
                    SignUpPayload(
                            requireView().findViewById<EditText>(R.id.sign_up_first_name).text.toString(),
                            requireView().findViewById<EditText>(R.id.sign_up_last_name).text.toString(),
                            requireView().findViewById<EditText>(R.id.sign_up_email).text.toString(),
                            requireView().findViewById<EditText>(R.id.sign_up_password).text.toString()
                    )
                }
    }

    /**
     * Registers work for when the fragment next resumes: it hides the loader and forwards the
     * result to the Facebook callback manager, and it is disposed on pause. Every result is
     * forwarded this way, including Google ones, and super still receives it.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        RxLifecycle.disposeOnPause(this, RxLifecycle.onResume(this)
                .map { showLoader(false) }
                .subscribe {
                    callbackManager.onActivityResult(requestCode, resultCode, data)
                })
        super.onActivityResult(requestCode, resultCode, data)
    }

    companion object {
        /**
         * Delay for each field's text stream; the validation delay below is 50 ms longer.
         */
        private var DEBOUNCE_TIMEOUT = 400L
        private var VALIDATE_DEBOUNCE_TIMEOUT = 450L
        /**
         * Passed when Google sign-in is launched and matched in onGoogleResult's filter.
         */
        var GOOGLE_REQUEST_CODE = 123
    }
}
