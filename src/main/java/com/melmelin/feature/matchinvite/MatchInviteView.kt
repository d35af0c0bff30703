/*
 * Declares the load and next event streams that the presenter binds its intents to.
 */
package com.melmelin.feature.matchinvite

import com.melmelin.base.common.BaseView
import io.reactivex.Observable

interface MatchInviteView : BaseView<MatchInviteFullViewState> {
    fun onLoad(): Observable<Unit>
    fun onNext(): Observable<Unit>
}
