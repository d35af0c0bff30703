/*
 * A FamilyCalculatorViewState subclass whose only content is an Activity reference.
 */
package com.melmelin.feature.famcalc

import android.app.Activity

class FamilyCalculatorSuccessViewState(
    val activity: Activity
) : FamilyCalculatorViewState()
