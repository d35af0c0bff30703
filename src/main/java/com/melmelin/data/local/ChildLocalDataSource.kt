/*
 * Loads one Child row by id from the SQLite database, mapping the first cursor row and returning
 * null when no row matches.
 */
package com.melmelin.data.local

import android.database.sqlite.SQLiteOpenHelper
import com.melmelin.data.ChildDataSource
import com.melmelin.data.child
import com.melmelin.models.Child

class ChildLocalDataSource(private val helper: SQLiteOpenHelper) : ChildDataSource {

    override suspend fun getChild(childId: Long): Child? {
        val query = "SELECT * FROM Child WHERE Child.id = $childId"
        helper.readableDatabase.rawQuery(query, null).use {
            if (it.moveToFirst()) return it.child
            return null
        }
    }
}
