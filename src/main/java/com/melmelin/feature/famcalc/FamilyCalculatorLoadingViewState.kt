/*
 * A FamilyCalculatorViewState subclass holding one loading flag, which may be null.
 */
package com.melmelin.feature.famcalc

class FamilyCalculatorLoadingViewState(val loading: Boolean?) : FamilyCalculatorViewState()
