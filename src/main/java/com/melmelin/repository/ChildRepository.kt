/*
 * Implements ChildDataSource by passing each child lookup straight to the wrapped local source,
 * adding nothing.
 */
package com.melmelin.repository

import com.melmelin.data.ChildDataSource
import com.melmelin.models.Child
import com.melmelin.testing.OpenForTesting

@OpenForTesting
class ChildRepository(
        private val localDataSource: ChildDataSource) : ChildDataSource {

    override suspend fun getChild(childId: Long): Child? = localDataSource.getChild(childId)
}
