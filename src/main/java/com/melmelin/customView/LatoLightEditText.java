/*
 * An EditText that applies the light typeface from FontsManager once its constructor has run.
 */
package com.melmelin.customView;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.EditText;

import com.melmelin.helpers.FontsManager;

public class LatoLightEditText extends EditText {

    public LatoLightEditText(Context context) {
        super(context);
        // Skipped when isInEditMode is true, so layout editor previews render with the default
        // typeface; the same check guards all three constructors.
        if (!isInEditMode())
            FontsManager.setLightTypeface(this);
    }

    public LatoLightEditText(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        if (!isInEditMode())
            FontsManager.setLightTypeface(this);
    }

    public LatoLightEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        if (!isInEditMode())
            FontsManager.setLightTypeface(this);
    }
}
