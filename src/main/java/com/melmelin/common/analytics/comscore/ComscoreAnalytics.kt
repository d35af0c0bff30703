/*
 * Starts comScore analytics with one publisher client whose consent label begins as not known, and
 * later marks consent as provided for a logged-in user. launch has to run first, because
 * updateConsentForLoggedInUser looks up the publisher configuration that launch registered under
 * the same publisher id.
 */
package com.melmelin.common.analytics.comscore

import android.content.Context
import com.comscore.Analytics
import com.comscore.PublisherConfiguration
import javax.inject.Inject

class ComscoreAnalytics @Inject constructor() {

    companion object {

        private const val KEY_CONSENT = "cs_ucfr"
        private const val VALUE_CONSENT_NOT_KNOWN = ""
        private const val VALUE_CONSENT_PROVIDED = "1"

        fun launch(context: Context) {
            val persistentLabels = mapOf(KEY_CONSENT to VALUE_CONSENT_NOT_KNOWN)
            val publisherConfig: PublisherConfiguration = PublisherConfiguration.Builder()
                .publisherId("YOUR_COMSCORE_PUBLISHER_ID")
                .persistentLabels(persistentLabels)
                .build()
            // The client is added before start so the session begins with this publisher and its
            // consent label.
            Analytics.getConfiguration().addClient(publisherConfig)
            Analytics.start(context)
        }

        fun updateConsentForLoggedInUser() {
            val pubConfig = Analytics.getConfiguration().getPublisherConfiguration("YOUR_COMSCORE_PUBLISHER_ID")
            pubConfig.setPersistentLabel(KEY_CONSENT, VALUE_CONSENT_PROVIDED)
            // A hidden event reports the changed label without counting as a view.
            Analytics.notifyHiddenEvent()
        }
    }
}
