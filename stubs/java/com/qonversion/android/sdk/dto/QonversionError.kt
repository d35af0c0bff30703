// Stand-in for the Qonversion SDK (io.qonversion.android.sdk); the real SDK is not served here.
package com.qonversion.android.sdk.dto

class QonversionError(val code: Int, val description: String) {
    companion object {
        const val BILLING_UNAVAILABLE = 1
    }
}
