/*
 * Sends user properties, named events and screen views to Firebase Analytics. It fetches the
 * FirebaseAnalytics instance for the injected application context on each call instead of keeping
 * it.
 */
package com.melmelin.common.analytics.firebase

import android.content.Context
import android.os.Bundle
import androidx.core.os.bundleOf
import com.google.firebase.analytics.FirebaseAnalytics
import com.melmelin.domain.model.User
import dagger.hilt.android.qualifiers.ApplicationContext
import java.util.concurrent.TimeUnit
import javax.inject.Inject

class GoogleAnalytics @Inject constructor(
    @ApplicationContext val context: Context
) {

    fun setUser(user: User?) {
        provideFirebaseAnalytics().apply {
            setUserProperty("uid", user?.userId.toString())
            setUserProperty("campaign", user?.campaign)
            // Membership is counted in whole days since the user's timestamp, and is 0 when there
            // is no timestamp.
            setUserProperty("membershipDays", membershipDays(user?.timestamp).toString())
        }
    }

    fun logEvent(name: String, values: Map<String, Any?>) {
        // The map entries are spread as pairs into bundleOf, which picks the Bundle type per value
        // and throws for types it cannot store.
        provideFirebaseAnalytics().logEvent(name, bundleOf(*values.toList().toTypedArray()))
    }

    fun sendScreenView(screenName: String, params: Map<String, Any>?) {
        val bundle = Bundle()
        bundle.putString("screenName", screenName)
        // showAds is always added, with a null value.
        bundle.putString("showAds", null)
        // Each extra parameter is stored as its string form, so numbers arrive as text.
        params?.forEach { bundle.putString(it.key, it.value.toString()) }
        provideFirebaseAnalytics().logEvent("openScreen", bundle)
    }

    private fun provideFirebaseAnalytics(): FirebaseAnalytics =
        FirebaseAnalytics.getInstance(context)

    private fun membershipDays(timestamp: Long?): Long {
        if (timestamp == null) {
            return 0
        }
        val diffInMilli = System.currentTimeMillis() - timestamp
        // toDays truncates, so 36 hours gives 1.
        return TimeUnit.MILLISECONDS.toDays(diffInMilli)
    }
}
