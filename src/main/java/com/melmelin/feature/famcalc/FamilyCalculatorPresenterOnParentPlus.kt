/*
 * Invoking this with a view returns the stream from its onParentsPlus method.
 */
package com.melmelin.feature.famcalc

import io.reactivex.Observable

internal object FamilyCalculatorPresenterOnParentPlus : (FamilyCalculatorView) -> Observable<String> by FamilyCalculatorView::onParentsPlus
