/*
 * Invoking this with a view returns its onNext stream of Activity values.
 */
package com.melmelin.feature.famcalc

import android.app.Activity

import io.reactivex.Observable

internal object FamilyCalculatorPresenterOnNext : (FamilyCalculatorView) -> Observable<Activity> by FamilyCalculatorView::onNext
