/*
 * Shows a non-cancelable dialog with two buttons. OK dismisses the dialog, while each tap on the
 * second button is passed to an OtherButtonClickListener and the dialog stays open. Builder
 * collects an optional title, message and second-button label, plus the listener. build() creates
 * the dialog with that listener and shows it through showDialog, which inflates the two-button
 * layout and binds the views.
 */
package com.melmelin.customView

import android.app.Dialog
import android.content.Context
import android.view.View
import android.widget.Button
import android.widget.TextView
import com.melmelin.R

class MelmelinTwoButtonDialog(context: Context, private val otherButtonClickListener : OtherButtonClickListener) : Dialog(context) {
    private fun showDialog(title: String?, message: String?,otherButton:String?) {
        setCancelable(false)
        setContentView(R.layout.dialog_generic_two_button)
        val tv = findViewById<View>(R.id.title_TextView_DialogInfo) as TextView
        val messageTextView =
            findViewById<View>(R.id.errorMessage_TextView_DialogInfo) as TextView
        val ok :Button = findViewById(R.id.ok)
        val other : Button = findViewById(R.id.other)
        if (title != null) {
            tv.visibility = View.VISIBLE
            tv.text = title
        } else {
            // A null title leaves the title view as inflated and puts the default error title on
            // the window instead.
            setTitle(R.string.DialogInfo_error_title)
        }
        if (message != null) {
            messageTextView.text = message
        } else {
            messageTextView.text = context.getString(R.string.oops_text)
        }
        ok.setOnClickListener {
            if (isShowing) {
                dismiss()
            }
        }
        // With a null label, the second button keeps the text the layout gives it.
        if (otherButton!=null){
            other.text=otherButton
        }
        // This handler does not call dismiss, so the dialog remains showing after the callback
        // runs.
        other.setOnClickListener {
            otherButtonClickListener.onOtherClicked()
        }
        show()
    }

    data class Builder
    constructor(
        var context: Context,
        var title: String? = null,
        var message: String? = null,
        var otherButton:String? = null,
        var otherButtonClickListener:OtherButtonClickListener?=null

    ) {
        // This constructor leaves the listener null, and the builder has no setter for it. The
        // listener can therefore only be supplied through the primary constructor.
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
        fun otherButton(text: String) = apply {
            this.otherButton = text
        }

        // The !! throws a NullPointerException here, before anything is shown, when no listener
        // was supplied.
        fun build() = MelmelinTwoButtonDialog(context,otherButtonClickListener!!).showDialog(title,
            message,otherButton)
    }
}
