/*
 * Invoking this with a view returns the stream from its onParentsMinus method.
 */
package com.melmelin.feature.famcalc

import io.reactivex.Observable

internal object FamilyCalculatorPresenterOnParentMinus : (FamilyCalculatorView) -> Observable<String> by FamilyCalculatorView::onParentsMinus
