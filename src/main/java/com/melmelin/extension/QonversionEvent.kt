/*
 * Results a purchase flow emits: a plain success, or a failure carrying the Qonversion error.
 */
package com.melmelin.extension

import com.qonversion.android.sdk.dto.QonversionError

sealed class QonversionEvent {
    object PurchaseSuccess : QonversionEvent()
    data class PurchaseFailed(val error: QonversionError) : QonversionEvent()
}
