/*
 * A FamilyCalculatorViewState subclass holding a parent count as a non-null Int.
 */
package com.melmelin.feature.famcalc

class FamilyCalculatorParentCountViewState(val parentCount: Int) : FamilyCalculatorViewState()
