/*
 * Contract for a form fragment that supports adding a new item on request.
 */
package com.melmelin.helpers;

public interface AddableFormFragment {
    public void addItem();
}
