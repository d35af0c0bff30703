/*
 * Shows a subscription paywall with monthly and yearly plans, a benefits list and a terms link.
 * Prices, loading state and benefits come from PaywallViewModel's uiState. onCreate fills
 * leanplumParams and then runs trackScreen, initViews and initListeners in that order. The same
 * map is sent with the screen view and with each plan tap, and it keeps the last chosen plan. A
 * tap fetches Qonversion user info and then collects purchase events; a success calls
 * viewModel.confirmSubscription, and the subscriptionConfirmed emission logs an event and opens a
 * dialog that leads to MainActivity.
 */
package com.melmelin.feature.paywall

import android.content.Intent
import android.os.Bundle
import android.text.SpannableString
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.util.Log
import android.view.View
import android.view.ViewGroup
import androidx.activity.viewModels
import androidx.browser.customtabs.CustomTabsIntent
import androidx.core.net.toUri
import androidx.core.view.ViewCompat
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat
import androidx.lifecycle.lifecycleScope
import com.bumptech.glide.Glide
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.qonversion.android.sdk.Qonversion
import com.qonversion.android.sdk.dto.QUser
import com.qonversion.android.sdk.dto.QonversionError
import com.qonversion.android.sdk.listeners.QonversionUserCallback
import com.melmelin.MainActivity
import com.melmelin.R
import com.melmelin.common.analytics.Analytics
import com.melmelin.common.analytics.AnalyticsProvider
import com.melmelin.common.analytics.tracking.event.ActionEvent
import com.melmelin.common.analytics.tracking.event.EventCategory
import com.melmelin.common.analytics.tracking.event.ScreenEvent
import com.melmelin.databinding.ActivityPaywallBinding
import com.melmelin.extension.QonversionEvent
import com.melmelin.extension.clickWithDebounce
import com.melmelin.extension.goneIfNot
import com.melmelin.extension.onPurchase
import dagger.hilt.android.AndroidEntryPoint
import java.util.regex.Pattern
import javax.inject.Inject
import kotlinx.coroutines.launch

@AndroidEntryPoint
class PaywallActivity: Hilt_PaywallActivity() {

    companion object {
        private const val TERMS_URL = "https://app.example/terms"
        /**
         * The word boundaries anchor the match at the "T" and the final "s", so a longer word
         * containing the phrase is not linked.
         */
        private val TERMS_LINK_PATTERN = Pattern.compile("\\bTerms & conditions\\b")
    }

    @Inject
    lateinit var analytics: Analytics

    /**
     * The screen view and the plan events share this one instance. After a monthly tap followed by
     * a yearly tap, "MelmelinPlusSubscription" holds "yearly".
     */
    private val leanplumParams = mutableMapOf<String, Any>()

    private lateinit var binding: ActivityPaywallBinding
    private val viewModel by viewModels<PaywallViewModel>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The app draws behind the system bars here, so the insets listener in initListeners has
        // to add the bottom margin back.
        WindowCompat.setDecorFitsSystemWindows(window, false)
        binding = ActivityPaywallBinding.inflate(layoutInflater)
        setContentView(binding.root)
        leanplumParams.apply {
            // A caller that omits the extra gets true. Only an explicit false records false.
            put("memorieslimit", intent.getBooleanExtra("memoriesLimit", true))
        }

