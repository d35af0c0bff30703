/*
 * Because the class is sealed, every subclass must be in this package and module, as
 * FamilyCalculatorSuccessViewState is.
 */
package com.melmelin.feature.famcalc

sealed class FamilyCalculatorViewState
