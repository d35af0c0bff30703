/*
 * Invoking this with a view returns that view's onChildPlus stream.
 */
package com.melmelin.feature.famcalc

import io.reactivex.Observable

internal object FamilyCalculatorPresenterOnChildPlus : (FamilyCalculatorView) -> Observable<String> by FamilyCalculatorView::onChildPlus
