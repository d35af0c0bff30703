/*
 * Implements refresh by reading the current session while holding a lock on this instance. It then
 * returns an Observable that emits a single Unit. No other work is done with the session value
 * that was read.
 */
package com.melmelin.base.network

import com.melmelin.base.exception.GenericException
import com.melmelin.base.exception.UnauthorizedException
import com.melmelin.base.network.repository.RetrofitClient
import com.melmelin.base.network.session.Session
import io.reactivex.Observable
import javax.inject.Inject

class RefreshSessionImpl @Inject constructor(private val retrofit: RetrofitClient, val session: Session) : RefreshSession {

    override fun refresh(): Observable<Unit> {
        // Concurrent refresh calls on the same instance run one at a time.
        synchronized(this) {
            // blockingFirst blocks the caller until the session emits. It sits outside the try, so
            // its errors propagate unwrapped.
            val userSession = session.get().blockingFirst()

            try {
                    return Observable.just(Unit)
            } catch (e: Exception) {
                // GenericException and UnauthorizedException pass through unchanged, and any other
                // exception is wrapped in GenericException.
                if(e is GenericException) {
                    throw e
                }
                if(e is UnauthorizedException) {
                    throw e
                }
                throw GenericException(e);
            }

        }
    }

}
