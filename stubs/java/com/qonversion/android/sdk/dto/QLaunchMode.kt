// Stand-in for the Qonversion SDK (io.qonversion.android.sdk); the real SDK is not served here.
package com.qonversion.android.sdk.dto

enum class QLaunchMode { Analytics, SubscriptionManagement }
