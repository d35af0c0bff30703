/*
 * Invoking this with a view returns its onSkip stream of Activity values.
 */
package com.melmelin.feature.famcalc

import android.app.Activity

import io.reactivex.Observable

internal object FamilyCalculatorPresenterOnSkip : (FamilyCalculatorView) -> Observable<Activity> by FamilyCalculatorView::onSkip
