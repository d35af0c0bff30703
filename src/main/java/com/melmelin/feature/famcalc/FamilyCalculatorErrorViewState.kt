/*
 * Family calculator change carrying a failure, possibly null.
 */
package com.melmelin.feature.famcalc

class FamilyCalculatorErrorViewState(val error: Throwable?) : FamilyCalculatorViewState()
