/*
 * Inputs the fragment hands the presenter: skip and next pairs of journal id and name, plus name
 * text for validation.
 */
package com.melmelin.feature.famsignup

import com.melmelin.base.common.BaseView

import io.reactivex.Observable

interface FamSignUpView : BaseView<FamSignUpFullViewState> {

    fun onSkip(): Observable<Pair<Long, String>>

    fun onNext(): Observable<Pair<Long, String>>

    fun onValidate(): Observable<CharSequence>
}
