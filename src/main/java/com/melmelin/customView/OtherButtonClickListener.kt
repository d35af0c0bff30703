package com.melmelin.customView

/**
 * Called on each tap of the second button of MelmelinTwoButtonDialog; that tap does not dismiss
 * the dialog.
 */
interface OtherButtonClickListener {
    fun onOtherClicked()
}
