/*
 * Labeled on/off form field. It inflates a layout holding a label and a Switch, and keeps its own
 * label and value fields matched to those views. Taps on the switch or anywhere on the row both go
 * to toggleValue, which flips the stored value only when readOnly is false. When inflated from
 * XML, the label and starting value come from the BooleanFormField styleable at indices 0 and 1.
 */
package com.melmelin.customView;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import com.melmelin.R;

public class BooleanFormField extends LinearLayout {
	
	boolean readOnly;
	boolean empty;
	boolean value;
	String label;
	
	TextView labelTextView;
	Switch valueSwitch;

	public BooleanFormField( Context context ) {
		super( context );
		onSetup();
	}
	
	public BooleanFormField( Context context, AttributeSet attrs ) {
		super( context, attrs );
		onSetup();
		
		// onSetup has to run before these lines, because setLabel and setValue write into the
		// views it creates.
		TypedArray a = getContext().obtainStyledAttributes(attrs, R.styleable.BooleanFormField, 0, 0);
		
		setLabel(a.getString(0));
		setValue(a.getBoolean(1, false));
		
		a.recycle();
	}
	
	/**
	 * This constructor does not read the attributes, so the label and value stay unset.
	 */
	public BooleanFormField( Context context, AttributeSet attrs, int defStyle ) {
		super( context, attrs, defStyle );
		onSetup();
	}

	protected void onSetup(){
		LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		View rootView = inflater.inflate(R.layout.view_form_field_checkbox, null);
		labelTextView = (TextView) rootView.findViewById(R.id.label_view_form_field_checkbox);
		valueSwitch = (Switch) rootView.findViewById(R.id.value_view_form_field_switch);
		addView(rootView);
		setClickable(true);
		
		// An enabled Switch flips its own checked state before this listener runs; toggleValue
		// then flips value and sets the same state again, so the two stay matched.
		valueSwitch.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v){
				toggleValue();
			}
		});
		
		this.setOnClickListener(new View.OnClickListener(){
			@Override
			public void onClick(View v){
				toggleValue();
			}
		});
	}

	/**
	 * setReadOnly disables only the switch, so row taps still arrive here; this check is what
	 * blocks them.
	 */
	protected void toggleValue(){
		if ( !readOnly ) {
			value = !value;
			valueSwitch.setChecked(value);
		}
	}
	
	public String getLabel() { return label; }
	public void setLabel( String label ) {
		this.label = label;
		labelTextView.setText(label);
	}
	
	public boolean getValue(){ return value; }
	public void setValue( boolean value ){
		this.value = value;
		valueSwitch.setChecked(value);
	}

	public boolean isReadOnly() { return readOnly; }
	public void setReadOnly( boolean readOnly ) { 
		this.readOnly = readOnly; 
		valueSwitch.setEnabled(!readOnly);
	}	
	
}
