/*
 * Extends the floating menu's default animations by also rotating the menu's action view: to 45
 * degrees when the menu opens and back to 0 when it closes.
 */
package com.melmelin.helpers;

import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.graphics.Point;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;

import com.oguzdev.circularfloatingactionmenu.library.animation.DefaultAnimationHandler;

public class ExtendedAnimationHandler extends DefaultAnimationHandler {

    @Override
    public void animateMenuOpening(Point center) {
        super.animateMenuOpening(center);

        // With a single target value the animator starts from the view's current rotation, so
        // closing during an unfinished opening turns back from wherever the view stopped.
        PropertyValuesHolder pvhR = PropertyValuesHolder.ofFloat(View.ROTATION, 45f);

        ObjectAnimator animation = ObjectAnimator.ofPropertyValuesHolder(menu.getActionView(), pvhR);
        animation.setDuration(250);
        animation.setInterpolator(new AccelerateDecelerateInterpolator());
        animation.start();
    }

    @Override
    public void animateMenuClosing(Point center) {
        super.animateMenuClosing(center);

        PropertyValuesHolder pvhR = PropertyValuesHolder.ofFloat(View.ROTATION, 0f);

        ObjectAnimator animation = ObjectAnimator.ofPropertyValuesHolder(menu.getActionView(), pvhR);
        animation.setDuration(250);
        animation.setInterpolator(new AccelerateDecelerateInterpolator());
        animation.start();
    }
}
