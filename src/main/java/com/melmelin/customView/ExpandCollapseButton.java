/*
 * Image view that shows an expand-more icon when collapsed and an expand-less icon when expanded.
 * Every constructor starts collapsed with the more icon. setExpanded stores the flag and swaps the
 * SVG raw resource through Img.setSVGDrawable.
 */
package com.melmelin.customView;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

import com.melmelin.R;
import com.melmelin.helpers.Img;

public class ExpandCollapseButton extends AppCompatImageView {

	boolean mExpanded;
	
	public ExpandCollapseButton(Context context) {
		super(context);
		mExpanded = false;
		Img.setSVGDrawable(this, R.raw.ic_expand_more_black_24px);
	}

	public ExpandCollapseButton(Context context, AttributeSet attrs) {
		super(context, attrs);
		mExpanded = false;
		Img.setSVGDrawable(this, R.raw.ic_expand_more_black_24px);
	}

	public ExpandCollapseButton(Context context, AttributeSet attrs, int defStyleAttr){
		super(context, attrs, defStyleAttr);
		mExpanded = false;
		Img.setSVGDrawable(this, R.raw.ic_expand_more_black_24px);
	}
	
	public boolean isExpanded(){ return mExpanded; }
	/**
	 * The icon is reloaded on every call, even when the state does not change.
	 */
	public void setExpanded( boolean expand ){
		mExpanded = expand;
		if ( mExpanded == true ) {
			Img.setSVGDrawable(this, R.raw.ic_expand_less_black_24px);
		} else {
			Img.setSVGDrawable(this, R.raw.ic_expand_more_black_24px);
		}
	}
}
