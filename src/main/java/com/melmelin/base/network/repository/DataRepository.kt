/*
 * Base for repositories whose fetch simply forwards to the subclass's fetchData. Both
 * collaborators are field-injected lateinit properties, so reading either before injection throws.
 */
package com.melmelin.base.network.repository

import com.melmelin.base.network.RefreshSession
import io.reactivex.Observable
import javax.inject.Inject

/**
 *
 *   Generic data repository.
 *
 *   <P> Payload
 *   <R> Response
 *
 */
abstract class DataRepository<P, R> {

    @Inject
    lateinit var refreshSession: RefreshSession

    @Inject
    lateinit var retrofitClient: RetrofitClient

    protected abstract fun fetchData(payload: P): Observable<R>

    fun fetch(payload: P): Observable<R> {
       return  fetchData(payload)
    }
}
