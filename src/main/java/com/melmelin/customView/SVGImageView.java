package com.melmelin.customView;

import android.content.Context;
import android.util.AttributeSet;

/**
 * ImageView that shows SVG art (androidsvg's view), used for the activity list icons.
 */
public class SVGImageView extends com.caverock.androidsvg.SVGImageView {

    public SVGImageView(Context context) {
        super(context);
    }

    public SVGImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SVGImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }
}
