/*
 * Contract for a fragment that can reorder its form on request.
 */
package com.melmelin.helpers;

public interface ReorderableFormFragment {
    void reorderForm();
}
