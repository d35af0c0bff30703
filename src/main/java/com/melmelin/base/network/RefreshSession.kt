/*
 * Declares one operation, refresh, which returns an Observable of Unit.
 */
package com.melmelin.base.network

import io.reactivex.Observable

interface RefreshSession {
    fun refresh(): Observable<Unit>
}
