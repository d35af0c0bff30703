/*
 * Holds constant key strings for analytics parameters. Each value is the camelCase form of its
 * constant's name.
 */
package com.melmelin.common.analytics.tracking.event

object AnalyticsParams {
    const val BEANSTALK_SUBSCRIPTION = "beanstalkSubscription"
    const val ONBOARDING = "onboarding"
    const val IS_ONBOARDING = "isOnboarding"
    const val IS_JOHO_ONBOARDING = "isJohoOnboarding"
}
