/*
 * Holds one render snapshot; the defaults start at one child, two parents, no pets and nothing
 * expected.
 */
package com.melmelin.feature.famcalc

import android.app.Activity

data class FamilyCalculatorFullViewState(
    val error: Throwable? = null,
    val loading: Boolean? = null,
    val childCount: Int = 1,
    val expectingCount: Int = 0,
    val parentCount: Int = 2,
    val petCount: Int = 0,
    val isExpecting: Boolean? = false,
    val activity: Activity? = null
)
