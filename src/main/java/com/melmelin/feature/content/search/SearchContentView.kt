/*
 * Search screen view contract: renders full state and exposes back, load and family-filter intent
 * streams.
 */
package com.melmelin.feature.content.search

import androidx.lifecycle.Lifecycle

import com.melmelin.base.common.BaseView

import io.reactivex.Observable

interface SearchContentView : BaseView<SearchContentFullViewState> {
    fun onBack(): Observable<Unit>

    fun onLoad(): Observable<Lifecycle.Event>
    fun onFamilyFilter(): Observable<Unit>
}
