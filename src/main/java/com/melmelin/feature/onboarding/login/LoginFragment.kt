/*
 * Runs a login screen where the user signs in with email and password, Google, or Facebook, and
 * every path ends in a LoginViewModel call: signIn for credentials, authenticate for the two
 * providers. onViewCreated registers the Facebook callback, records the screen view, attaches
 * input and button listeners, and then starts collecting view model output. The text fields feed
 * debounced validation into the view model. Its uiState drives error text, button enablement and
 * the progress view, while loginSuccess opens MainActivity. Google results return through an
 * activity result launcher registered when the fragment is constructed, and Facebook results
 * arrive through callbackManager.
 */
package com.melmelin.feature.onboarding.login

import android.app.Activity
import android.content.Intent
import android.os.Bundle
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
import com.google.android.material.textfield.TextInputLayout
import com.leanplum.Leanplum
import com.melmelin.MainActivity
import com.melmelin.R
import com.melmelin.common.analytics.Analytics
import com.melmelin.common.analytics.AnalyticsProvider
import com.melmelin.common.analytics.leanplum.LeanplumVariables
import com.melmelin.common.analytics.tracking.event.ActionEvent
import com.melmelin.common.analytics.tracking.event.EventCategory
import com.melmelin.common.analytics.tracking.event.ScreenEvent
import com.melmelin.data.network.payload.AuthenticationPayload
import com.melmelin.data.network.payload.SignInPayload
import com.melmelin.databinding.FragmentLoginBinding
import com.melmelin.domain.enums.AuthenticationProvider
import com.melmelin.domain.enums.ErrorMessageEnum
import com.melmelin.extension.afterTextChanges
import com.melmelin.extension.clickWithDebounce
import com.melmelin.extension.errorMessageStringRes
import com.melmelin.extension.goneIfNot
import com.melmelin.extension.toErrorMessage
import com.melmelin.integration.GoogleSignInImpl
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.drop
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch

@AndroidEntryPoint
class LoginFragment : Hilt_LoginFragment<FragmentLoginBinding>() {

    @Inject
    lateinit var analytics: Analytics

    @Inject
    lateinit var googleSignIn: GoogleSignInImpl

    private val viewModel: LoginViewModel by viewModels()

    /**
     * Declared as a property initializer so the launcher is registered before the fragment reaches
     * STARTED, as the Activity Result API requires. Only RESULT_OK continues, so a cancelled
     * picker leaves the screen unchanged.
     */
    @Suppress("DEPRECATION")
    private val googleSignInLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { activityResult ->
        if (activityResult.resultCode == Activity.RESULT_OK) {
            val task =
                GoogleSignIn.getSignedInAccountFromIntent(activityResult.data)
            // The Google account's ID token is sent in the authProviderAccessToken field, and a
            // missing token is sent as an empty string rather than null.
            viewModel.authenticate(
                payload = AuthenticationPayload(
                    authProviderType = AuthenticationProvider.GOOGLE.providerName,
                    authProviderAccessToken = task.result?.idToken.orEmpty(),
                    doNotCreateUser = false,
                    deviceId = Leanplum.getDeviceId()
                ),
                loginSource = "google"
            )
        }
    }

    /**
     * Created once per fragment instance; the Facebook callback below is registered against this
     * manager.
     */
    private val callbackManager: CallbackManager = CallbackManager.Factory.create()

    override fun createViewBinding(inflater: LayoutInflater, container: ViewGroup?) =
        FragmentLoginBinding.inflate(inflater, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        registerFacebookCallback()
        trackScreen()
        setupListeners()
        subscribeUi()
    }

    private fun trackScreen() {
        // These flags are written into the shared leanplumParams map, which every button event
        // below also passes, so those events carry the same two flags.
        leanplumParams["isJohoOnboarding"] = true
        leanplumParams["isOnboarding"] = false
        analytics.trackScreenView(
            category = EventCategory.SIGN_UP_OR_LOG_IN,
            name = ScreenEvent.LOG_IN.eventName,
            params = leanplumParams
        )
    }

    private fun registerFacebookCallback() {
        LoginManager.getInstance().registerCallback(callbackManager, object : FacebookCallback<LoginResult> {
            override fun onSuccess(loginResult: LoginResult) {
                // Mirrors the Google path, but forwards the Facebook access token and uses
                // "facebook" as the loginSource.
                viewModel.authenticate(
                    payload = AuthenticationPayload(
                        authProviderType = AuthenticationProvider.FACEBOOK.providerName,
                        authProviderAccessToken = loginResult.accessToken.token,
                        doNotCreateUser = false,
                        deviceId = Leanplum.getDeviceId()
                    ),
                    loginSource = "facebook"
                )
            }

            // Cancellation is ignored: no message is shown and the view model is not called.
            override fun onCancel() = Unit

            override fun onError(error: FacebookException) {
                // The exception is mapped to an error enum and then to a string resource before it
                // is shown.
                showMessage(error.toErrorMessage().errorMessageStringRes)
            }
        })
    }

