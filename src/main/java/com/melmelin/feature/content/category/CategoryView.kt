/*
 * Category screen contract: renders full state and supplies a lifecycle stream for loading.
 */
package com.melmelin.feature.content.category

import androidx.lifecycle.Lifecycle

import com.melmelin.base.common.BaseView

import io.reactivex.Observable

interface CategoryView : BaseView<CategoryFullViewState> {

    fun onLoad(): Observable<Lifecycle.Event>

}
