/*
 * A form row showing a label and a text value that opens an edit dialog when tapped. showEditor
 * fills an EditText with the stored value. OK sends the text to setValue, Cancel leaves the value
 * as it was, and both hide the keyboard. setValue and setHint share the empty flag, which makes
 * the hint show in place of an empty value. setReadOnly blocks the dialog and dims the value text.
 */
package com.melmelin.customView;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.melmelin.R;

public class StringFormField extends LinearLayout {
    String label;
    String value;
    String hint;
    TextView labelTextView;
    TextView valueTextView;
    /**
     * When true, taps open no dialog.
     */
    boolean readOnly;
    /**
     * True when value is null or empty; the hint is shown only while this holds.
     */
    boolean empty;

    public StringFormField(Context context) {
        super(context);
        onSetup();
    }

    public StringFormField(Context context, AttributeSet attrs){
        super(context, attrs);
        onSetup();

        // Styleable index 1 is the label, 2 the initial value and 0 the hint. The hint is set last
        // so it shows when the value attribute is absent or empty.
        TypedArray ta = getContext().obtainStyledAttributes(attrs, R.styleable.StringFormField, 0, 0);
        this.setLabel(ta.getString(1));
        this.setValue(ta.getString(2));
        this.setHint(ta.getString(0));
        ta.recycle();
    }

    /**
     * Reads no styled attributes, so label, value and hint stay unset until set in code.
     */
    public StringFormField(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        onSetup();
    }

    private static boolean isEmptySTR(String s){
        return s == null || s.length() == 0;
    }

    private static boolean isNotEmptySTR(String s){
        return s != null && s.length() > 0;
    }

    /**
     * Uses the given view's window token, so that view must be attached to the dialog's window.
     */
    private void hideKeyboard(View view) {
        InputMethodManager inputMethodManager = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        inputMethodManager.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }


    /**
     * Keeps the inflated TextViews in fields that setLabel and setValue write to, which is why
     * every constructor calls this first.
     */
    protected void onSetup() {
        LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View layout = inflater.inflate(R.layout.view_form_field_text, null);
        labelTextView = (TextView) layout.findViewById(R.id.label_FormField);
        valueTextView = (TextView) layout.findViewById(R.id.value_FormField);
        this.addView(layout);

        this.setClickable(true);
        this.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                showEditor();
            }
        });
    }

    protected void showEditor() {
        if (!readOnly) {
            LayoutInflater inflater = (LayoutInflater) getContext()
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            View layout = inflater.inflate(
                    R.layout.view_form_field_dialog_edit_text, null);
            final EditText valueEditText = (EditText) layout
                    .findViewById(R.id.value_edit_StringFormField);
            // Filled from the stored value, not the hint, so an empty field opens with an empty
            // box.
            valueEditText.setText(value);

            // Toggles the soft keyboard on every focus change, whether gaining or losing focus,
            // instead of showing or hiding it outright.
            valueEditText.setOnFocusChangeListener(new OnFocusChangeListener() {
                @Override
                public void onFocusChange(View v, boolean hasFocus) {
                    InputMethodManager inputMethodManager = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);

                    inputMethodManager.toggleSoftInput(InputMethodManager.HIDE_NOT_ALWAYS, 0);
                }
            });

            new AlertDialog.Builder(getContext()).setTitle(label)
                    .setView(layout)
                    .setPositiveButton(R.string.ok,
                            new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog,
                                                    int whichButton) {
                                    // An empty entry is stored as an empty string, which setValue
                                    // treats as empty and replaces on screen with the hint.
                                    setValue(valueEditText.getText()
                                            .toString());

                                    hideKeyboard(valueEditText);
                                    dialog.dismiss();
                                }
                            })
                    .setNegativeButton(R.string.cancel,
                            new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog,
                                                    int whichButton) {
                                    // Cancel leaves value unchanged.
                                    hideKeyboard(valueEditText);
                                    dialog.dismiss();
                                }
                            }).setOnDismissListener(new DialogInterface.OnDismissListener() {
                        // Runs on every dismissal, whether by OK, Cancel or Back, and hides the
                        // keyboard.
                        @Override
                        public void onDismiss(DialogInterface dialog) {
                            InputMethodManager inputMethodManager = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);

                            inputMethodManager.hideSoftInputFromWindow(valueEditText.getWindowToken(), 0);
                        }
                    })
                    .show();
        }
    }

    public String getLabel() {
        return label;
    }

    public void setLabel(String label) {
        this.label = label;
        labelTextView.setText(label);
    }

    public String getHint() {
        return hint;
    }

    public void setHint(String hint) {
        this.hint = hint;
        applyHintIfRequired();
    }

    public String getValue() {
        return value;
    }

    /**
     * Writes the text before deciding emptiness, so for null or "" the hint then overwrites it;
     * getValue still returns the real value.
     */
    public void setValue(String value) {
        this.value = value;
        valueTextView.setText(value);
        this.empty = isEmptySTR(value);
        applyHintIfRequired();
    }

    public boolean isReadOnly() {
        return readOnly;
    }

    /**
     * Changes only the text colour here; readOnly itself is what showEditor checks.
     */
    public void setReadOnly(boolean readOnly) {
        this.readOnly = readOnly;

        if(readOnly){
            valueTextView.setTextColor(getResources().getColor(R.color.colorTextPrimaryUI04));
        }else{
            valueTextView.setTextColor(getResources().getColor(R.color.colorTextPrimary));
        }
    }

    protected void applyHintIfRequired(){
        if(empty && isNotEmptySTR(hint)){
            valueTextView.setText(hint);
        }
    }

}
