/*
 * Shows one of three onboarding welcome layouts picked by a remote variant string, fills it with
 * remotely supplied text, and routes taps to sign-up, login, follow-family, join-us or terms
 * destinations. onViewCreated passes LeanplumVariables.welcomeTest to handleLandingPage. That
 * method shows one container, hides the other two, and wires the matching listeners. Each tap
 * handler fills the shared leanplumParams map, logs through analytics and then clears the map, in
 * that order. Google and Facebook sign-in results go to LandingViewModel.authenticate, and
 * subscribeUi collects the view model's error and success flows to show messages or leave
 * onboarding. A flag set by the video variant makes the lifecycle callbacks drive the looping
 * video.
 */
package com.melmelin.feature.onboarding.landing

import android.app.Activity
import android.content.Intent
import android.graphics.Typeface
import android.net.Uri
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.method.LinkMovementMethod
import android.text.style.StyleSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.contract.ActivityResultContracts
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.applovin.sdk.AppLovinSdkUtils
import com.facebook.CallbackManager
import com.facebook.FacebookCallback
import com.facebook.FacebookException
import com.facebook.login.LoginManager
import com.facebook.login.LoginResult
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.leanplum.Leanplum
import com.melmelin.MainActivity
import com.melmelin.R
import com.melmelin.common.BaseFragment
import com.melmelin.common.analytics.Analytics
import com.melmelin.common.analytics.AnalyticsProvider
import com.melmelin.common.analytics.leanplum.LeanplumVariables
import com.melmelin.common.analytics.tracking.event.ActionEvent
import com.melmelin.common.analytics.tracking.event.EventCategory
import com.melmelin.common.analytics.tracking.event.ScreenEvent
import com.melmelin.data.network.payload.AuthenticationPayload
import com.melmelin.databinding.FragmentLandingBinding
import com.melmelin.domain.enums.AuthenticationProvider
import com.melmelin.extension.clickWithDebounce
import com.melmelin.extension.goneIfNot
import com.melmelin.extension.increaseLineHeightPercent
import com.melmelin.extension.setTermsAndPrivacySpanClick
import com.melmelin.feature.onboarding.landing.adapter.CLandingPagerAdapter
import com.melmelin.integration.GoogleSignInImpl
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.launch

@AndroidEntryPoint
class LandingFragment : Hilt_LandingFragment<FragmentLandingBinding>() {

    /**
     * Receives every event logged here, with leanplumParams as the parameter map. One call also
     * restricts the providers.
     */
    @Inject
    lateinit var analytics: Analytics

    /**
     * Supplies the client whose sign-in intent the Google buttons hand to googleSignInLauncher.
     */
    @Inject
    lateinit var googleSignIn: GoogleSignInImpl

    /**
     * Set only by displayVideoLanding and never cleared. The start, resume, pause and stop
     * callbacks check it so they touch the video view only when the video layout is in use.
     */
    private var isVideoLanding: Boolean = false
    /**
     * Scoped to this fragment, so it survives configuration changes but not the fragment's
     * removal.
     */
    private val viewModel: LandingViewModel by viewModels()

