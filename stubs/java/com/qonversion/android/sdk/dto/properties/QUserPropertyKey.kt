// Stand-in for the Qonversion SDK (io.qonversion.android.sdk); the real SDK is not served here.
package com.qonversion.android.sdk.dto.properties

enum class QUserPropertyKey(val userPropertyCode: String) {
    Email("_q_email"),
    CustomUserId("_q_custom_user_id"),
    AppsFlyerUserId("_q_appsflyer_user_id")
}
