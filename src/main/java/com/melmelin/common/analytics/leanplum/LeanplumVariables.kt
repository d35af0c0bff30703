/*
 * Holds remote-tunable values as public static fields. @field: puts each Variable annotation on
 * the backing field, and @JvmField exposes that field on the object, which is what
 * LeanplumHelper's parser scans. The server matches values by the annotation's name, not the
 * property name, so renaming a property is harmless but changing a name string disconnects it. The
 * fields are plain vars, so readers see the default until a delivered value overwrites it.
 */
package com.melmelin.common.analytics.leanplum

import com.leanplum.annotations.Variable

/**
 * Remote settings served by Leanplum. LeanplumHelper registers every field with Leanplum; the value
 * here is the one used until Leanplum delivers another.
 */
object LeanplumVariables {
    // Landing and sign-up
    @field:Variable(name = "welcomeTest") @JvmField var welcomeTest: String = "A"
    @field:Variable(name = "welcomeText") @JvmField var welcomeText: String = "Your family's memories,\\nin one place"
    /**
     * The default is JSON text for an object with an empty slides array.
     */
    @field:Variable(name = "welcomeCarousel") @JvmField var welcomeCarousel: String = """{"slides":[]}"""
    @field:Variable(name = "signUpGoogleText") @JvmField var signUpGoogleText: String = "Continue with Google"
    @field:Variable(name = "signUpFacebookText") @JvmField var signUpFacebookText: String = "Continue with Facebook"
    @field:Variable(name = "signUpEmailText") @JvmField var signUpEmailText: String = "Sign up with email"
    @field:Variable(name = "haveAccountText") @JvmField var haveAccountText: String = "Already have an account? Log in"
    @field:Variable(name = "needHelpText") @JvmField var needHelpText: String = "Need help? Contact support"
    @field:Variable(name = "loginButtonText") @JvmField var loginButtonText: String = "Log in"
    @field:Variable(name = "signupButtonText") @JvmField var signupButtonText: String = "Sign up"
    @field:Variable(name = "followFamilyText") @JvmField var followFamilyText: String = "Invited by family?"
    @field:Variable(name = "followFamilyActionText") @JvmField var followFamilyActionText: String = "Follow their journal"
    @field:Variable(name = "termsText") @JvmField var termsText: String = "By continuing you agree to the Terms of Service, Privacy Policy"
    /**
     * Its default is, word for word, the closing phrase of termsText's default.
     */
    @field:Variable(name = "underlineText") @JvmField var underlineText: String = "Terms of Service, Privacy Policy"

    // Screens
    @field:Variable(name = "createMomentHomeView") @JvmField var createMomentHomeView: String = "Add your first memory"
    @field:Variable(name = "screenToViewAfterUpload") @JvmField var screenToViewAfterUpload: String = "homefeed"
    @field:Variable(name = "helpAndSupportMessage") @JvmField var helpAndSupportMessage: String = ""
    /**
     * The default is JSON text with empty feature and alias lists, a title of Premium and a null
     * titleWithDuration.
     */
    @field:Variable(name = "products") @JvmField var products: String =
        """{"freeFeatures":[],"title":"Premium","titleWithDuration":null,"aliases":[],"paidFeatures":[]}"""
    /**
     * giftingB2C and the switches after it, down to syncOnNotifications, default to true, so they
     * stay on until the server says otherwise.
     */
    @field:Variable(name = "giftingB2C") @JvmField var giftingB2C: Boolean = true
    @field:Variable(name = "betaVersion") @JvmField var betaVersion: String = ""
    @field:Variable(name = "enableForceResyncOption") @JvmField var enableForceResyncOption: Boolean = true
    @field:Variable(name = "enableReminderToUploadNotification") @JvmField var enableReminderToUploadNotification: Boolean = true
    @field:Variable(name = "syncOnNotifications") @JvmField var syncOnNotifications: Boolean = true

    // Ads
    @field:Variable(name = "minAdsSDK") @JvmField var minAdsSDK: Int = 26
    /**
     * All three ad switches default to false, so no ads are enabled before server values arrive.
     */
    @field:Variable(name = "showFeedAds") @JvmField var showFeedAds: Boolean = false
    @field:Variable(name = "showDayViewAds") @JvmField var showDayViewAds: Boolean = false
    @field:Variable(name = "showCalendarAds") @JvmField var showCalendarAds: Boolean = false

    // Uploads
    @field:Variable(name = "uploadMechanism") @JvmField var uploadMechanism: String = "zipUpload"
    @field:Variable(name = "uploadSingleWorker") @JvmField var uploadSingleWorker: Boolean = false
    @field:Variable(name = "uploadMaxRetries") @JvmField var uploadMaxRetries: Int = 3
    /**
     * Delays are Long seconds and strategies are plain text, so a server value is taken as sent.
     * Upload and encoding sync both default to 30 and EXPONENTIAL.
     */
    @field:Variable(name = "uploadFailureInitialDelayInSeconds") @JvmField var uploadFailureInitialDelayInSeconds: Long = 30
    @field:Variable(name = "uploadFailureBackoffStrategy") @JvmField var uploadFailureBackoffStrategy: String = "EXPONENTIAL"
    @field:Variable(name = "encodingSyncInitialDelayInSeconds") @JvmField var encodingSyncInitialDelayInSeconds: Long = 30
    @field:Variable(name = "encodingSyncBackoffStrategy") @JvmField var encodingSyncBackoffStrategy: String = "EXPONENTIAL"
    @field:Variable(name = "videoMaxHeight") @JvmField var videoMaxHeight: Int = 720

    // Diagnostics
    @field:Variable(name = "sendAsDevAnalytic") @JvmField var sendAsDevAnalytic: Boolean = false
    /**
     * Like sendAsDevAnalytic above, every Boolean diagnostics switch defaults to false except
     * allowUserFeedback. They stay off until enabled remotely.
     */
    @field:Variable(name = "enableNetworkInterceptor") @JvmField var enableNetworkInterceptor: Boolean = false
    @field:Variable(name = "captureFailedRequests") @JvmField var captureFailedRequests: Boolean = false
    @field:Variable(name = "enableSentry") @JvmField var enableSentry: Boolean = false
    @field:Variable(name = "sentryDSN") @JvmField var sentryDSN: String = ""
    @field:Variable(name = "sendFailedUploadToSentry") @JvmField var sendFailedUploadToSentry: Boolean = false
    @field:Variable(name = "shouldIncludeAttachmentsOnFailedUpload") @JvmField var shouldIncludeAttachmentsOnFailedUpload: Boolean = false
    @field:Variable(name = "enableAnrError") @JvmField var enableAnrError: Boolean = false
    @field:Variable(name = "attachAllStackTraces") @JvmField var attachAllStackTraces: Boolean = false
    @field:Variable(name = "maxBreadcrumbs") @JvmField var maxBreadcrumbs: Int = 100
    @field:Variable(name = "traceRate") @JvmField var traceRate: Double = 0.0
    @field:Variable(name = "sampleRate") @JvmField var sampleRate: Double = 1.0
    @field:Variable(name = "errorTypes") @JvmField var errorTypes: String = "error"
    /**
     * A nested map keyed by text, empty by default. It is held in a var, so a delivered value
     * replaces the whole map.
     */
    @field:Variable(name = "blacklistErrors") @JvmField var blacklistErrors: Map<String, Map<String, String>> = HashMap()
    @field:Variable(name = "allowUserFeedback") @JvmField var allowUserFeedback: Boolean = true
}