        // This runs after the map is filled so the screen view carries "memorieslimit".
        trackScreen()
        initViews()
        initListeners()
    }

    private fun trackScreen() {
        analytics.trackScreenView(
            category = EventCategory.PAYWALL,
            name = ScreenEvent.SUBSCRIPTION_SCREEN_VIEW.eventName,
            params = leanplumParams
        )
    }

    private fun initViews() {
        val paywallAdapter = PaywallAdapter(R.drawable.ic_melmelin_check)
        binding.benefitRv.adapter = paywallAdapter
        // Starts the uiState and subscriptionConfirmed collectors in lifecycleScope, so they stop
        // when the activity is destroyed.
        subscribeUi(paywallAdapter)

        val termsAndConditionsText = SpannableString(getString(R.string.paywall_terms_and_conditions))
        val matcher = TERMS_LINK_PATTERN.matcher(termsAndConditionsText)
        // Every match of the phrase gets its own ClickableSpan over start..end. If the string has
        // no match, the text shows with no link.
        while(matcher.find()) {
            termsAndConditionsText.setSpan(object: ClickableSpan() {
                override fun onClick(view: View) {
                    val customTabIntent = CustomTabsIntent.Builder().build()
                    customTabIntent.launchUrl(this@PaywallActivity, TERMS_URL.toUri())
                }
            }, matcher.start(), matcher.end(), 0)
        }
        binding.termsAndConditionsButton.text = termsAndConditionsText
        // Without LinkMovementMethod the TextView does not pass taps to the ClickableSpan.
        binding.termsAndConditionsButton.movementMethod = LinkMovementMethod.getInstance()

        Glide.with(this)
            .load(R.drawable.paywall_image)
            .into(binding.paywallImage)
    }

    private fun initListeners() {
        binding.dismissButton.clickWithDebounce { finish() }
        binding.paywallMonthlyButton.clickWithDebounce {
            // The plan is written into the map before logging so PURCHASE_SUBSCRIPTION carries it.
            leanplumParams["MelmelinPlusSubscription"] = "monthly"
            analytics.logEvent(
                category = EventCategory.PAYWALL,
                name = ActionEvent.PURCHASE_SUBSCRIPTION.eventName,
                params = leanplumParams
            )
            // This goes only to Google Analytics, with no params. It is logged when the button is
            // tapped, before any purchase result exists.
            analytics.logEvent(
                category = EventCategory.PAYWALL,
                name = ActionEvent.SUBSCRIPTION_PURCHASED.eventName,
                params = null,
                provider = setOf(AnalyticsProvider.GOOGLE_ANALYTICS)
            )
            // startPurchaseFlow is a suspend function, so it is launched in a coroutine. The
            // argument is the product id passed to onPurchase.
            lifecycleScope.launch {
                startPurchaseFlow("monthly_tinybeansplus_7.99")
            }
        }
        binding.paywallYearlyButton.clickWithDebounce {
            leanplumParams["MelmelinPlusSubscription"] = "yearly"
            analytics.logEvent(
                category = EventCategory.PAYWALL,
                name = ActionEvent.PURCHASE_SUBSCRIPTION.eventName,
                params = leanplumParams
            )
            analytics.logEvent(
                category = EventCategory.PAYWALL,
                name = ActionEvent.SUBSCRIPTION_PURCHASED.eventName,
                params = null,
                provider = setOf(AnalyticsProvider.GOOGLE_ANALYTICS)
            )
            lifecycleScope.launch {
                startPurchaseFlow("yearly_tinybeansplus_74.99")
            }
        }
        // Keep the content above the system bars when drawing edge to edge
        ViewCompat.setOnApplyWindowInsetsListener(window.decorView.rootView) { _, insets ->
            val p = binding.root.layoutParams as ViewGroup.MarginLayoutParams
            // Only the bottom value is used. The top margin stays 0, so the content still draws
            // under the status bar. Returning insets passes them on unconsumed.
            val navBar = insets.getInsets(WindowInsetsCompat.Type.systemBars())
            p.setMargins(
                0,
                0,
                0,
                navBar.bottom
            )
            binding.root.layoutParams = p
            insets
        }
    }

    private suspend fun startPurchaseFlow(product: String) {
        // The callback-based userInfo call makes sure a Qonversion user can be fetched before the
        // purchase starts.
        Qonversion.shared.userInfo(object: QonversionUserCallback {
            override fun onError(error: QonversionError) {
                showPurchaseFailedDialog()
                // On a user-info error the purchase is not attempted. The view model is asked to
                // fetch user info again so a later tap can succeed.
                viewModel.setQonversionUserInfo()
            }

            override fun onSuccess(user: QUser) {
                // The callback runs outside a coroutine, so a new lifecycleScope coroutine is
                // needed to collect the onPurchase flow.
                lifecycleScope.launch {
                    Qonversion.shared.onPurchase(this@PaywallActivity, product).collect {
                        when (it) {
                            is QonversionEvent.PurchaseSuccess -> {
                                // Confirmation does not return here directly. Its result arrives
                                // through subscriptionConfirmed, which subscribeUi collects.
                                viewModel.confirmSubscription(product)
                            }
                            is QonversionEvent.PurchaseFailed -> {
                                showPurchaseFailedDialog()
                            }
                        }
                    }
                }
            }
        })
    }

    private fun subscribeUi(paywallAdapter: PaywallAdapter) {
        lifecycleScope.launch {
            // Each emission refreshes the price labels, the loading indicator and the benefits
            // list together.
            viewModel.uiState.collect {
                Log.d("PaywallActivity", "subscribeUi: $it")
                // When products is null, the buttons keep their current text. The price labels
                // change only once products arrive.
                it.products?.let { products ->
                    binding.paywallMonthlyButton.text = getString(
                        R.string.paywall_monthly_text,
                        products.monthly?.prettyPrice
                    )
                    binding.paywallYearlyButton.text = getString(
                        R.string.paywall_yearly_text,
                        products.yearly?.prettyPrice,
                        products.getYearlyDiscount()
                    )
                }
                binding.loadingPb.goneIfNot(it.loading)
                paywallAdapter.submitList(it.benefits)
            }
        }

        lifecycleScope.launch {
            // Each confirmation logs SUBSCRIPTION_STARTED under the ONBOARDING category, only to
            // AppsFlyer, and then shows the success dialog.
            viewModel.subscriptionConfirmed.collect {
                analytics.logEvent(
                    category = EventCategory.ONBOARDING,
                    name = ActionEvent.SUBSCRIPTION_STARTED.eventName,
                    provider = setOf(AnalyticsProvider.APPSFLYER)
                )
                showSubscriptionDialog()
            }
        }
    }

    private fun showSubscriptionDialog() {
        MaterialAlertDialogBuilder(this).setMessage("Your subscription purchase was successful")
            .setPositiveButton(R.string.ok) { dialog, which ->
                val intent = Intent(this@PaywallActivity, MainActivity::class.java).apply {
                    // With CLEAR_TOP, if MainActivity is already in the task, the activities above
                    // it are removed and the user returns there.
                    addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_NEW_TASK)
                }
                startActivity(intent)
            }
            .show()
    }

    private fun showPurchaseFailedDialog() {
        MaterialAlertDialogBuilder(this)
            .setTitle(com.melmelin.R.string.uh_oh)
            .setMessage(com.melmelin.R.string.there_was_an_error_processing_your_purchase)
            .setPositiveButton(com.melmelin.R.string.ok) { dialog, which ->
                dialog.dismiss()
            }.show()
    }

}
