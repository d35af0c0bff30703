/*
 * Shows a non-cancelable message dialog with a single OK button. Builder collects an optional
 * title and message, either as literal text or as string resources resolved through its context.
 * build() creates the dialog and at once calls showDialog, which inflates the layout, fills the
 * views, makes OK dismiss the dialog and shows it.
 */
package com.melmelin.customView

import android.app.Dialog
import android.content.Context
import android.view.View
import android.widget.Button
import android.widget.TextView
import com.melmelin.R

class MelmelinDialog(context: Context) : Dialog(context) {
    private fun showDialog(title: String?, message: String?) {
        setCancelable(false)
        // The view lookups below only succeed after this call has inflated the layout, so it must
        // come first.
        setContentView(R.layout.dialog_generic)
        val tv = findViewById<View>(R.id.title_TextView_DialogInfo) as TextView
        val messageTextView =
            findViewById<View>(R.id.errorMessage_TextView_DialogInfo) as TextView
        val ok_button = findViewById<View>(R.id.ok_Button_TextView_DialogInfo) as Button
        // With no title, the layout's title view keeps its inflated visibility and the default
        // error title is set on the window instead.
        if (title != null) {
            tv.visibility = View.VISIBLE
            tv.text = title
        } else {
            setTitle(R.string.DialogInfo_error_title)
        }
        if (message != null) {
            messageTextView.text = message
        } else {
            messageTextView.text = context.getString(R.string.oops_text)
        }
        ok_button.setOnClickListener {
            if (isShowing) {
                dismiss()
            }
        }
        show()
    }

    data class Builder
    constructor(
        var context: Context,
        var title: String? = null,
        var message: String? = null,

    ) {
        // Leaves both fields null, so showDialog falls back to the default title and the oops
        // text.
        constructor(context: Context) : this(context, null, null)

        fun title(text: String) = apply {
            this.title = text
        }

        fun title(resource: Int) = apply {
            this.title = context.getString(resource)
        }

        fun message(resource: Int) = apply {
            this.message = context.getString(resource)
        }

        fun message(text: String) = apply {
            this.message = text
        }

        // Returns Unit rather than the dialog, so the caller keeps no reference to the dialog that
        // is shown.
        fun build() = MelmelinDialog(context).showDialog(title, message)
    }
}
