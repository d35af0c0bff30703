/*
 * Contract for a form fragment that handles slide-show or export actions.
 */
package com.melmelin.helpers;

public interface CustomActionFormFragment {
    enum CustomAction {
        SLIDE_SHOW,
        EXPORT
    }
    void customAction(CustomAction action);
}
