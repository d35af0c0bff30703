/*
 * Add-child view contract: renders the full state and exposes the presenter's trigger stream.
 */
package com.melmelin.feature.addchild

import com.melmelin.base.common.BaseView

import io.reactivex.Observable

interface AddChildView : BaseView<AddChildFullViewState> {
    fun emptyFun(): Observable<Any>
}
