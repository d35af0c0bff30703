/*
 * Maps users, screen views and events onto Firebase Analytics user properties and logged events.
 * `prepareAnalytics` must be called before any other method, because every call goes through the
 * `lateinit` instance it sets.
 */
package com.melmelin.analytics

import android.os.Bundle
import com.google.firebase.analytics.FirebaseAnalytics
import com.melmelin.global.Application
import com.melmelin.models.User

class GTMAnalytics {

    companion object {

        /**
         * Reading this before `prepareAnalytics` runs throws
         * `UninitializedPropertyAccessException`.
         */
        private lateinit var firebaseAnalytics: FirebaseAnalytics

        @JvmStatic
        fun prepareAnalytics() {
            firebaseAnalytics = FirebaseAnalytics.getInstance(Application.getInstance())
        }

        fun setUser(user: User?) {
            user?.let {
                // The id and `membershipDays` go through string templates because user properties
                // only take strings.
                firebaseAnalytics.setUserProperty("uid", "${user.id}")
                firebaseAnalytics.setUserProperty("campaign", user.campaign)
                firebaseAnalytics.setUserProperty("membershipDays", "${user.membershipDays}")
                firebaseAnalytics.setUserProperty("provider", user.externalProvider)
            }
        }

        fun sendScreenView(screenName: String, params: Map<String, Any>?) {
            val bundle = Bundle().apply {
                putString("screenName", screenName)
                // `showAds` is put before the caller's params, so a caller entry with that key
                // replaces it.
                putString(Analytics.SHOW_ADS, null)
                params?.let { map ->
                    for ((key, value) in map) {
                        // Each value is stored with its `toString()`, so numbers and booleans
                        // arrive as text.
                        putString(key, value.toString())
                    }
                }
            }
            firebaseAnalytics.logEvent("openScreen", bundle)
        }

        fun sendEvent(category: String, action: String, label: String?, value: String?) {
            val bundle = Bundle().apply {
                putString("category", category)
                putString("action", action)
                // A null label or value is sent as an empty string, so both keys are always
                // present.
                putString("label", label ?: "")
                putString("value", value ?: "")
            }
            firebaseAnalytics.logEvent("action", bundle)
        }
    }
}
