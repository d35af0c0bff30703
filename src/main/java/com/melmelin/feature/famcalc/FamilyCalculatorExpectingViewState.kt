/*
 * Family calculator change with a nullable expecting flag.
 */
package com.melmelin.feature.famcalc

class FamilyCalculatorExpectingViewState(val isExpecting: Boolean?) : FamilyCalculatorViewState()
