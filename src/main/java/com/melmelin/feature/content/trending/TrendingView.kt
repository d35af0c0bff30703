/*
 * Trending view contract: renders full state and emits load intents as lifecycle events.
 */
package com.melmelin.feature.content.trending

import androidx.lifecycle.Lifecycle

import com.melmelin.base.common.BaseView

import io.reactivex.Observable

interface TrendingView : BaseView<TrendingFullViewState> {
    fun onLoad(): Observable<Lifecycle.Event>
}
