/*
 * Lists the input streams a family calculator screen exposes, each read through a matching
 * single-function presenter object. The BaseView type argument is FamilyCalculatorFullViewState.
 */
package com.melmelin.feature.famcalc

import android.app.Activity

import com.melmelin.base.common.BaseView

import io.reactivex.Observable

interface FamilyCalculatorView: BaseView<FamilyCalculatorFullViewState> {

    fun onParentsPlus(): Observable<String>
    fun onParentsMinus(): Observable<String>
    /**
     * Unlike the plus and minus streams, this one emits Boolean values.
     */
    fun onExpectingToggle(): Observable<Boolean>
    fun onExpectingPlus(): Observable<String>
    fun onExpectingMinus(): Observable<String>
    fun onChildPlus(): Observable<String>
    fun onChildMinus(): Observable<String>
    fun onPetsPlus(): Observable<String>
    fun onPetsMinus(): Observable<String>
    /**
     * Skip and next both emit an Activity, the same type FamilyCalculatorSuccessViewState holds.
     */
    fun onSkip(): Observable<Activity>
    fun onNext(): Observable<Activity>

}
