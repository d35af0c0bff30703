/*
 * Starts the Comscore SDK with a persistent consent label set to "not known", and later switches
 * that label to "provided" once a user logs in. Both methods address the same publisher
 * configuration by its ID.
 */
package com.melmelin.analytics

import android.content.Context
import com.comscore.Analytics
import com.comscore.PublisherConfiguration

class ComscoreTracker {

    companion object {

        private const val KEY_CONSENT = "cs_ucfr"

        private const val VALUE_CONSENT_PROVIDED = "1"

        private const val VALUE_CONSENT_NOT_KNOWN = ""

        /**
         * Starts Comscore with the consent label set to "not known".
         */
        @JvmStatic
        fun launch(context: Context) {
            val ucfrConsentValueData = mapOf(KEY_CONSENT to VALUE_CONSENT_NOT_KNOWN)

            val publisherConfiguration = PublisherConfiguration.Builder()
                    .publisherId("YOUR_COMSCORE_PUBLISHER_ID")
                    .persistentLabels(ucfrConsentValueData)
                    .build()

            Analytics.getConfiguration().addClient(publisherConfiguration)
            // Turns on the SDK's implementation validation mode before `start`, so it applies from
            // launch.
            Analytics.getConfiguration().enableImplementationValidationMode()
            Analytics.start(context)
        }

        /**
         * Marks consent as provided for the logged-in user.
         */
        @JvmStatic
        fun updateConsentForLoggedInUser() {
            // The ID must match the one registered in `launch` so that the label change lands on
            // that client.
            val publisherConfiguration = Analytics.getConfiguration()
                .getPublisherConfiguration("YOUR_COMSCORE_PUBLISHER_ID")
            publisherConfiguration.setPersistentLabel(KEY_CONSENT, VALUE_CONSENT_PROVIDED)
            // Sends a hidden event so that the changed label is transmitted without recording a
            // view.
            Analytics.notifyHiddenEvent()
        }
    }
}
