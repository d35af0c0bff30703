/*
 * Contract for a form fragment that supports a delete action.
 */
package com.melmelin.helpers;

public interface DeletableFormFragment {
    public void delete();
}