    private fun setupListeners() {
        binding.backButton.clickWithDebounce {
            hideKeyboard()
            findNavController().navigateUp()
        }

        binding.loginEmail
            .afterTextChanges()
            .debounce(350L)
            .drop(1)
            .onEach { viewModel.validateEmail(it.toString()) }
            .launchIn(viewLifecycleOwner.lifecycleScope)

        binding.loginPassword
            .afterTextChanges()
            .debounce(350L)
            .drop(1)
            .onEach { viewModel.validatePassword(it.toString()) }
            .launchIn(viewLifecycleOwner.lifecycleScope)

        // Submits the raw field text; validation results only decide whether this button is
        // enabled.
        binding.loginButton.clickWithDebounce {
            analytics.logEvent(
                category = EventCategory.SIGN_UP_OR_LOG_IN,
                name = ActionEvent.LOG_IN_BUTTON.eventName,
                params = leanplumParams
            )

            hideKeyboard()
            viewModel.signIn(
                payload = SignInPayload(
                    username = binding.loginEmail.text.toString(),
                    password = binding.loginPassword.text.toString(),
                    deviceId = Leanplum.getDeviceId()
                )
            )
        }

        binding.loginForgotPassword.clickWithDebounce {
            navigate(LoginFragmentDirections.loginToResetPassword())
        }

        binding.loginGoogleButton.clickWithDebounce {
            analytics.logEvent(
                category = EventCategory.SIGN_UP_OR_LOG_IN,
                name = ActionEvent.LOG_IN_WITH_GOOGLE_BUTTON.eventName,
                params = leanplumParams
            )

            val signInIntent = googleSignIn.getClient().signInIntent
            googleSignInLauncher.launch(signInIntent)
        }

        binding.loginFacebookButton.clickWithDebounce {
            analytics.logEvent(
                category = EventCategory.SIGN_UP_OR_LOG_IN,
                name = ActionEvent.LOG_IN_WITH_FACEBOOK_BUTTON.eventName,
                params = leanplumParams
            )

            // Requests the public_profile and email permissions; the result reaches the callback
            // registered in registerFacebookCallback.
            LoginManager.getInstance().logInWithReadPermissions(requireActivity(), listOf("public_profile", "email"))
        }
    }

    private fun subscribeUi() {
        viewLifecycleOwner.lifecycleScope.launch {
            // Both collectors run only while the view is at least STARTED, are cancelled when it
            // stops, and restart on the next start.
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                launch {
                    viewModel.uiState.collect {
                        // The email error appears only when the field has text, so an empty field
                        // with emailError true shows no error.
                        binding.loginEmailTil.error = if (it.emailError && binding.loginEmail.text?.isNotEmpty() == true) {
                            getString(R.string.enter_valid_email_message)
                        } else {
                            null
                        }
                        // Unlike the email error, this one is set on the EditText itself rather
                        // than on its TextInputLayout.
                        binding.loginPassword.error = if (it.passwordError) {
                            getString(R.string.empty_password_message)
                        } else {
                            null
                        }
                        // Reads the error assigned just above, so the password visibility toggle
                        // is removed while the EditText shows its own error indicator.
                        binding.loginPasswordTil.endIconMode = if (binding.loginPassword.error == null) {
                            TextInputLayout.END_ICON_PASSWORD_TOGGLE
                        } else {
                            TextInputLayout.END_ICON_NONE
                        }
                        binding.loginProgress.goneIfNot(it.loading)
                        // Enabled only when neither error flag is set and both fields have text.
                        // For example, a valid email with an empty password keeps the button
                        // disabled even if passwordError is false.
                        binding.loginButton.isEnabled =
                            !it.emailError &&
                            !it.passwordError &&
                            binding.loginEmail.text?.isNotEmpty() == true &&
                            binding.loginPassword.text?.isNotEmpty() == true

                        if (it.loginError != null) {
                            showMessage(it.loginError.errorMessageStringRes)
                            // The view model is told the error was handled right after it is
                            // shown. The UNAUTHORIZED check below still reads this same state
                            // value, so it is unaffected.
                            viewModel.errorMessageHandled()
                            // Unauthorized users are routed according to the welcome test variant
                            if (it.loginError == ErrorMessageEnum.UNAUTHORIZED) {
                                // Only variants "B" and "C" navigate; any other value leaves the
                                // user on this screen after the message.
                                when (LeanplumVariables.welcomeTest) {
                                    "B" -> navigate(LoginFragmentDirections.loginToLanding())
                                    "C" -> navigate(LoginFragmentDirections.loginToJoinUs())
                                }
                            }
                        }
                    }
                }

                launch {
                    // Each success logs AF_LOGIN to AppsFlyer only, starts MainActivity and
                    // finishes the hosting activity, so Back does not return to login.
                    viewModel.loginSuccess.collect {
                        analytics.logEvent(
                            category = EventCategory.SIGN_UP_OR_LOG_IN,
                            name = ActionEvent.AF_LOGIN.eventName,
                            provider = setOf(AnalyticsProvider.APPSFLYER)
                        )
                        startActivity(Intent(requireActivity(), MainActivity::class.java))
                        requireActivity().finish()
                    }
                }
            }
        }
    }
}
