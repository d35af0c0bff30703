// Stand-in for the Qonversion SDK (io.qonversion.android.sdk); the real SDK is not served here.
// The v3/v4 permission (the entitlement of v5+).
package com.qonversion.android.sdk.dto

class QPermission(val permissionID: String, val productID: String, private val active: Boolean) {
    fun isActive(): Boolean = active
}
