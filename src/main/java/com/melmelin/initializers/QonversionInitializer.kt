/*
 * Initializes the Qonversion SDK at startup in production, subscription-management mode and hands
 * back the resulting instance.
 */
package com.melmelin.initializers

import android.content.Context

import androidx.startup.Initializer

import com.qonversion.android.sdk.Qonversion
import com.qonversion.android.sdk.QonversionConfig
import com.qonversion.android.sdk.dto.QEnvironment
import com.qonversion.android.sdk.dto.QLaunchMode

class QonversionInitializer : Initializer<Qonversion> {
    override fun create(context: Context): Qonversion {
        val environment = QEnvironment.Production

        val config = QonversionConfig.Builder(
            context,
            "YOUR_QONVERSION_PROJECT_KEY",
            QLaunchMode.SubscriptionManagement
        ).setEnvironment(environment)
            .build()

        // App Startup keeps the returned Qonversion as this initializer's result, so other code
        // can get it from AppInitializer without initializing again.
        return Qonversion.initialize(config)
    }

    override fun dependencies(): List<Class<out Initializer<*>>> = ArrayList()
}
