/*
 * Wraps a Qonversion purchase in an Observable. Subscribing starts the purchase. A successful
 * result emits once when the premium permission is active, and an SDK error becomes a stream
 * error.
 */
package com.melmelin.extensions

import android.app.Activity
import com.qonversion.android.sdk.Qonversion
import com.qonversion.android.sdk.QonversionError
import com.qonversion.android.sdk.QonversionPermissionsCallback
import com.qonversion.android.sdk.dto.QPermission
import io.reactivex.Observable
import io.reactivex.ObservableEmitter

/**
 * Key looked up in the permissions map passed to onSuccess.
 */
private const val BEANSTALK_PERMISSION = "melmelinPremium"

fun Qonversion.onPurchase(context: Activity, id: String): Observable<Unit> {
    return Observable.create<Unit> { emitter: ObservableEmitter<Unit> ->
        Qonversion.purchase(context, id, object : QonversionPermissionsCallback {
            override fun onSuccess(permissions: Map<String, QPermission>) {
                // Emits only when the result holds the melmelinPremium permission and it is
                // active; otherwise nothing is emitted.
                permissions[BEANSTALK_PERMISSION]?.let {
                    if (it.isActive()) {
                        emitter.onNext(Unit)
                    }
                }
            }

            override fun onError(error: QonversionError) {
                // Only the error description is carried over, wrapped in a plain Throwable.
                emitter.onError(Throwable(error.description))
            }
        })
    }
}
