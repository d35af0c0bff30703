/*
 * Callback a view holder uses to report a tapped child.
 */
package com.melmelin.adapters.latest

import com.melmelin.models.ChildEntity

interface ChildAdapterView {
    fun onChildPressed(data: ChildEntity)
}
