/*
 * Labeled password form field that shows its value as asterisks and edits it in a dialog. onSetup
 * inflates the shared text-field layout and sends row taps to showEditor. When the field is not
 * read-only, showEditor opens an AlertDialog filled with the plain value, and OK stores the typed
 * text through setValue. The value and the hint share one TextView: setValue writes the masked
 * text and records whether the value is empty, then applyHintIfRequired puts the hint there
 * instead. XML attributes are read from the StringFormField styleable.
 */
package com.melmelin.customView;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.res.TypedArray;
import android.text.InputType;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.melmelin.R;

public class PasswordFormField extends LinearLayout {
	
	boolean readOnly;
	boolean empty;
	String value;
	String label;
	String hint;
	
	TextView labelTextView;
	TextView valueTextView;
	
	/**
	 * Treats both null and a zero-length string as empty.
	 */
	private static boolean isEmptySTR( String str ) {	
		return (str == null || str.length() == 0);	
	}
	
	private static boolean isNotEmptySTR( String str ) {
		return (str != null && str.length() > 0);
	}	

	public PasswordFormField( Context context ) {
		super( context );
		onSetup();
	}
	
	public PasswordFormField( Context context, AttributeSet attrs ) {
		super( context, attrs );
		onSetup();
		
		// Index 1 is the label, 2 the value and 0 the hint. setValue runs while the hint is still
		// null, so an XML hint only appears when setHint checks again.
		TypedArray a = getContext().obtainStyledAttributes(attrs, R.styleable.StringFormField, 0, 0);
		
		setLabel(a.getString(1));
		setValue(a.getString(2));
		setHint(a.getString(0));
		
		a.recycle();
	}
	
	public PasswordFormField( Context context, AttributeSet attrs, int defStyle ) {
		super( context, attrs, defStyle );
		onSetup();
	}

	protected void onSetup(){
		LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		View rootView = inflater.inflate(R.layout.view_form_field_text, null);
		labelTextView = (TextView) rootView.findViewById(R.id.label_FormField);
		valueTextView = (TextView) rootView.findViewById(R.id.value_FormField);
		valueTextView.setInputType(InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
		addView(rootView);
		setClickable(true);
		
		this.setOnClickListener(new View.OnClickListener(){
			@Override
			public void onClick(View v){
				showEditor();
			}
		});
	}

	/**
	 * setReadOnly changes only the text color, so this check is what stops editing.
	 */
	protected void showEditor(){
		if ( !readOnly ) {
		
			LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			View rootView = inflater.inflate(R.layout.view_form_field_dialog_edit_text, null);
			final EditText valueEditText = (EditText) rootView.findViewById(R.id.value_edit_StringFormField);
			// The dialog edits the stored plain value, not the asterisks shown in the field.
			valueEditText.setText(value);

			// Every focus change, gain or loss, toggles the soft keyboard with SHOW_FORCED.
			valueEditText.setOnFocusChangeListener(new View.OnFocusChangeListener() {
				@Override
				public void onFocusChange(View v, boolean hasFocus) {
					InputMethodManager imm = (InputMethodManager)getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
					imm.toggleSoftInput(InputMethodManager.SHOW_FORCED, 0);
				}
			});
			new AlertDialog.Builder(getContext())
				.setTitle(label)
				.setView(rootView)
				.setPositiveButton(R.string.ok, new DialogInterface.OnClickListener(){
					public void onClick(DialogInterface dialog, int whichButton){
						// setValue masks the new text again and re-checks the hint; the keyboard
						// is then hidden through the edit box's window token.
						PasswordFormField.this.setValue(valueEditText.getText().toString());
						((InputMethodManager)getContext().getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(valueEditText.getWindowToken(), 0);
						dialog.dismiss();
					}
				})
				.setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener(){
					public void onClick(DialogInterface dialog, int whichButton){
						((InputMethodManager)getContext().getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(valueEditText.getWindowToken(), 0);
						dialog.dismiss();
					}
				})
				.setOnDismissListener(new DialogInterface.OnDismissListener() {
					@Override
					public void onDismiss(DialogInterface dialog) {
						InputMethodManager imm = (InputMethodManager)getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
						imm.hideSoftInputFromWindow(PasswordFormField.this.getWindowToken(), 0);
					}
				})
				.show();
		}
	}
	
	public String getLabel() { return label; }
	public void setLabel( String label ){
		this.label = label;
		labelTextView.setText(label);
	}
	
	public String getHint(){ return hint; }
	public void setHint( String hint ){
		this.hint = hint;
		applyHintIfRequired();
	}
	
	public String getValue(){ return value; }
	public void setValue( String value ){
		this.value = value;
		// replaceAll takes a regex, and "." matches any character except a line terminator, so
		// "abc1" is shown as "****". A null value stays null.
		valueTextView.setText(value != null ? value.replaceAll(".","*") : null);
		// empty follows the value, not the text on screen, so it stays true while the hint is
		// displayed.
		empty = isEmptySTR(value);
		applyHintIfRequired();
	}

	public boolean isReadOnly() { return readOnly; }
	public void setReadOnly( boolean readOnly ) { 
		this.readOnly = readOnly; 
		if ( readOnly ) {
			valueTextView.setTextColor(this.getResources().getColor(R.color.melmelin_dark_grey));
		} else {
			valueTextView.setTextColor(this.getResources().getColor(R.color.formValueForeground));
		}
	}	
	
	protected void applyHintIfRequired(){
		// Example: value "" with hint "Required" shows "Required"; value "" with a null hint
		// leaves the empty text as it is.
		if ( empty && isNotEmptySTR(hint) ) {
			valueTextView.setText(hint);
		}
	}

}
