/*
 * Wraps a Child with a mutable selection flag and takes its adapter id from the wrapped child, not
 * from its own Child base.
 */
package com.melmelin.models

import com.melmelin.adapters.latest.Entity

data class ChildEntity(
    val child: Child,
    var isSelected: Boolean = false
):Child(),Entity<Long>{
    override fun id(): Long = child.id
}
