/*
 * Invoking this with a view returns that view's onExpectingMinus stream.
 */
package com.melmelin.feature.famcalc

import io.reactivex.Observable

internal object FamilyCalculatorPresenterOnExpectingMinus : (FamilyCalculatorView) -> Observable<String> by FamilyCalculatorView::onExpectingMinus
