/*
 * Plain holder that pairs a view with its container, attached data and a selectable flag.
 */
package com.melmelin.customView;

import android.view.View;
import android.view.ViewGroup;

public class FixedViewInfo {
	
	public View view;
	public ViewGroup viewContainer;
	public Object data;
	public boolean isSelectable;

}
