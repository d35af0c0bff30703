/*
 * Callback through which the child list hands the tapped child to its host.
 */
package com.melmelin.adapters;

import com.melmelin.models.Child;

public interface ChildSelectedListener{
	void onChildSelected(Child child);
}
