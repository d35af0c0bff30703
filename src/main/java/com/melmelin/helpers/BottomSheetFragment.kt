/*
 * Declares one contract for anything that can open a bottom sheet dialog.
 */
package com.melmelin.helpers

interface BottomSheetFragment {
    fun openBottomSheetDialog()
}
