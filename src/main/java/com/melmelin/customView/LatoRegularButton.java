/*
 * A Button that applies the regular typeface from FontsManager once its constructor has run.
 */
package com.melmelin.customView;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Button;

import com.melmelin.helpers.FontsManager;

public class LatoRegularButton extends Button {

    public LatoRegularButton(Context context) {
        super(context);
        // Skipped when isInEditMode is true, so layout editor previews render with the default
        // typeface; the same check guards all three constructors.
        if (!isInEditMode())
            FontsManager.setRegularTypeface(this);
    }

    public LatoRegularButton(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        if (!isInEditMode())
            FontsManager.setRegularTypeface(this);
    }

    public LatoRegularButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        if (!isInEditMode())
            FontsManager.setRegularTypeface(this);
    }
}
