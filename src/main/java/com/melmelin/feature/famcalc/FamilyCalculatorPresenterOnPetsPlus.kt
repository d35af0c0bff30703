/*
 * Invoking this with a view returns that view's onPetsPlus stream.
 */
package com.melmelin.feature.famcalc

import io.reactivex.Observable

internal object FamilyCalculatorPresenterOnPetsPlus : (FamilyCalculatorView) -> Observable<String> by FamilyCalculatorView::onPetsPlus
