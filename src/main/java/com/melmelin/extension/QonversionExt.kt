/*
 * Turns Qonversion's callback-based purchase into a coroutine Flow of QonversionEvent values and
 * sends the signed-in user's identity and properties to Qonversion. onPurchase forwards callback
 * results through trySend, and setup sets the id properties before calling identify.
 */
package com.melmelin.extension

import android.app.Activity
import com.qonversion.android.sdk.Qonversion
import com.qonversion.android.sdk.dto.QonversionError
import com.qonversion.android.sdk.dto.entitlements.QEntitlement
import com.qonversion.android.sdk.dto.properties.QUserPropertyKey
import com.qonversion.android.sdk.listeners.QonversionEntitlementsCallback
import com.melmelin.domain.model.User
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow

/**
 * Emits a failure on error. Emits success only when the melmelinPremium entitlement is active, so
 * a success without it emits nothing. The flow stays open until the collector cancels.
 */
fun Qonversion.onPurchase(context: Activity, id: String): Flow<QonversionEvent> {
    return callbackFlow {
        var callback: QonversionEntitlementsCallback? = object: QonversionEntitlementsCallback {
            override fun onError(error: QonversionError) {
                trySend(QonversionEvent.PurchaseFailed(error))
            }

            override fun onSuccess(entitlements: Map<String, QEntitlement>) {
                val entitlement = entitlements["melmelinPremium"]
                if (entitlement != null && entitlement.isActive){
                    trySend(QonversionEvent.PurchaseSuccess)
                }
            }
        }
        // The purchase starts as soon as the flow is collected; the non-null assertion holds
        // because callback was assigned just above.
        purchase(context, id, callback!!)

        // Suspends the producer until the collector cancels; on close the block only clears the
        // local callback reference.
        awaitClose {
            callback = null
        }
    }
}

/**
 * Stores the user id as a string both as a custom property and under the built-in CustomUserId
 * key, identifies with that same id, then records the email, a fixed app_version value and the
 * current epoch-millisecond time.
 */
fun Qonversion.setup(user: User) {
    setCustomUserProperty(QUserPropertyKey.CustomUserId.userPropertyCode, user.userId.toString())
    setUserProperty(QUserPropertyKey.CustomUserId, user.userId.toString())
    identify(user.userId.toString())
    setCustomUserProperty(QUserPropertyKey.Email.userPropertyCode, user.emailAddress)
    setCustomUserProperty("app_version", "331059")
    setCustomUserProperty("identified_at", System.currentTimeMillis().toString())
}
