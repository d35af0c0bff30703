/*
 * Shows the gift-card screen, where the user can buy a gift card in a browser tab or redeem one.
 * On view creation it asks the view model to check the subscription, builds the contact text,
 * wires listeners, then collects UI state into isUserPremium. The redeem click reads that flag:
 * premium users get the already-premium container, and other users go to the redeem screen. The
 * toolbar back arrow swaps the containers back, or goes to the more screen when the main container
 * is showing.
 */
package com.melmelin.feature.gifting

import android.content.Context
import android.graphics.Typeface
import android.net.Uri
import android.os.Bundle
import android.text.Spanned
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.browser.customtabs.CustomTabsIntent
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import com.safedk.android.utils.Logger
import com.melmelin.MainActivity
import com.melmelin.R
import com.melmelin.common.analytics.Analytics
import com.melmelin.common.analytics.tracking.event.ActionEvent
import com.melmelin.common.analytics.tracking.event.EventCategory
import com.melmelin.databinding.FragmentGiftCardsBinding
import com.melmelin.extension.clickWithDebounce
import com.melmelin.extension.goneIfNot
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch

@AndroidEntryPoint
class GiftCardFragment : Hilt_GiftCardFragment<FragmentGiftCardsBinding>() {
    @Inject
    lateinit var analytics: Analytics

    private val viewModel: GiftCardViewModel by viewModels()
    /**
     * Mirrors the latest uiState value and stays false until the first emission, so an early
     * redeem tap takes the non-premium path.
     */
    private var isUserPremium = false

    override fun createViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): FragmentGiftCardsBinding {
        return FragmentGiftCardsBinding.inflate(inflater, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The check is requested before subscribeUi starts collecting, and its result reaches this
        // fragment through uiState.
        viewModel.checkUserSubscription()
        initViews()
        initListeners()
        subscribeUi()
    }

    private fun initViews() {
        val spannable = SpannableStringBuilder()
        val theme = requireContext().theme
        val beluga = TypedValue()
        // resolveRefs is true, so the attributes resolve to colour resource ids, which
        // ContextCompat.getColor turns into actual colours below.
        theme.resolveAttribute(R.attr.belugaLentilMidGreyBeanColor, beluga, true)
        val black = TypedValue()
        theme.resolveAttribute(R.attr.blackLightGreyBeanColor, black, true)

        val belugaSpan = ForegroundColorSpan(ContextCompat.getColor(requireContext(), beluga.resourceId))
        // Each span runs from the length before an append to the length after it: a 30-character
        // message gets span 0..30, and the next segment starts at 30.
        var start = spannable.length
        spannable.append(resources.getString(R.string.apply_gift_card_contact_message))
        spannable.setSpan(belugaSpan, start, spannable.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)

        val blackSpan = ForegroundColorSpan(ContextCompat.getColor(requireContext(), black.resourceId))
        start = spannable.length
        val styleSpan = StyleSpan(Typeface.BOLD)
        val styleStart = spannable.length
        // The leading space separates the bold segment from the message, and both the bold and
        // colour spans cover it.
        spannable.append(" " + getString(R.string.info_melmelin))
        spannable.setSpan(styleSpan, styleStart, spannable.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
        spannable.setSpan(blackSpan, start, spannable.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
        binding.applyContactTv.text = spannable
    }

    /**
     * Reselecting the nav item with id more navigates to that destination; this is skipped when
     * the host activity is not MainActivity.
     */
    private fun initListeners() {
        (activity as? MainActivity)?.onNavItemReselected
            ?.onEach { id ->
                if (id == R.id.more) {
                    findNavController().navigate(R.id.more)
                }
            }
            ?.launchIn(viewLifecycleOwner.lifecycleScope)
        binding.giftCardsToolbar.setNavigationOnClickListener {
            if (binding.premiumContainer.isVisible) // back from the already-premium container
                toggleAlreadyPremiumContainer(false)
            else {
                findNavController().navigate(R.id.more)
            }
        }

        binding.purchaseBtn.clickWithDebounce {
            // Params are cleared before each log so that entries from an earlier event are not
            // sent along.
            leanplumParams.clear()
            analytics.logEvent(
                EventCategory.GIFT_CARD,
                ActionEvent.BUY_GIFT_CARD_BUTTON.eventName,
                leanplumParams
            )
            openBrowserTab("https://giftshop.example/gift/purchase")
        }

        binding.redeemBtn.clickWithDebounce {
            leanplumParams.clear()
            analytics.logEvent(
                EventCategory.GIFT_CARD,
                if (isUserPremium) ActionEvent.REDEEM_GIFT_PAID_SUBSCRIBER.eventName
                else ActionEvent.REDEEM_GIFT_CARD_BUTTON.eventName,
                leanplumParams
            )

            // Premium users see the already-premium container in place of the redeem screen, and
            // the back arrow undoes this.
            if (isUserPremium) {
                toggleAlreadyPremiumContainer(true)
            } else {
                findNavController().navigate(
                    GiftCardFragmentDirections.giftToRedeemCard()
                )
            }
        }
    }

    private fun subscribeUi() {
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.uiState.collect {
                isUserPremium = it.isUserPremium
            }
        }
    }

    private fun openBrowserTab(url: String?) {
        // A null url opens nothing.
        url?.let {
            val tabsIntent = CustomTabsIntent.Builder().build()
            safedk_CustomTabsIntent_launchUrl_46a735ad316dd66561bc1347435a4f91(tabsIntent, requireContext(), Uri.parse(it))
        }
    }

    private fun toggleAlreadyPremiumContainer(show: Boolean) {
        // Exactly one container is visible: show=true hides the main container and reveals the
        // premium one.
        binding.mainContainer.goneIfNot(!show)
        binding.premiumContainer.goneIfNot(show)
    }

    companion object {
        /**
         * Logs the call, then launches the tab only when uri is non-null.
         */
        @JvmStatic
        fun safedk_CustomTabsIntent_launchUrl_46a735ad316dd66561bc1347435a4f91(intent: CustomTabsIntent, context: Context, uri: Uri?) {
            Logger.d("SafeDK-Special|SafeDK: Call> Landroidx/browser/customtabs/CustomTabsIntent;->launchUrl(Landroid/content/Context;Landroid/net/Uri;)V")
            if (uri == null) {
                return
            }
            intent.launchUrl(context, uri)
        }
    }
}
