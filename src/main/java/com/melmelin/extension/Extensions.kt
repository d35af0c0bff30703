/*
 * Top-level Kotlin extensions and helper functions shared across the app, each working on its own
 * arguments with no shared state. They cover list trimming by API level, filtering of crash
 * reports, view sizing and corner shape, screen-ratio checks, and string validation.
 * Onboarding-card helpers and subscription checks call a repository and branch on whether it
 * returns Resource.Success or Resource.Error. The last helper makes chosen words in a
 * SpannableStringBuilder into clickable, underlined links.
 */
package com.melmelin.extension

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.util.DisplayMetrics
import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.view.WindowMetrics
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import com.google.android.material.imageview.ShapeableImageView
import com.google.android.material.shape.CornerFamily
import com.melmelin.MainActivity
import com.melmelin.R
import com.melmelin.data.network.common.Resource
import com.melmelin.data.network.serializer.Serializer
import com.melmelin.domain.model.CLandingSlides
import com.melmelin.domain.model.OnboardingStep
import com.melmelin.domain.repository.OnboardingCardsRepository
import com.melmelin.domain.repository.SubscriptionRepository
import com.melmelin.model.GetLegacyPremiumResponse
import com.melmelin.model.UserSubscriptionResponse
import io.sentry.SentryEvent
import io.sentry.protocol.SentryException
import java.net.URL

/**
 * Reads through getValue on the returned map yield null for missing keys instead of throwing;
 * plain get and [] still return null as usual.
 */
fun <K, V> Map<K, V>.defaultNull(): Map<K, V?> = withDefault { null }

/**
 * Trims only on API 30 and below, and only at 1000 or more entries. For example, 1500 ids give the
 * first 999, while 999 ids, or any count on newer releases, come back unchanged.
 */
fun limitRoomEntries(originalList: List<Long>): List<Long> =
    if (android.os.Build.VERSION.SDK_INT <= android.os.Build.VERSION_CODES.R && originalList.size >= 1000) {
        originalList.subList(0, 999) // Take the first 999 items
    } else {
        originalList
    }

/**
 * Returns true only when the exception matches a listed message and the API-level filter allows
 * it. An empty messages list disables ignoring entirely.
 */
fun SentryException.shouldBeIgnored(
    event: SentryEvent,
    sdkInt: String,
    messages: List<String>,
    apiLevels: List<String>,
): Boolean {
        if (messages.isEmpty()) {
            return false
        }

        // A match is exact list membership against either the exception type or the event's
        // message text, not a substring check.
        val errMatches = messages.contains(type) ||
                messages.contains(event.message?.message.toString())
        if (!errMatches) {
            return false
        }

        // Ignore only on the listed API levels, unless every listed level is empty
        if (sdkInt !in apiLevels && apiLevels.isNotEmpty() && !apiLevels.all { it.isEmpty() }) {
            return false
        }
        return true
}

fun View.setAlbumMemorySelectedMargin(context: Context, shouldSetMargin: Boolean) {
    // Views whose layout params don't support margins are left untouched.
    if (this.layoutParams is ViewGroup.MarginLayoutParams) {
        val params = this.layoutParams as ViewGroup.MarginLayoutParams
        if (shouldSetMargin) {
            // getDimension returns pixels as a float, and toInt truncates it before it is applied
            // to all four sides.
            params.setMargins(
                context.resources.getDimension(R.dimen.spacing_large).toInt(),
                context.resources.getDimension(R.dimen.spacing_large).toInt(),
                context.resources.getDimension(R.dimen.spacing_large).toInt(),
                context.resources.getDimension(R.dimen.spacing_large).toInt()
            )
        } else {
            params.setMargins(0,0,0,0)
        }
        // The new margins take effect only after a layout pass, which this requests.
        this.requestLayout()
    }
}

/**
 * Integer division truncates the ratio, so 2400x1080 gives 2 and returns true, while 2000x1080
 * gives 1 and returns false. API 30+ reads current window bounds, and older releases read default
 * display metrics.
 */
fun Activity.isDeviceHeightTwiceWidth(): Boolean {
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
        val windowMetrics: WindowMetrics = this.windowManager.currentWindowMetrics
        if (windowMetrics.bounds.height() / windowMetrics.bounds.width() >= 2) {
            return true
        }
    } else {
        val displayMetrics = DisplayMetrics()
        windowManager.defaultDisplay.getMetrics(displayMetrics)
        val height = displayMetrics.heightPixels
        val width = displayMetrics.widthPixels

        if (height / width >= 2) {
            return true
        }
    }

    return false
}

suspend fun completeOnboardingCard(
    cardId: Long, onboardingCardsRepository: OnboardingCardsRepository
) {
    // The card is dropped from the repository's items only when the server call succeeds, so a
    // failed call leaves it in place.
    val resource = onboardingCardsRepository.markCardCompleted(cardId)

        if (resource is Resource.Success) {
            onboardingCardsRepository.removeItem(cardId)
        }
        if (resource is Resource.Error) {
        }
}

fun isValidLink(input: String): Boolean {
    return try {
        URL(input)
        true
    } catch (e: Exception) {
        false
    }
}

fun getCLandingSlidesFromJson(serializer: Serializer, json: String): CLandingSlides? {
    // Returns null when the adapter parses a JSON null. Malformed JSON surfaces as an exception
    // from Moshi rather than null.
    return serializer.moshi.adapter(CLandingSlides::class.java).fromJson(json)
}

