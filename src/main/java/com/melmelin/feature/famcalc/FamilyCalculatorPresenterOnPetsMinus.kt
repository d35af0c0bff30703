/*
 * Invoking this with a view returns that view's onPetsMinus stream.
 */
package com.melmelin.feature.famcalc

import io.reactivex.Observable

internal object FamilyCalculatorPresenterOnPetsMinus : (FamilyCalculatorView) -> Observable<String> by FamilyCalculatorView::onPetsMinus
