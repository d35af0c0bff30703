/*
 * Shows the sign-up screen and starts Google, Facebook or email sign-up from it. Both the Google
 * and Facebook results end in LandingViewModel.authenticate, with an AuthenticationPayload that
 * carries the provider name, the provider token, doNotCreateUser set to false and the Leanplum
 * device id. The screen's texts come from LeanplumVariables, and parts of two of them are bolded
 * with spans. subscribeUi collects the view model's error state and its login successes. On
 * success it logs registration events, then sends new users to the paywall and existing users to
 * MainActivity.
 */
package com.melmelin.feature.onboarding.accountcreation.join

import android.app.Activity
import android.content.Intent
import android.graphics.Typeface
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.style.StyleSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.fragment.findNavController
import com.facebook.CallbackManager
import com.facebook.FacebookCallback
import com.facebook.FacebookException
import com.facebook.login.LoginManager
import com.facebook.login.LoginResult
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.leanplum.Leanplum
import com.melmelin.MainActivity
import com.melmelin.common.analytics.Analytics
import com.melmelin.common.analytics.AnalyticsProvider
import com.melmelin.common.analytics.leanplum.LeanplumVariables
import com.melmelin.common.analytics.tracking.event.ActionEvent
import com.melmelin.common.analytics.tracking.event.EventCategory
import com.melmelin.data.network.payload.AuthenticationPayload
import com.melmelin.databinding.FragmentJoinUsBinding
import com.melmelin.domain.enums.AuthenticationProvider
import com.melmelin.extension.clickWithDebounce
import com.melmelin.feature.onboarding.landing.LandingViewModel
import com.melmelin.integration.GoogleSignInImpl
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.launch

@AndroidEntryPoint
class JoinUsFragment : Hilt_JoinUsFragment<FragmentJoinUsBinding>() {

    @Inject
    lateinit var analytics: Analytics

    @Inject
    lateinit var googleSignIn: GoogleSignInImpl

    private val viewModel: LandingViewModel by viewModels()

