package com.melmelin.util

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Define on the basis of user's subscription status and it's roles on particular journal
 */
@Parcelize
enum class SubscriptionType : Parcelable {
    /**
     * These values describe a role on one journal, so the same user can hold different values
     * across journals.
     */
    SUBSCRIBED_USER,        // Active subscriber
    SUBSCRIPTION_OWNER,     // Subscription owner
    SHARED_SUBSCRIBER,      // Old premium user invited to journal
    PREMIUM_LIFETIME,
    PREMIUM,
    FREE_USER,              // No active subscription
    TEMP,                   //Any active subscription scheme under trial
    GIFT_SUBSCRIPTION;      //Active Gifted Subscription
}
