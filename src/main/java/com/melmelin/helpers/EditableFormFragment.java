/*
 * Contract for a form fragment that supports an edit action.
 */
package com.melmelin.helpers;

public interface EditableFormFragment {
    public void editForm();
}
