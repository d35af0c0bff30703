/*
 * Invoking this with a view returns that view's onExpectingPlus stream.
 */
package com.melmelin.feature.famcalc

import io.reactivex.Observable

internal object FamilyCalculatorPresenterOnExpectingPlus : (FamilyCalculatorView) -> Observable<String> by FamilyCalculatorView::onExpectingPlus
