package com.melmelin.data

import com.melmelin.models.Child

/**
 * Suspending lookup by id; a missing child gives null.
 */
interface ChildDataSource {

    suspend fun getChild(childId: Long): Child?
}
