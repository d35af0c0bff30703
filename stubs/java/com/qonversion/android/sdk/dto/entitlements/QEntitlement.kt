// Stand-in for the Qonversion SDK (io.qonversion.android.sdk); the real SDK is not served here.
package com.qonversion.android.sdk.dto.entitlements

class QEntitlement(val id: String, val productId: String, val isActive: Boolean)
