package com.melmelin.util

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Define on the basis of Journals's subscription status
 */
@Parcelize
enum class SubscriptionStatus : Parcelable {
    MELMELIN_PLUS, NOT_MELMELIN_PLUS;
}
