/*
 * Contract for the invite-acceptance screen: the view renders AcceptInviteFullViewState and
 * exposes four observable event streams for subscribers.
 */
package com.melmelin.feature.acceptinvite

import com.melmelin.base.common.BaseView
import com.melmelin.base.model.payload.LoginPayload

import io.reactivex.Observable

interface AcceptInviteView : BaseView<AcceptInviteFullViewState> {

    fun onNext(): Observable<LoginPayload>
    fun onValidate(): Observable<Unit>
    fun onEmail(): Observable<String>
    fun onPassword(): Observable<String>

}
