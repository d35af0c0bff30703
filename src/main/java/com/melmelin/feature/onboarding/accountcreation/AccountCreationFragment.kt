/*
 * Runs the onboarding sign-up screen. It validates four text fields as the user types and enables
 * the continue button only when the view model's state and the field contents agree. It then hands
 * either a SignUpPayload or a social-provider AuthenticationPayload to the view model. Google
 * results arrive through an activity-result launcher and Facebook results through a LoginManager
 * callback, and both paths end in viewModel.authenticate. subscribeUi collects uiState and
 * loginSuccess while the view is at least STARTED, and on success it logs analytics and routes to
 * the paywall or to MainActivity. leanplumParams is filled by trackScreen and the success handler,
 * and it is cleared once the success events are logged.
 */
package com.melmelin.feature.onboarding.accountcreation

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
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
import com.melmelin.R
import com.melmelin.common.analytics.Analytics
import com.melmelin.common.analytics.AnalyticsProvider
import com.melmelin.common.analytics.leanplum.LeanplumVariables
import com.melmelin.common.analytics.tracking.event.ActionEvent
import com.melmelin.common.analytics.tracking.event.EventCategory
import com.melmelin.common.analytics.tracking.event.ScreenEvent
import com.melmelin.data.network.payload.AuthenticationPayload
import com.melmelin.data.network.payload.SignUpPayload
import com.melmelin.databinding.FragmentAccountCreationBinding
import com.melmelin.domain.enums.AuthenticationProvider
import com.melmelin.domain.enums.PasswordErrorMessageEnum
import com.melmelin.extension.afterTextChanges
import com.melmelin.extension.clickWithDebounce
import com.melmelin.extension.concat
import com.melmelin.extension.goneIfNot
import com.melmelin.extension.textChanges
import com.melmelin.integration.GoogleSignInImpl
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.drop
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch

/**
 * Hilt injects analytics and googleSignIn when the fragment attaches, so both are set before
 * onViewCreated or any click handler reads them.
 */
