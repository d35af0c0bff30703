/*
 * A FamilyCalculatorViewState subclass holding a pet count as a non-null Int.
 */
package com.melmelin.feature.famcalc

class FamilyCalculatorPetsCountViewState(val petCount: Int) : FamilyCalculatorViewState()