fun isValidHexColor(input: String): Boolean {
    // Requires '#' plus exactly six hex digits, so "#FFF" and "#FF00FF80" are rejected.
    val colorPattern = "^#([0-9A-Fa-f]{6})$".toRegex()
    return colorPattern.matches(input)
}

suspend fun ignoreOnboardingCard(
    card: OnboardingStep, onboardingCardsRepository: OnboardingCardsRepository
) {
    // Like completeOnboardingCard, the card is removed locally only after a successful response. A
    // failure is just logged.
    val resource = onboardingCardsRepository.markCardIgnored(card)

    if (resource is Resource.Success) {
        Log.e("OnboardingCard_SUCCESS", "CARD REMOVED")
        onboardingCardsRepository.removeItem(card.id)
    }
    if (resource is Resource.Error) {
        Log.e("OnboardingCard_FAIL", "CARD REMOVED FAILURE")
    }
}

/**
 * This method returns true if the user is NOT gifted.
 */
suspend fun SubscriptionRepository.isNotGiftedUser(): Boolean {
    val resourceValue = this.getSubscriptions()
    return when (resourceValue) {
        is Resource.Success -> {

            // isGifted must be exactly false: a missing subscription, a null isGifted flag, or an
            // Error all give false.
            val userSubscriptionResponse = resourceValue.data as UserSubscriptionResponse?
            userSubscriptionResponse?.subscription != null && userSubscriptionResponse.subscription?.isGifted == false
        }
        is Resource.Error -> {
            false
        }
    }
}

/**
 * This method returns true if the user has an active melmelin+ plan.
 */
suspend fun SubscriptionRepository.isMelmelinPlusUser(): Boolean {
    var isPlusUser = false
    val resourceValue = this.getSubscriptions()
    when (resourceValue) {
        is Resource.Success -> {

            // Any non-null subscription counts, gifted or not. No other field of it is checked.
            val userSubscriptionResponse = resourceValue.data as UserSubscriptionResponse?
            isPlusUser = (userSubscriptionResponse != null && userSubscriptionResponse.subscription  != null)
        }
        is Resource.Error -> {
            isPlusUser = false
        }
    }
    return isPlusUser
}

/**
 * This method returns true if the user has an legacy premium plan.
 */
suspend fun SubscriptionRepository.isLegacyPremiumUser(): Boolean {
    var isLegacyPremium = false
    val resourceValue = this.getLegacyPremium()
    when (resourceValue) {
        is Resource.Success -> {
            // Uses the legacy-premium endpoint, but the same rule applies: success with a non-null
            // subscription.
            val userSubscriptionResponse = resourceValue.data as GetLegacyPremiumResponse?
            isLegacyPremium = (userSubscriptionResponse != null && userSubscriptionResponse.subscription  != null)
        }
        is Resource.Error -> {
            isLegacyPremium = false
        }
    }
    return isLegacyPremium
}

fun ShapeableImageView.setRoundedCorners(shouldRound: Boolean) {
       // Copies the current shape so other settings stay. Unrounded corners use CUT with size 0,
       // which draws square corners.
       shapeAppearanceModel = shapeAppearanceModel.toBuilder()
            .setAllCorners(
                if (shouldRound) CornerFamily.ROUNDED else CornerFamily.CUT, if (shouldRound) 24f else 0f)
            .build()
}

fun Fragment.uploadFlowRedirect(destination: String) {
    // Pops the current destination first, then switches the bottom tab. Any value other than
    // "homefeed" or "calendar" only navigates up.
    findNavController().navigateUp()
    if (destination == "homefeed") {
        (requireActivity() as MainActivity).changeSelectedDestination(R.id.feed)
    } else if (destination == "calendar") {
        (requireActivity() as MainActivity).changeSelectedDestination(R.id.memories)
    }
}
fun TextView.increaseLineHeightPercent(percentage: Int) {
    // The lineHeight setter exists from API 28, so older releases keep their spacing.
    if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.P) {
        // Integer maths: lineHeight 40 at 15% adds 40*15/100 = 6, giving 46. Repeated calls
        // compound.
        lineHeight += (lineHeight * percentage / 100)
    }
}

fun SpannableStringBuilder.setTermsAndPrivacySpanClick(
    underlineList: List<String>,
    context: Context
): SpannableStringBuilder {
    val termsClick = object : ClickableSpan() {
        override fun onClick(widget: View) {
            context.startActivity(
                Intent(
                    Intent.ACTION_VIEW,
                    Uri.parse("https://photoapp.example/terms")
                )
            )
        }

        // Overrides the default link styling with an underline and grey text.
        override fun updateDrawState(ds: TextPaint) {
            super.updateDrawState(ds)
            ds.isUnderlineText = true
            ds.color = context.getColor(R.color.grey_small_text_color)
        }
    }
    val privacyClick = object : ClickableSpan() {
        override fun onClick(widget: View) {
            context.startActivity(
                Intent(
                    Intent.ACTION_VIEW,
                    Uri.parse("https://photoapp.example/privacy")
                )
            )
        }

        override fun updateDrawState(ds: TextPaint) {
            super.updateDrawState(ds)
            ds.isUnderlineText = true
            ds.color = context.getColor(R.color.grey_small_text_color)
        }
    }

    for (i in underlineList) {
        if (this.contains(i)) {
            val termsStart = this.indexOf(i)
            val termsEnd = termsStart + i.length
            this.setSpan(
                if (i == "terms") termsClick else privacyClick,
                termsStart,
                termsEnd,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }
    }
    return this
}
