/*
 * Contract for a fragment that can share its content when asked.
 */
package com.melmelin.helpers;

public interface SharableFormFragment {
    void share();
}
