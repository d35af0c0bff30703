package com.melmelin.data

import com.melmelin.models.Child

/**
 * Suspending lookup by id; the non-null return type leaves no null for a missing child.
 */
interface ChildDataSource {

    suspend fun getChild(childId: Long): Child
}
