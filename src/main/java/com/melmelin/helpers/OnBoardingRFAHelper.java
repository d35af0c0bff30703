package com.melmelin.helpers;

import com.melmelin.global.MaterialDesignActivity;
import com.wangjie.rapidfloatingactionbutton.RapidFloatingActionButton;
import com.wangjie.rapidfloatingactionbutton.RapidFloatingActionContent;
import com.wangjie.rapidfloatingactionbutton.RapidFloatingActionLayout;

/**
 * The onboarding add-moment button's menu; it covers the bottom bar while open, like the add-moment menu.
 */
public class OnBoardingRFAHelper extends AddMomentRFAHelper {

    public OnBoardingRFAHelper(MaterialDesignActivity activity, RapidFloatingActionLayout layout,
                               RapidFloatingActionButton button, RapidFloatingActionContent content) {
        super(activity, layout, button, content);
    }
}
