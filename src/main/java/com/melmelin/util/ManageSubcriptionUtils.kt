/*
 * Builds subscription display text: a term label taken from a length in days or from a calendar
 * unit and amount, and an expiry or billing line reformatted from a short date string. An Activity
 * extension shows a short toast, defaulting to a try-again message.
 */
package com.melmelin.util

import android.app.Activity
import android.content.Context
import android.widget.Toast
import com.melmelin.R
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Locale

const val YEAR_CALENDAR_UNIT = "YEAR"
const val MONTH_CALENDAR_UNIT = "Month"
const val N_YEAR_SUBSCRIPTION = "%s year subscription"
const val N_MONTH_SUBSCRIPTION = "%s month subscription"
const val N_WEEK_SUBSCRIPTION = "%s week subscription"
const val ONE_MONTH_SUBSCRIPTION = "1 month subscription"
const val ONE_YEAR_SUBSCRIPTION = "1 year subscription"
const val MONTHLY = "Monthly"
const val YEARLY = "Yearly"

/**
 * A day count outranks calendarUnit and amount: 730 gives 2 year subscription, 90 gives 3 month
 * subscription, and 45 gives 6 week subscription because integer division drops remainders; 0
 * gives 0 year subscription.
 */
fun getTermDisplay(
    calendarUnit: String?,
    amount: Int?,
    isGiftSubscription: Boolean,
    membershipLengthDays: Int?
): String = when {
    membershipLengthDays != null -> when {
        membershipLengthDays % 365 == 0 -> N_YEAR_SUBSCRIPTION.format(
            membershipLengthDays / 365
        )
        membershipLengthDays % 30 == 0 -> N_MONTH_SUBSCRIPTION.format(
            membershipLengthDays / 30
        )
        else -> N_WEEK_SUBSCRIPTION.format(membershipLengthDays / 7)
    }
    // The match against Month is case-sensitive, so YEAR, null or any other unit falls through to
    // the yearly labels.
    calendarUnit == MONTH_CALENDAR_UNIT -> when {
        amount != null -> N_MONTH_SUBSCRIPTION.format(amount)
        isGiftSubscription -> ONE_MONTH_SUBSCRIPTION
        else -> MONTHLY
    }
    // fallback
    isGiftSubscription -> ONE_YEAR_SUBSCRIPTION
    else -> YEARLY
}

fun Activity.showErrorMessage(resource: Int = R.string.toast_tryAgain) {
    Toast.makeText(this, resource, Toast.LENGTH_SHORT).show()
}

/**
 * Parses the input as dd MMM yyyy and reprints it as MMMM d, yyyy, both in the default locale. The
 * expires-on label is prefixed for gifts and the next-billing label otherwise. A null input gives
 * the unknown-date string.
 */
fun Context.getLongFormatDate(expiryDateDisplay: String?, isGiftSubscription: Boolean): String {
    val simpleDate = SimpleDateFormat("dd MMM yyyy", Locale.getDefault())
    val longDate = SimpleDateFormat("MMMM d, yyyy", Locale.getDefault())
    // The ParseException fallback below always uses the next-billing label, even for gift
    // subscriptions.
    return try {
        expiryDateDisplay?.let {
            val parsedDate = simpleDate.parse(expiryDateDisplay)
            val longDateDisplay = parsedDate?.let { date -> longDate.format(date) }
            "${
            resources.getString(
                if (isGiftSubscription) R.string.expires_on else R.string.label_next_billing_date
            )
            } $longDateDisplay"
        } ?: getString(
            R.string.expiry_date_display_unknown
        )
    } catch (e: ParseException) {
        // Unparseable date: show the raw value instead
        "${resources.getString(R.string.label_next_billing_date)} $expiryDateDisplay"
    }
}
