/*
 * Callback that receives the field and the value it was just given.
 */
package com.melmelin.customView;

import com.melmelin.models.NameLabel;

public interface SelectFromFieldSelectionEvent {
    void selectionComplete(SelectFormField selectFormField, NameLabel selectedValue);
}