    /**
     * Registered in a property initializer because activity result launchers must be registered
     * before the fragment reaches STARTED; registering later throws.
     */
    private val googleSignInLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result ->
        if (result.resultCode == Activity.RESULT_OK) {
            // Reached only for RESULT_OK, so a cancelled sign-in screen is dropped with no
            // message. The task built from the returned intent is read at once, and its account
            // goes to processGoogleSignInAccount.
            val accountTask = GoogleSignIn.getSignedInAccountFromIntent(result.data)
            processGoogleSignInAccount(accountTask.result)
        }
    }

    /**
     * Created once per fragment instance and handed to LoginManager in registerFacebookCallback,
     * which routes Facebook login results to the callback registered there.
     */
    private val callbackManager = CallbackManager.Factory.create()

    /**
     * Inflated without attaching, leaving the parent to the fragment framework.
     */
    override fun createViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): FragmentLandingBinding = FragmentLandingBinding.inflate(inflater, container, false)

    /**
     * The variant handled here fixes which container is shown and which listeners and collectors
     * exist for this view; the screen event is tracked after that.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        handleLandingPage(LeanplumVariables.welcomeTest)
        trackScreen()
    }

    /**
     * Maps the remote string to a layout: "A" shows bCl through displayControlLanding, "B" shows
     * aCl through displayVideoLanding, and "C" shows cCl. Any other value matches no branch, so no
     * setup runs and no listeners or flow collectors are attached.
     */
    private fun handleLandingPage(landingPageType: String) {
        when (landingPageType) {
            A_LANDING_PAGE -> displayControlLanding()
            B_LANDING_PAGE -> displayVideoLanding()
            C_LANDING_PAGE -> displayCLandingPage()
        }
    }

    /**
     * Sets isVideoLanding before anything else so the lifecycle callbacks treat the video view as
     * in use, then hides the other two containers.
     */
    private fun displayVideoLanding() {
        isVideoLanding = true

        binding.bCl.goneIfNot(false)
        binding.cCl.goneIfNot(false)
        binding.aCl.goneIfNot(true)

        // "\\n" is a literal backslash followed by n. A remote value written as Welcome\nhome with
        // that two-character sequence therefore becomes two lines. The title also gets 20 percent
        // more line height.
        binding.aTitleTv.text = LeanplumVariables.welcomeText.replace("\\n", "\n")
        binding.aTitleTv.increaseLineHeightPercent(20)
        binding.aGoogleBtn.text = LeanplumVariables.signUpGoogleText
        binding.aJoinBtn.text = LeanplumVariables.signUpEmailText
        binding.aHaveAccount.text = LeanplumVariables.haveAccountText

        // Chooses the tablet or phone clip; on tablets the view is also forced to a square ratio
        // below.
        val uri = getLandingVideoUri()
        binding.aVideo.apply {
            setVideoURI(uri)
            start()
            // Looping is set on the MediaPlayer given to the prepared listener, so the clip
            // restarts each time it ends.
            setOnPreparedListener {
                it.isLooping = true
            }
        }

        // Uses the same tablet check as getLandingVideoUri, so the square ratio goes only with the
        // tablet clip.
        if (AppLovinSdkUtils.isTablet(requireContext())) {
            applyTabletVideoDimRatio()
        }

        // Setup text view display
        val interestBuilder = SpannableStringBuilder().apply {
            // The bold span runs from the end of followFamilyText to the end of the builder, so it
            // covers the space and the action text. For example, "Looking?" (8 chars), then " ",
            // then "Follow" gives length 15, so characters 8 to 15 are bold. this.length is read
            // after all three appends because the receiver chain is evaluated before setSpan's
            // arguments.
            append(LeanplumVariables.followFamilyText).append(" ")
                .append(LeanplumVariables.followFamilyActionText).setSpan(
                    StyleSpan(Typeface.BOLD),
                    LeanplumVariables.followFamilyText.length,
                    this.length,
                    0
                )
        }
        binding.aLookingFamilyTv.text = interestBuilder
        val termsBuilder = SpannableStringBuilder().apply {
            append(LeanplumVariables.termsText)
        }
        // underlineText is split on a comma followed by a space, so "Terms, Privacy" yields two
        // phrases for setTermsAndPrivacySpanClick.
        binding.aTermsPolicyTv.apply {
            text =
                termsBuilder.setTermsAndPrivacySpanClick(
                    LeanplumVariables.underlineText.split(", "),
                    requireContext()
                )
            // Without LinkMovementMethod, clickable spans in the text would not receive touches.
            movementMethod = LinkMovementMethod.getInstance()
        }

        // Listeners and the flow collectors are both set up once per view, from onViewCreated.
        setupVideoListeners()
        subscribeUi()
    }

    /**
     * The cast expects the video view's parent to be a ConstraintLayout. The edited params must be
     * assigned back for the layout to apply the ratio.
     */
    private fun applyTabletVideoDimRatio() {
        val layoutParams = binding.aVideo.layoutParams as ConstraintLayout.LayoutParams
        layoutParams.dimensionRatio = "1:1"
        binding.aVideo.layoutParams = layoutParams
    }

    /**
     * Builds an android.resource URI from the package name and the raw resource id, choosing the
     * clip by the tablet check.
     */
    private fun getLandingVideoUri() = if (AppLovinSdkUtils.isTablet(requireContext())) {
        Uri.parse("android.resource://${context?.packageName}/${R.raw.tablet_video_landing}")
    } else {
        Uri.parse("android.resource://${context?.packageName}/${R.raw.mobile_video_landing}")
    }

    /**
     * Runs for variant "A": shows bCl and registers the Facebook callback before setting text from
     * the same remote values the video layout uses.
     */
    private fun displayControlLanding() {
        binding.aCl.goneIfNot(false)
        binding.cCl.goneIfNot(false)
        binding.bCl.goneIfNot(true)
        registerFacebookCallback()

        binding.bTitleTv.text = LeanplumVariables.welcomeText.replace("\\n", "\n")
        binding.bTitleTv.increaseLineHeightPercent(20)
        binding.bGoogleBtn.text = LeanplumVariables.signUpGoogleText
        binding.bJoinBtn.text = LeanplumVariables.signUpEmailText
        binding.bHaveAccount.text = LeanplumVariables.haveAccountText

        // Setup text view display
        val interestBuilder = SpannableStringBuilder().apply {
            append(LeanplumVariables.followFamilyText).append(" ")
                .append(LeanplumVariables.followFamilyActionText).setSpan(
                    StyleSpan(Typeface.BOLD),
                    LeanplumVariables.followFamilyText.length,
                    this.length,
                    0
                )
        }
        binding.bLookingFamilyTv.text = interestBuilder
        val termsBuilder = SpannableStringBuilder().apply {
            append(LeanplumVariables.termsText)
        }
        binding.bTermsPolicyTv.apply {
            text =
                termsBuilder.setTermsAndPrivacySpanClick(
                    LeanplumVariables.underlineText.split(", "),
                    requireContext()
                )
            movementMethod = LinkMovementMethod.getInstance()
        }

        // As in the video layout, listeners come first and then subscribeUi.
        setupControlListeners()
        subscribeUi()
    }

    /**
     * Collects two view model flows only while the view is at least STARTED. repeatOnLifecycle
     * cancels both collectors on stop and relaunches them on the next start, and the view
     * lifecycle scope ends them when the view is destroyed. Each flow gets its own child launch
     * because collect suspends and would otherwise block the other.
     */
    private fun subscribeUi() {
        viewLifecycleOwner.lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                with(viewModel) {
                    // handle any authentication error
                    launch {
                        // Each non-null signUpError is shown and then reported through
                        // errorMessageHandled; a null error does nothing.
                        uiState.collect { uiState ->
                            uiState.signUpError?.let { error ->
                                showMessage(message = error)
                                errorMessageHandled()
                            }
                        }
                    }
                    launch {
                        // Clears the shared map first so entries left by earlier calls are not
                        // sent with the registration event. Afterwards the map keeps signupSource.
                        loginSuccess.collect { success ->
                            leanplumParams.clear()
                            leanplumParams["signupSource"] = success.signUpSource
                            analytics.logEvent(
                                EventCategory.ONBOARDING,
                                ActionEvent.SUCCESSFUL_REGISTRATION.eventName,
                                leanplumParams
                            )
                            // Logged with no parameters and only to the Google Analytics provider.
                            analytics.logEvent(
                                EventCategory.ONBOARDING,
                                ActionEvent.REGISTERED_USER.eventName,
                                null,
                                setOf(AnalyticsProvider.GOOGLE_ANALYTICS)
                            )

                            // New users go on to the onboarding paywall. Existing users start
                            // MainActivity, and the host activity is finished so back does not
                            // return here.
                            if (success.newUserCreated) {
                                navigate(LandingFragmentDirections.landingToOnboardingPaywall())
                            } else {
                                startActivity(
                                    Intent(
                                        requireActivity(),
                                        MainActivity::class.java
                                    )
                                )
                                requireActivity().finish()
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Variant "C" sets only button texts, the shared text views and the carousel. It does not call
     * subscribeUi, so sign-in results are not collected on this layout, and its buttons only log
     * and navigate.
     */
    private fun displayCLandingPage() {
        binding.aCl.goneIfNot(false)
        binding.bCl.goneIfNot(false)
        binding.cCl.goneIfNot(true)

        binding.cLoginBtn.text = LeanplumVariables.loginButtonText
        binding.cSignUpBtn.text = LeanplumVariables.signupButtonText

        // Setup text view display
        val interestBuilder = SpannableStringBuilder().apply {
            append(LeanplumVariables.followFamilyText).append(" ")
                .append(LeanplumVariables.followFamilyActionText).setSpan(
                    StyleSpan(Typeface.BOLD),
                    LeanplumVariables.followFamilyText.length,
                    this.length,
                    0
                )
        }
        binding.cLookingFamilyTv.text = interestBuilder
        val termsBuilder = SpannableStringBuilder().apply {
            append(LeanplumVariables.termsText)
        }
        binding.cTermsPolicyTv.apply {
            text =
                termsBuilder.setTermsAndPrivacySpanClick(
                    LeanplumVariables.underlineText.split(", "),
                    requireContext()
                )
            movementMethod = LinkMovementMethod.getInstance()
        }

        setupCViewPager()
        setupCListeners()
    }

    private fun setupCViewPager() {
        // The view model parses the remote welcomeCarousel value. The resulting list feeds both
        // the adapter and the tab dot colors.
        val welcomeCarouselList =
            viewModel.getSerializedContent(LeanplumVariables.welcomeCarousel)
        val cLandingPagerAdapter = CLandingPagerAdapter(welcomeCarouselList)
        binding.apply {
            cViewPager.adapter = cLandingPagerAdapter
            // The configure callback is empty, so the mediator creates one text-less tab per page,
            // used only as a dot.
            TabLayoutMediator(cTabLayout, cViewPager) { _, _ -> }.attach()
        }
        binding.cTabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            // Picks the selected dot from the textColor of the page at the tab's position, using
            // position 0 if the tab is null.
            override fun onTabSelected(tab: TabLayout.Tab?) {
                tab?.view?.background =
                    ContextCompat.getDrawable(
                        requireContext(),
                        getTabIndicatorColor(
                            welcomeCarouselList[tab?.position ?: 0].textColor
                        )
                    )
            }

            // An unselected tab goes back to the default dot.
            override fun onTabUnselected(tab: TabLayout.Tab?) {
                tab?.view?.background =
                    ContextCompat.getDrawable(
                        requireContext(),
                        R.drawable.landing_default_dot
                    )
            }

            override fun onTabReselected(tab: TabLayout.Tab?) {}
        })
    }

    /**
     * Only the exact value "snow" gives the white dot; null or any other value gives the black
     * one.
     */
    private fun getTabIndicatorColor(itemTextColor: String?): Int {
        return if (itemTextColor == "snow") {
            R.drawable.landing_page_white_selected_dot
        } else {
            R.drawable.black_selected_dot
        }
    }

    /**
     * Always puts isJohoOnboarding in the shared map, but logs the welcome screen view only when
     * the host activity's intent has extras. timedOut defaults to false, and screenViewed is added
     * only when present. After logging, the map is reset to just isJohoOnboarding. With no extras,
     * that entry stays and is sent with the next event logged from the map.
     */
    private fun trackScreen() {
        val bundle = activity?.intent?.extras
        leanplumParams["isJohoOnboarding"] = true
        if (bundle != null) {
            leanplumParams["timedOut"] = bundle.getBoolean("timedOut", false);
            val navigateTo = bundle.getString("screenViewed")
            if (navigateTo != null) {
                leanplumParams["screenViewed"] = navigateTo
            }
            analytics.trackScreenView(
                EventCategory.ONBOARDING,
                ScreenEvent.WELCOME.eventName,
                leanplumParams
            )
            leanplumParams.clear()
            leanplumParams["isJohoOnboarding"] = true
        }
    }

    /**
     * On success, the access token is sent to authenticate as a Facebook payload with
     * doNotCreateUser false and the Leanplum device id. Cancel and error do nothing.
     */
    private fun registerFacebookCallback() {
        LoginManager.getInstance().registerCallback(
            callbackManager,
            object : FacebookCallback<LoginResult> {
                override fun onSuccess(result: LoginResult) {
                    val token = result.accessToken.token
                    viewModel.authenticate(
                        AuthenticationPayload(
                            authProviderType = AuthenticationProvider.FACEBOOK.providerName,
                            authProviderAccessToken = token,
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

    /**
     * A null account, or one without an id token, is still passed on, with an empty string as the
     * token.
     */
    private fun processGoogleSignInAccount(account: GoogleSignInAccount?) {
        viewModel.authenticate(
            payload = AuthenticationPayload(
                authProviderType = AuthenticationProvider.GOOGLE.providerName,
                authProviderAccessToken = account?.idToken ?: "",
                doNotCreateUser = false,
                deviceId = Leanplum.getDeviceId()
            ),
            loginSource = "google"
        )
    }

    /**
     * Each handler follows one order: add a key whose value is the variant string, log the event,
     * clear the map, then act. Clearing before acting keeps that key out of any later event.
     */
    private fun setupVideoListeners() {
        binding.aGoogleBtn.clickWithDebounce {
            leanplumParams["googleSignupFromScreen"] = LeanplumVariables.welcomeTest
            analytics.logEvent(
                EventCategory.ONBOARDING,
                ActionEvent.SIGN_UP_WITH_GOOGLE_BUTTON.eventName,
                leanplumParams
            )
            leanplumParams.clear()
            // Opens the Google sign-in screen; its result returns through googleSignInLauncher.
            googleSignInLauncher.launch(googleSignIn.getClient().signInIntent)
        }
        // If you are looking for family field
        binding.aLookingFamilyTv.clickWithDebounce {
            leanplumParams["openLookingFamilyFromScreen"] = LeanplumVariables.welcomeTest
            analytics.logEvent(
                EventCategory.ONBOARDING,
                ActionEvent.FOLLOWER_INSTRUCTIONS_SCREEN_VIEW.eventName, leanplumParams
            )
            leanplumParams.clear()
            navigate(LandingFragmentDirections.landingToFollowFamily())
        }
        // Join field
        binding.aJoinBtn.clickWithDebounce {
            leanplumParams["openRegisterFromScreen"] = LeanplumVariables.welcomeTest
            analytics.logEvent(
                EventCategory.ONBOARDING,
                ActionEvent.WELCOME_CREATE_BUTTON.eventName,
                leanplumParams
            )
            leanplumParams.clear()
            navigate(LandingFragmentDirections.landingToAccountCreation())
        }
        // Have an account field
        binding.aHaveAccount.clickWithDebounce {
            leanplumParams["openLoginFromScreen"] = LeanplumVariables.welcomeTest
            analytics.logEvent(
                EventCategory.ONBOARDING, ActionEvent.OPEN_LOG_IN_BUTTON.eventName, leanplumParams
            )
            leanplumParams.clear()
            navigate(LandingFragmentDirections.landingToLogin())
        }
        // Terms of service and policy
        binding.aTermsPolicyTv.clickWithDebounce {
            leanplumParams["openTermsPrivacyFromScreen"] = LeanplumVariables.welcomeTest
            analytics.logEvent(
                EventCategory.ONBOARDING,
                ActionEvent.TERMS_AND_POLICY.eventName,
                leanplumParams
            )
            leanplumParams.clear()
            // Opens the terms page in whichever app handles ACTION_VIEW for that URI.
            startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("https://app.example/terms")))
        }
    }

    /**
     * Same handlers as the video layout, bound to the b views and logging the same event names.
     */
    private fun setupControlListeners() {
        // If you are looking for the field
        binding.bLookingFamilyTv.clickWithDebounce {
            leanplumParams["openLookingFamilyFromScreen"] = LeanplumVariables.welcomeTest
            analytics.logEvent(
                EventCategory.ONBOARDING,
                ActionEvent.FOLLOWER_INSTRUCTIONS_SCREEN_VIEW.eventName,
                leanplumParams
            )
            leanplumParams.clear()
            navigate(LandingFragmentDirections.landingToFollowFamily())
        }

        // Google sign in field
        binding.bGoogleBtn.clickWithDebounce {
            leanplumParams["googleSignupFromScreen"] = LeanplumVariables.welcomeTest
            analytics.logEvent(
                EventCategory.ONBOARDING,
                ActionEvent.SIGN_UP_WITH_GOOGLE_BUTTON.eventName,
                leanplumParams
            )
            leanplumParams.clear()
            googleSignInLauncher.launch(googleSignIn.getClient().signInIntent)
        }
        // Join field
        binding.bJoinBtn.clickWithDebounce {
            leanplumParams["openRegisterFromScreen"] = LeanplumVariables.welcomeTest
            analytics.logEvent(
                EventCategory.ONBOARDING, ActionEvent.WELCOME_CREATE_BUTTON.eventName, leanplumParams
            )
            leanplumParams.clear()
            navigate(LandingFragmentDirections.landingToAccountCreation())
        }
        // Have an account field
        binding.bHaveAccount.clickWithDebounce {
            leanplumParams["openLoginFromScreen"] = LeanplumVariables.welcomeTest
            analytics.logEvent(
                EventCategory.ONBOARDING, ActionEvent.OPEN_LOG_IN_BUTTON.eventName, leanplumParams
            )
            leanplumParams.clear()
            navigate(LandingFragmentDirections.landingToLogin())
        }
        // Terms of service and policy
        binding.bTermsPolicyTv.clickWithDebounce {
            leanplumParams["openTermsPrivacyFromScreen"] = LeanplumVariables.welcomeTest
            analytics.logEvent(
                EventCategory.ONBOARDING,
                ActionEvent.TERMS_AND_POLICY.eventName,
                leanplumParams
            )
            leanplumParams.clear()
            startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("https://app.example/terms")))
        }
    }

    /**
     * In C, cSignUpBtn logs JOIN_US_SCREEN_VIEW and opens the join-us screen instead of account
     * creation. There is no Google button.
     */
    private fun setupCListeners() {
        // If you are looking for the field
        binding.cLookingFamilyTv.clickWithDebounce {
            leanplumParams["openLookingFamilyFromScreen"] = LeanplumVariables.welcomeTest
            analytics.logEvent(
                EventCategory.ONBOARDING,
                ActionEvent.FOLLOWER_INSTRUCTIONS_SCREEN_VIEW.eventName,
                leanplumParams
            )
            leanplumParams.clear()
            navigate(LandingFragmentDirections.landingToFollowFamily())
        }
        // Join field
        binding.cSignUpBtn.clickWithDebounce {
            leanplumParams["openRegisterFromScreen"] = LeanplumVariables.welcomeTest
            analytics.logEvent(
                EventCategory.ONBOARDING, ActionEvent.JOIN_US_SCREEN_VIEW.eventName, leanplumParams
            )
            leanplumParams.clear()
            navigate(LandingFragmentDirections.landingToJoinUs())
        }
        // Have an account field
        binding.cLoginBtn.clickWithDebounce {
            leanplumParams["openLoginFromScreen"] = LeanplumVariables.welcomeTest
            analytics.logEvent(
                EventCategory.ONBOARDING, ActionEvent.OPEN_LOG_IN_BUTTON.eventName, leanplumParams
            )
            leanplumParams.clear()
            navigate(LandingFragmentDirections.landingToLogin())
        }
        // Terms of service and policy
        binding.cTermsPolicyTv.clickWithDebounce {
            leanplumParams["openTermsPrivacyFromScreen"] = LeanplumVariables.welcomeTest
            analytics.logEvent(
                EventCategory.ONBOARDING,
                ActionEvent.TERMS_AND_POLICY.eventName,
                leanplumParams
            )
            leanplumParams.clear()
            startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("https://app.example/terms")))
        }
    }

    /**
     * resume and suspend pair with onResume and onPause, while onStart and onStop call start and
     * stopPlayback. All four skip the video outside the video layout.
     */
    override fun onResume() {
        super.onResume()
        if (isVideoLanding) {
            binding.aVideo.resume()
        }
    }

    override fun onPause() {
        if (isVideoLanding) {
            binding.aVideo.suspend()
        }
        super.onPause()
    }

    override fun onStart() {
        super.onStart()
        // On the first start, this follows the start call from displayVideoLanding. On later
        // starts, it restarts playback after onStop's stopPlayback.
        if (isVideoLanding) {
            binding.aVideo.start()
        }
    }

    override fun onStop() {
        if (isVideoLanding) {
            binding.aVideo.stopPlayback()
        }
        super.onStop()
    }

    /**
     * Compared against LeanplumVariables.welcomeTest in handleLandingPage, the only place in this
     * class that reads them.
     */
    companion object {
        const val A_LANDING_PAGE = "A"
        const val B_LANDING_PAGE = "B"
        const val C_LANDING_PAGE = "C"
    }
}
