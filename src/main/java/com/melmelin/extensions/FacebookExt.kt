/*
 * Wraps LoginManager callback registration in an Observable: a successful login emits its access
 * token, while a cancel or an error completes the stream, and disposing it unregisters from the
 * given CallbackManager.
 */
package com.melmelin.extensions

import com.facebook.AccessToken
import com.facebook.CallbackManager
import com.facebook.FacebookCallback
import com.facebook.FacebookException
import com.facebook.login.LoginManager
import com.facebook.login.LoginResult
import io.reactivex.Observable

fun LoginManager.onFacebookCallback(callbackManager: CallbackManager): Observable<AccessToken> {
    var listener: FacebookCallback<LoginResult>? = null
    return Observable.create<AccessToken> { emitter ->
        listener = object : FacebookCallback<LoginResult> {
            override fun onSuccess(result: LoginResult?) {
                // The stream stays open after emitting, so only a cancel, an error or disposal
                // ends it.
                emitter.onNext(result!!.accessToken)
            }

            override fun onCancel() {
                emitter.onComplete()
            }

            override fun onError(error: FacebookException?) {
                error?.let { emitter.onComplete() }
            }
        }
        listener?.let { registerCallback(callbackManager, it) }
    }.doOnDispose {
        unregisterCallback(callbackManager)
    }
}
