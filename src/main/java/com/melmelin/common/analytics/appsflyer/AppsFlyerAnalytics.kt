/*
 * Forwards events and customer ids to the AppsFlyer SDK using the application context.
 */
package com.melmelin.common.analytics.appsflyer

import android.content.Context

import com.appsflyer.AppsFlyerLib
import com.melmelin.domain.model.User

import dagger.hilt.android.qualifiers.ApplicationContext

import javax.inject.Inject

class AppsFlyerAnalytics @Inject constructor(
    @ApplicationContext val context: Context
) {
    fun trackEvent(eventType: String, category: String, params: Map<String, Any>?) {
        // category goes in first, so a "category" key in params overwrites it, e.g. params
        // {"category": "x"} sends "x".
        val events = hashMapOf<String, Any>()
        events["category"] = category
        params?.let { events.putAll(params) }
        AppsFlyerLib.getInstance().logEvent(context, eventType, events)
    }

    fun setUser(user: User) {
        AppsFlyerLib.getInstance().setCustomerIdAndLogSession("${user.userId}", context)
    }
}
