/*
 * Image view used as a round check mark. Every constructor starts it unchecked with the unchecked
 * drawable, and setChecked stores the flag and swaps between the checked and unchecked drawables.
 * No click handling here changes the state; only setChecked does.
 */
package com.melmelin.customView;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

import com.melmelin.R;

public class RoundCheckBox extends AppCompatImageView {

	boolean mChecked;
	
	public RoundCheckBox(Context context) {
		super(context);
		mChecked = false;
		setImageResource(R.drawable.ic_round_unchecked);
	}

	public RoundCheckBox(Context context, AttributeSet attrs) {
		super(context, attrs);
		mChecked = false;
		setImageResource(R.drawable.ic_round_unchecked);
	}

	public RoundCheckBox(Context context, AttributeSet attrs, int defStyleAttr){
		super(context, attrs, defStyleAttr);
		mChecked = false;
		setImageResource(R.drawable.ic_round_unchecked);
	}
	
	public boolean isChecked(){ return mChecked; }
	/**
	 * The drawable is set again on every call, even when the flag does not change.
	 */
	public void setChecked( boolean checked ){
		mChecked = checked;
		if ( mChecked ) {
			setImageResource(R.drawable.ic_round_checked);
		} else {
			setImageResource(R.drawable.ic_round_unchecked);
		}
	}
}
