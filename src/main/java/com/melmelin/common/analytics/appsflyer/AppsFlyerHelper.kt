/*
 * Starts the AppsFlyer SDK and links its attribution data to Qonversion. initialize registers a
 * conversion listener through init, turns off waiting for a customer user id, and then calls start
 * with a listener that writes the launch result to Logcat. Conversion data received from AppsFlyer
 * is passed to the shared Qonversion instance as AppsFlyer attribution, together with the
 * AppsFlyer UID.
 */
package com.melmelin.common.analytics.appsflyer

import android.content.Context
import android.util.Log

import com.appsflyer.AppsFlyerConversionListener
import com.appsflyer.AppsFlyerLib
import com.appsflyer.attribution.AppsFlyerRequestListener
import com.qonversion.android.sdk.Qonversion
import com.qonversion.android.sdk.dto.QAttributionProvider
import com.qonversion.android.sdk.dto.properties.QUserPropertyKey
import com.melmelin.extension.concat

object AppsFlyerHelper {

    private const val APPS_FLYER_LAUNCH_SUCCESS = "APPS FLYER LAUNCH SUCCESS"
    private const val APPS_FLYER_LAUNCH_ERROR = "APPS FLYER LAUNCH ERROR"
    private const val ATTRIBUTION_FAILURE = "ATTRIBUTION FAILURE"
    private const val APP_OPEN_ATTRIBUTION = "APP OPEN ATTRIBUTION"
    private const val APP_OPEN_ATTRIBUTION_FAILURE = "APP OPEN ATTRIBUTION FAILURE"

    fun initialize(context: Context) {
        AppsFlyerLib.getInstance().init(
            "YOUR_APPSFLYER_DEV_KEY",
            object : AppsFlyerConversionListener {
                override fun onConversionDataSuccess(data: MutableMap<String, Any>) {
                    Qonversion.getSharedInstance().attribution(data, QAttributionProvider.AppsFlyer)

                    // The AppsFlyer UID is stored as a Qonversion user property only when the SDK
                    // returns one.
                    val id = AppsFlyerLib.getInstance().getAppsFlyerUID(context)
                    id?.let {
                        Qonversion.getSharedInstance().setUserProperty(QUserPropertyKey.AppsFlyerUserId, id)
                    }
                }

                override fun onConversionDataFail(error: String?) {
                }

                override fun onAppOpenAttribution(mapOfData: MutableMap<String, String>?) {
                    mapOfData?.map { }
                }

                override fun onAttributionFailure(error: String?) {
                }
            },
            context
        )
        // With false, start sends the launch at once instead of holding it until
        // setCustomerIdAndLogSession supplies an id, as AppsFlyerAnalytics.setUser does later.
        AppsFlyerLib.getInstance().waitForCustomerUserId(false)
        // Runs after init, because the AppsFlyer SDK expects init before start.
        startWithListener(context)
    }

    private fun startWithListener(context: Context) {
        AppsFlyerLib.getInstance()
            .start(
                context,
                "YOUR_APPSFLYER_DEV_KEY",
                object : AppsFlyerRequestListener {
                    override fun onSuccess() {
                        Log.d(APPS_FLYER_LAUNCH_SUCCESS, "Launch sent successfully.")
                    }

                    // The failure is logged at debug level under the error tag, with the code and
                    // the description on separate lines.
                    override fun onError(errorCode: Int, errorDesc: String) {
                        Log.d(
                            APPS_FLYER_LAUNCH_ERROR,
                            "Launch failed to be sent:\n"
                                .concat { "Error code: $errorCode\n" }
                                .concat { "Error description: $errorDesc" }
                        )
                    }
                }
            )
    }
}
