/*
 * Lazily creates one shared holder of the Lato light and regular typefaces, loaded from the app's
 * assets, and offers static helpers that apply them to text views or paints.
 */
package com.melmelin.helpers;

import android.content.Context;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.widget.TextView;

import com.melmelin.global.Application;

public class FontsManager {

    private static FontsManager mInstance = null;
    private Typeface mLatoLight;
    private Typeface mLatoRegular;

    private FontsManager(Context context) {
        this.mLatoLight = Typeface.createFromAsset(context.getAssets(), "LatoLight.ttf");
        this.mLatoRegular = Typeface.createFromAsset(context.getAssets(), "LatoRegular.ttf");
    }

    public static FontsManager getInstance() {
        // Checked again inside the lock so that two threads racing past the first check create
        // only one instance, and it is built from the application context rather than any caller's
        // context.
        if(mInstance == null) {
            synchronized(FontsManager.class) {
                if (mInstance == null) {
                    mInstance = new FontsManager(Application.getInstance().getApplicationContext());
                }
            }
        }
        return mInstance;
    }

    public Typeface getLatoLight() { return mLatoLight; }
    public Typeface getLatoRegular() { return mLatoRegular; }

    public static void setLightTypeface(TextView tv) {
        tv.setTypeface(getInstance().getLatoLight());
    }

    public static void setRegularTypeface(TextView tv) {
        tv.setTypeface(getInstance().getLatoRegular());
    }

    public static void setLightTypeface(Paint paint) {
        paint.setTypeface(getInstance().getLatoLight());
    }

}