    /**
     * This is registered as a property initializer because the Activity Result API needs
     * registration before the fragment is started. The Google button launches it.
     */
    private val googleSignInLauncher =
        registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) { result ->
            if (result.resultCode == Activity.RESULT_OK) {
                // This runs only on RESULT_OK. The account is read from the returned intent, and a
                // null account or idToken is sent as an empty string.
                val account = GoogleSignIn
                    .getSignedInAccountFromIntent(result.data).result
                viewModel.authenticate(
                    payload =
                        AuthenticationPayload(
                            authProviderType = AuthenticationProvider.GOOGLE.providerName,
                            authProviderAccessToken = account?.idToken
                                ?: "",
                            doNotCreateUser = false,
                            deviceId = Leanplum.getDeviceId()
                        ),
                    loginSource = "google"
                )
            }
        }

    /**
     * This is handed to LoginManager.registerCallback so that Facebook login results reach the
     * callback below.
     */
    private val callbackManager = CallbackManager.Factory.create()

    override fun createViewBinding(inflater: LayoutInflater, container: ViewGroup?) =
        FragmentJoinUsBinding.inflate(inflater, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The callback is registered before initListeners wires the Facebook button, so it is in
        // place before a login can start.
        registerFacebookCallback()
        initViews()
        initListeners()
        subscribeUi()
    }

    private fun registerFacebookCallback() {
        LoginManager.getInstance().registerCallback(
            callbackManager,
            object : FacebookCallback<LoginResult> {
                // The Facebook access token string is used as the provider token, with loginSource
                // "facebook".
                override fun onSuccess(result: LoginResult) {
                    viewModel.authenticate(
                        payload =
                            AuthenticationPayload(
                                authProviderType = AuthenticationProvider.FACEBOOK.providerName,
                                authProviderAccessToken = result.accessToken.token,
                                doNotCreateUser = false,
                                deviceId = Leanplum.getDeviceId()
                            ),
                        loginSource = "facebook"
                    )
                }

                override fun onCancel() {}

                override fun onError(error: FacebookException) {}
            }
        )
    }

    private fun initViews() {
        // The Leanplum text holds literal backslash-n pairs, and replace turns them into real line
        // breaks, so "Welcome\nto us" becomes two lines.
        binding.joinUsTv.text = LeanplumVariables.welcomeText
            .replace("\\n", "\n")
        binding.signUpGoogleBtn.text = LeanplumVariables.signUpGoogleText
        binding.signUpFacebookBtn.text = LeanplumVariables.signUpFacebookText
        binding.createFreeBtn.text = LeanplumVariables.signUpEmailText

        SpannableStringBuilder().also { spannable ->
            val text = LeanplumVariables.haveAccountText
            spannable.append(text)

            // The case-sensitive contains check keeps indexOf from returning -1, which would make
            // setSpan throw. The bold span runs from the match to the end of the text, so any
            // words after "Log in" are bolded too.
            if (text.contains("Log in")) {
                val start = text.indexOf("Log in", 0, false)
                spannable.setSpan(
                    StyleSpan(Typeface.BOLD),
                    start,
                    spannable.length,
                    0
                )
            }

            binding.alreadyHaveTv.text = spannable
        }

        SpannableStringBuilder().also { spannable ->
            val text = LeanplumVariables.needHelpText
            spannable.append(text)

            // Same pattern as above: the bold span starts at the support address and runs to the
            // end of the text.
            if (text.contains("help@app.example")) {
                val start = text.indexOf("help@app.example", 0, true)
                spannable.setSpan(
                    StyleSpan(Typeface.BOLD),
                    start,
                    spannable.length,
                    0
                )
            }
            binding.needHelpTv.text = spannable
        }
    }

    private fun initListeners() {
        // The tap logs the Facebook sign-up event with leanplumParams, then asks for the
        // public_profile and email read permissions. The result comes back through the callback
        // from registerFacebookCallback.
        binding.signUpFacebookBtn.clickWithDebounce {
            analytics.logEvent(
                category = EventCategory.ONBOARDING,
                name = ActionEvent.SIGN_UP_WITH_FACEBOOK_BUTTON.eventName,
                params = leanplumParams
            )
            LoginManager.getInstance().logInWithReadPermissions(
                requireActivity(),
                listOf("public_profile", "email")
            )
        }

        binding.signUpGoogleBtn.clickWithDebounce {
            analytics.logEvent(
                category = EventCategory.ONBOARDING,
                name = ActionEvent.SIGN_UP_WITH_GOOGLE_BUTTON.eventName,
                params = leanplumParams
            )
            // The sign-in intent comes from the injected client, and its result is handled by
            // googleSignInLauncher.
            val intent = googleSignIn.getClient().signInIntent
            googleSignInLauncher.launch(intent)
        }

        binding.createFreeBtn.clickWithDebounce {
            // Email sign-up is not done on this screen; the tap only navigates to the account
            // creation destination.
            navigate(JoinUsFragmentDirections.joinUsToAccountCreation())
        }

        binding.alreadyHaveTv.clickWithDebounce {
            navigate(JoinUsFragmentDirections.joinUsToLogin())
        }

        binding.backIv.clickWithDebounce {
            // The back arrow pops this destination off the navigation stack.
            findNavController().popBackStack()
        }
    }

    private fun subscribeUi() {
        viewLifecycleOwner.lifecycleScope.launch {
            // Both collectors run only while the view is at least STARTED. They are cancelled on
            // stop and launched again on the next start.
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                launch {
                    viewModel.uiState.collect {
                        it.signUpError?.let { error ->
                            showMessage(error)
                            // The error is cleared in the view model right after it is shown, so a
                            // re-collected state does not show the same message again.
                            viewModel.errorMessageHandled()
                        }
                    }
                }
                launch {
                    viewModel.loginSuccess.collect { loginResult ->
                        leanplumParams.clear()
                        leanplumParams["signupSource"] = loginResult.signUpSource

                        analytics.logEvent(
                            category = EventCategory.ONBOARDING,
                            name = ActionEvent.SUCCESSFUL_REGISTRATION.eventName,
                            params = leanplumParams
                        )

                        // REGISTERED_USER goes only to Google Analytics, and it is sent without
                        // params.
                        analytics.logEvent(
                            category = EventCategory.ONBOARDING,
                            name = ActionEvent.REGISTERED_USER.eventName,
                            params = null,
                            provider = setOf(AnalyticsProvider.GOOGLE_ANALYTICS)
                        )

                        // newUserCreated picks the route: a newly created account goes on to the
                        // onboarding paywall, and an existing one skips it.
                        if (loginResult.newUserCreated) {
                            navigate(JoinUsFragmentDirections.joinUsToOnboardingPaywall())
                        } else {
                            startActivity(Intent(requireActivity(), MainActivity::class.java))
                            // Finishing the activity means Back from MainActivity does not return
                            // to this onboarding flow.
                            requireActivity().finish()
                        }
                    }
                }
            }
        }
    }
}
