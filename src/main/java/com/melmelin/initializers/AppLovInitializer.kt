package com.melmelin.initializers

import android.content.Context

import androidx.annotation.Keep
import androidx.startup.Initializer

import com.amazon.device.ads.AdRegistration
import com.amazon.device.ads.DTBAdNetwork
import com.amazon.device.ads.DTBAdNetworkInfo
import com.amazon.device.ads.MRAIDPolicy
import com.applovin.sdk.AppLovinSdk
import com.applovin.sdk.AppLovinSdkSettings

/**
 * Kept for reflective creation by App Startup.
 */
@Keep
class AppLovInitializer : Initializer<Unit> {
    override fun create(context: Context) {
        // Initialize APS with the publisher app ID
        AdRegistration.getInstance("YOUR_APS_APP_ID", context)

        // Registering DTBAdNetworkInfo with AdRegistration
        AdRegistration.setAdNetworkInfo(DTBAdNetworkInfo(DTBAdNetwork.MAX))

        // This is to set the versions of MRAID your application supports
        val supportedMraidVersions = arrayOf("1.0", "2.0", "3.0")
        AdRegistration.setMRAIDSupportedVersions(supportedMraidVersions)

        // This is to set the policy for loading MRAID ad content before displaying ad.
        AdRegistration.setMRAIDPolicy(MRAIDPolicy.CUSTOM)

        // Muting goes in the settings object because the settings are passed when the SDK instance
        // is created.
        val settings = AppLovinSdkSettings(context)
        settings.setMuted(true)

        AppLovinSdk.getInstance(settings, context)
            .apply {
                // The provider is set before initializeSdk and matches the MAX network registered
                // with APS above.
                setMediationProvider("max")
                // The completion callback is empty, so startup neither waits for nor reacts to the
                // result.
                initializeSdk { }
            }
    }

    override fun dependencies(): List<Class<out Initializer<*>>> {
        return ArrayList()
    }
}
