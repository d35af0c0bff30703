/*
 * Invoking this with a view returns that view's onChildMinus stream.
 */
package com.melmelin.feature.famcalc

import io.reactivex.Observable

internal object FamilyCalculatorPresenterOnChildMinus : (FamilyCalculatorView) -> Observable<String> by FamilyCalculatorView::onChildMinus
