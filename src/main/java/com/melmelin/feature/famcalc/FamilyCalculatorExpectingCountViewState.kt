/*
 * Family calculator change carrying an expecting count as an Int.
 */
package com.melmelin.feature.famcalc

class FamilyCalculatorExpectingCountViewState(val expectingCount: Int) : FamilyCalculatorViewState()
