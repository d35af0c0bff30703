/*
 * Invoking this with a view returns its Boolean onExpectingToggle stream.
 */
package com.melmelin.feature.famcalc

import io.reactivex.Observable

internal object FamilyCalculatorPresenterOnExpectingToggle : (FamilyCalculatorView) -> Observable<Boolean> by FamilyCalculatorView::onExpectingToggle
