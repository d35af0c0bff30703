/*
 * Reports whether the Qonversion SDK's "premium" entitlement is active, starting from false and
 * letting the success callback overwrite it.
 */
package com.melmelin.domain.usecase

import android.util.Log
import com.qonversion.android.sdk.Qonversion
import com.qonversion.android.sdk.dto.QonversionError
import com.qonversion.android.sdk.dto.entitlements.QEntitlement
import com.qonversion.android.sdk.listeners.QonversionEntitlementsCallback

fun hasQonversionEntitlements(): Boolean {
    var isActive = false
    Qonversion.sharedInstance.checkEntitlements(object : QonversionEntitlementsCallback {
        override fun onSuccess(entitlements: Map<String, QEntitlement>) {
            val proEntitlement = entitlements["premium"]
            isActive = proEntitlement?.isActive ?: false
        }

        // Errors only log, so the function reports false; a missing premium key gives false too,
        // through the elvis default.
        override fun onError(error: QonversionError) {
            Log.d("Qonversion", "Error: ${error.description}")
        }
    })
    return isActive
}
