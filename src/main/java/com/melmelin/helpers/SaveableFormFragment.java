/*
 * Contract for a fragment that saves its form when asked.
 */
package com.melmelin.helpers;

public interface SaveableFormFragment {
    void saveForm();
}
