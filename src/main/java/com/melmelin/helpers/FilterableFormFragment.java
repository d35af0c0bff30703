/*
 * Contract for a fragment that can filter its form on request.
 */
package com.melmelin.helpers;

public interface FilterableFormFragment {
    void filterForm();
}