@AndroidEntryPoint
class AccountCreationFragment :
    Hilt_AccountCreationFragment<FragmentAccountCreationBinding>() {

    /**
     * viewModels() scopes the view model to this fragment, so its state outlives view recreation
     * and configuration changes but not the fragment itself.
     */
    internal val viewModel: AccountCreationViewModel by viewModels()

    @Inject
    lateinit var analytics: Analytics

    @Inject
    lateinit var googleSignIn: GoogleSignInImpl

    /**
     * The launcher is registered as a property initializer because the Activity Result API
     * requires registration before the fragment reaches STARTED. Only RESULT_OK is handled, so a
     * cancelled or failed sign-in leaves the screen unchanged.
     */
    private val googleSignInLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            when (result.resultCode) {
                Activity.RESULT_OK -> {
                    // The Task's result is read directly. The account's idToken becomes the access
                    // token in the payload, and the second argument names the provider.
                    val googleAccount =
                        GoogleSignIn.getSignedInAccountFromIntent(result.data).result
                    viewModel.authenticate(
                        AuthenticationPayload(
                            authProviderType = AuthenticationProvider.GOOGLE.providerName,
                            authProviderAccessToken = googleAccount?.idToken ?: "",
                            doNotCreateUser = false,
                            deviceId = Leanplum.getDeviceId()
                        ), "google"
                    )
                }
            }
        }

    /**
     * attachToParent is false because the fragment framework adds the returned view to the
     * container itself.
     */
    override fun createViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ) = FragmentAccountCreationBinding.inflate(
        inflater,
        container,
        false,
    )

    /**
     * One CallbackManager exists per fragment instance, and the same instance is passed to
     * LoginManager when the Facebook callback is registered.
     */
    private val callbackManager: CallbackManager = CallbackManager.Factory.create()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The Facebook callback is registered before setupListeners wires the Facebook button, so
        // a login result always has a handler.
        registerFacebookCallback()
        trackScreen()
        setupListeners()
        subscribeUi()
        toggleDisplayChanges()
    }

    private fun trackScreen() {
        // The flag is set before the screen view is tracked. Because the same map is reused, every
        // later onboarding action event also carries it until the map is cleared after a
        // successful registration.
        leanplumParams["isJohoOnboarding"] = true
        analytics.trackScreenView(
            category = EventCategory.ONBOARDING,
            name = ScreenEvent.USER_SIGNUP.eventName,
            leanplumParams
        )
    }

    private fun toggleDisplayChanges() {
        // Welcome test variants B and C show the back button and hide the headline and social sign-up options.
        if (LeanplumVariables.welcomeTest == "B" || LeanplumVariables.welcomeTest == "C") {
            with(binding) {
                backIv.goneIfNot(true)
                accountCreationMainHeadline.goneIfNot(false)
                accountCreationSignUp.goneIfNot(false)
                accountCreationSignUpGoogle.goneIfNot(false)
                accountCreationSignUpFacebook.goneIfNot(false)
            }
        }
    }

    /**
     * FB CallbackManager instance with a login result handler.
     */
    private fun registerFacebookCallback() {
        // LoginManager is a process-wide singleton, and it delivers login results to the callback
        // attached to this callbackManager.
        LoginManager.getInstance().registerCallback(
            callbackManager, object : FacebookCallback<LoginResult> {
                // The Facebook access token string goes into the same AuthenticationPayload shape
                // as the Google path, with doNotCreateUser false so authentication may create a
                // user.
                override fun onSuccess(loginResult: LoginResult) {
                    viewModel.authenticate(
                        AuthenticationPayload(
                            authProviderType = AuthenticationProvider.FACEBOOK.providerName,
                            authProviderAccessToken = loginResult.accessToken.token,
                            doNotCreateUser = false,
                            deviceId = Leanplum.getDeviceId()
                        ), "facebook"
                    )
                }
                // Cancel and error are ignored, so the user stays on this screen with no message
                // shown.
                override fun onCancel() { }
                override fun onError(exception: FacebookException) { }
            })
    }

    private fun setupListeners() {
        with(binding) {
            // debounce(350) makes validation run only after typing pauses for 350 ms. For example,
            // typing "Ann" within 200 ms yields one value, "Ann", 350 ms after the last key.
            // drop(1) discards the first value that survives the debounce. Collection runs in the
            // view lifecycle scope, so it stops when the view is destroyed.
            accountCreationFirstNameEditText.afterTextChanges()
                .debounce(350L)
                .drop(1)
                .onEach {
                    viewModel.validateFirstName(it.toString())
                    // updateTextFieldErrors reads uiState.value immediately, so the errors it
                    // shows reflect this validation only if the view model updated its state
                    // before returning.
                    updateTextFieldErrors()
                }
                .launchIn(viewLifecycleOwner.lifecycleScope)

            accountCreationLastNameEditText.afterTextChanges()
                .debounce(350L)
                .drop(1)
                .onEach {
                    viewModel.validateLastName(it.toString())
                    updateTextFieldErrors()
                }
                .launchIn(viewLifecycleOwner.lifecycleScope)

            // The email field uses textChanges rather than afterTextChanges; the debounce, drop
            // and validation steps match the name fields.
            accountCreationEmailEditText.textChanges()
                .debounce(350L)
                .drop(1)
                .onEach {
                    viewModel.validateEmail(it.toString())
                    updateTextFieldErrors()
                }
                .launchIn(viewLifecycleOwner.lifecycleScope)

            accountCreationPasswordEditText.afterTextChanges()
                .debounce(350L)
                .drop(1)
                .onEach {
                    // The six password hint views appear only while the password is non-empty, so
                    // clearing the field hides them again.
                    val showHint = it.isNullOrEmpty().not()
                    togglePasswordHintsVisibility(showHint)
                    viewModel.validatePassword(it.toString())
                    // The password has no field-level error in updateTextFieldErrors; its feedback
                    // comes from the hint rows updated through uiState.
                    updateTextFieldErrors()
                }
                .launchIn(viewLifecycleOwner.lifecycleScope)

            accountCreationEmailHelp.clickWithDebounce { sendEmailHelp() }
            accountCreationMelmelinPromise.clickWithDebounce {
                navigate(AccountCreationFragmentDirections.accountCreationToMelmelinPromise())
            }
            accountCreationSignUpFacebook.clickWithDebounce {
                analytics.logEvent(
                    category = EventCategory.ONBOARDING,
                    name = ActionEvent.SIGN_UP_WITH_FACEBOOK_BUTTON.eventName,
                    params = leanplumParams
                )
                // The requested read permissions are public_profile and email. The outcome arrives
                // in the callback registered in registerFacebookCallback, not here.
                LoginManager.getInstance().logInWithReadPermissions(
                    requireActivity(),
                    listOf("public_profile", "email")
                )
            }
            accountCreationSignUpGoogle.clickWithDebounce {
                analytics.logEvent(
                    category = EventCategory.ONBOARDING,
                    name = ActionEvent.SIGN_UP_WITH_GOOGLE_BUTTON.eventName,
                    params = leanplumParams
                )
                // The sign-in intent comes from the injected client, and its result returns to
                // googleSignInLauncher.
                val signInIntent = googleSignIn.getClient().signInIntent
                googleSignInLauncher.launch(signInIntent)
            }

            accountCreationContinue.clickWithDebounce {
                analytics.logEvent(
                    category = EventCategory.ONBOARDING,
                    name = ActionEvent.USER_SIGNUP_BUTTON.eventName,
                    params = leanplumParams
                )
                // The payload is built from the raw field text at click time. The button is
                // clickable only after subscribeUi's enable check has passed.
                viewModel.signUp(
                    payload = SignUpPayload(
                        firstName = accountCreationFirstNameEditText.text.toString(),
                        lastName = accountCreationLastNameEditText.text.toString(),
                        emailAddress = accountCreationEmailEditText.text.toString(),
                        password = accountCreationPasswordEditText.text.toString(),
                        deviceId = Leanplum.getDeviceId()
                    )
                )
            }

            backIv.clickWithDebounce {
                // The keyboard is hidden before popping the back stack, so the keyboard does not
                // stay open over the previous screen.
                hideKeyboard()
                findNavController().popBackStack()
            }

            with(accountCreationFirstNameEditText) {
                requestFocus()
                // The service lookup is cast as nullable, so if no InputMethodManager is returned,
                // the keyboard request is simply skipped.
                val imm = requireContext()
                    .getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager?
                imm?.showSoftInput(accountCreationFirstNameEditText, InputMethodManager.SHOW_IMPLICIT)
            }
        }
    }

    private fun subscribeUi() {
        // Two child coroutines are launched because collect suspends indefinitely; collecting both
        // flows in a single coroutine would prevent the second from ever starting.
        viewLifecycleOwner.lifecycleScope.launch {
            // Repeat when the lifecycle is STARTED and cancel when STOPPED
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                // Trigger the flow and start listening for values.
                launch {
                    viewModel.uiState.collect {
                        // All four fields need both a valid flag and non-empty text, and the
                        // password needs VALID in its list. For example, if every flag is true but
                        // the last name is empty, the button stays disabled. A null password list
                        // also disables it.
                        binding.accountCreationContinue.isEnabled =
                            it.firstNameValid &&
                                binding.accountCreationFirstNameEditText.text?.isNotEmpty() == true &&
                                it.lastNameValid &&
                                binding.accountCreationLastNameEditText.text?.isNotEmpty() == true &&
                                it.emailValid &&
                                binding.accountCreationEmailEditText.text?.isNotEmpty() == true &&
                                it.passwordErrorMessages?.contains(PasswordErrorMessageEnum.VALID) == true

                        // When passwordErrorMessages is null, the password indicators keep
                        // whatever state they last had.
                        it.passwordErrorMessages?.let(::setPasswordErrorState)
                        binding.accountCreationProgress.progressBar.goneIfNot(it.loading)
                        // After the error message is shown, the view model is told it was handled
                        // so that it can clear the message from its state.
                        it.signUpError?.let { message ->
                            showMessage(message)
                            viewModel.errorMessageHandled()
                        }
                    }
                }
                launch {
                    // Null emissions are ignored; only a non-null item triggers analytics and
                    // navigation.
                    viewModel.loginSuccess.collect { loginSuccessItem ->
                        if (loginSuccessItem != null) {
                            // signUpSource is added before SUCCESSFUL_REGISTRATION is logged, so
                            // that event carries both the source and the isJohoOnboarding flag.
                            leanplumParams["signUpSource"] = loginSuccessItem.signUpSource
                            analytics.logEvent(
                                category = EventCategory.ONBOARDING,
                                name = ActionEvent.SUCCESSFUL_REGISTRATION.eventName,
                                params = leanplumParams
                            )

                            // REGISTERED_USER is sent with no parameters and only to the Google
                            // Analytics provider.
                            analytics.logEvent(
                                EventCategory.ONBOARDING,
                                ActionEvent.REGISTERED_USER.eventName,
                                params = null,
                                provider = setOf(AnalyticsProvider.GOOGLE_ANALYTICS)
                            )

                            // The map is cleared only after both success events are logged;
                            // clearing it earlier would strip their parameters.
                            leanplumParams.clear()

                            // A newly created user goes to the onboarding paywall. An existing
                            // user is sent to MainActivity, and the host activity is finished so
                            // that Back does not return to onboarding.
                            if (loginSuccessItem.newUserCreated) {
                                navigate(AccountCreationFragmentDirections.accountCreationToOnboardingPaywall())
                            } else {
                                startActivity(Intent(requireActivity(), MainActivity::class.java))
                                requireActivity().finish()
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Each name field shows its required message when its flag is false and clears the error when
     * it is true. The email field follows the same rule, written with a negated test.
     */
    private fun updateTextFieldErrors() {
        with(viewModel.uiState.value) {
            binding.accountCreationFirstNameEditText.error =
                if (firstNameValid) null else getString(R.string.first_name_required_message)
            binding.accountCreationLastNameEditText.error =
                if (lastNameValid) null else getString(R.string.last_name_required_message)
            binding.accountCreationEmailEditText.error =
                if (emailValid.not()) getString(R.string.email_invalid_message) else null
        }
    }

    private fun togglePasswordHintsVisibility(show: Boolean) {
        // The six views are three icon-and-label pairs, and all of them are shown or hidden
        // together.
        mutableListOf(
            binding.accountCreationMinCharacterLengthImg,
            binding.accountCreationMinCharacterLength,
            binding.accountCreationSymbolAndNumberImg,
            binding.accountCreationSymbolAndNumber,
            binding.accountCreationUppercaseImg,
            binding.accountCreationUppercase
        ).forEach { view -> view.goneIfNot(show) }
    }

    /**
     * Make sure that password errors messages shown to the user are accurate (to their password state)
     */
    private fun setPasswordErrorState(passwordValidationErrors: List<PasswordErrorMessageEnum>) {
        // Each rule row shows the valid color and check icon when its error enum is absent from
        // the list. For example, [NO_UPPERCASE_LETTER_ERROR] marks the length and symbol rows
        // valid and the uppercase row invalid, and shows the weak strength text because VALID is
        // absent.
        with(passwordValidationErrors) {
            val charErrorExists =
                contains(PasswordErrorMessageEnum.CHARACTER_LENGTH_ERROR)
            binding.accountCreationMinCharacterLength.setTextColor(
                getPasswordTextColor(!charErrorExists)
            )
            binding.accountCreationMinCharacterLengthImg.setImageResource(
                getPasswordIcon(!charErrorExists)
            )

            val symbolNumberErrorExists =
                contains(PasswordErrorMessageEnum.NO_SYMBOL_OR_NUMBER_ERROR)
            binding.accountCreationSymbolAndNumber.setTextColor(
                getPasswordTextColor(!symbolNumberErrorExists)
            )
            binding.accountCreationSymbolAndNumberImg.setImageResource(
                getPasswordIcon(!symbolNumberErrorExists)
            )

            val uppercaseErrorExists =
                contains(PasswordErrorMessageEnum.NO_UPPERCASE_LETTER_ERROR)
            binding.accountCreationUppercase.setTextColor(
                getPasswordTextColor(!uppercaseErrorExists)
            )
            binding.accountCreationUppercaseImg.setImageResource(
                getPasswordIcon(!uppercaseErrorExists)
            )

            // The strength text depends only on VALID being present, not on the absence of the
            // three rule errors.
            val validPassword = contains(PasswordErrorMessageEnum.VALID)
            binding.accountCreationPasswordStrength.text =
                getPasswordStrengthText(validPassword)
            binding.accountCreationPasswordStrength.setTextColor(
                getPasswordTextColor(validPassword)
            )
            binding.accountCreationPasswordStrengthImg.setImageResource(
                getPasswordIcon(validPassword)
            )
        }
    }

    private fun getPasswordStrengthText(validPassword: Boolean) =
        if (validPassword) {
            getString(R.string.account_creation_password_strength_strong)
        } else {
            getString(R.string.account_creation_password_strength_weak)
        }

    /**
     * The color resource is chosen by the boolean and resolved against this fragment's context.
     */
    private fun getPasswordTextColor(validParameter: Boolean) = ContextCompat.getColor(
        requireContext(),
        if (validParameter) R.color.turtle_dark else R.color.sydney_sunrise_dark
    )

    private fun getPasswordIcon(validParameter: Boolean) =
        if (validParameter) R.drawable.ic_check else R.drawable.ic_x

    private fun sendEmailHelp() {
        val emailSubject = ""
        val email = getString(R.string.account_creation_contact_help_email)
        val intent = Intent(Intent.ACTION_VIEW)
        // The concat calls assemble a mailto URI from the help address, followed by the subject
        // and body query parameters.
        val data = Uri.parse(
            "mailto:"
                .concat { email }
                .concat { "?subject=" }
                .concat { emailSubject }
                .concat { "&body=" }
        )
        intent.data = data
        // startActivity throws ActivityNotFoundException when no app resolves the intent; that
        // exception is caught here, so the tap does nothing.
        try {
            startActivity(intent)
        } catch (e: ActivityNotFoundException) {
            // No installed app handles mailto links, so there is nothing to open.
        }
    }
}
