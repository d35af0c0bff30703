/*
 * Family calculator change carrying a child count as a plain Int.
 */
package com.melmelin.feature.famcalc

class FamilyCalculatorChildCountViewState(val childCount: Int) : FamilyCalculatorViewState()
