// Stand-in for the Qonversion SDK (io.qonversion.android.sdk); the real SDK is not served here.
// The v3/v4 purchase callback.
package com.qonversion.android.sdk

import com.qonversion.android.sdk.dto.QPermission

interface QonversionPermissionsCallback {
    fun onSuccess(permissions: Map<String, QPermission>)
    fun onError(error: QonversionError)
}
