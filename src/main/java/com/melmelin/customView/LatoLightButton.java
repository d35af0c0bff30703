/*
 * A Button that applies the light typeface from FontsManager in each of its three constructors, so
 * instances created in code and inflated from XML both get it.
 */
package com.melmelin.customView;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Button;

import com.melmelin.helpers.FontsManager;

public class LatoLightButton extends Button {

    public LatoLightButton(Context context) {
        super(context);
        FontsManager.setLightTypeface(this);
    }

    public LatoLightButton(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        FontsManager.setLightTypeface(this);
    }

    public LatoLightButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        FontsManager.setLightTypeface(this);
    }
}
