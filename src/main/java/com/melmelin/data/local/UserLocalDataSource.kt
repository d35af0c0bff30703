/*
 * Looks up one User row by id in the local database and maps the first row through the
 * userFromCursor extension, or returns null when none matches; use closes the cursor.
 */
package com.melmelin.data.local

import android.database.sqlite.SQLiteOpenHelper

import com.melmelin.data.UserDataSource
import com.melmelin.data.user as userFromCursor
import com.melmelin.model.User

class UserLocalDataSource(private val helper: SQLiteOpenHelper) : UserDataSource {
    override suspend fun getUser(userId: Long): User? {
        val sql = "SELECT * FROM User WHERE User.id = $userId"
        helper.readableDatabase.rawQuery(sql, null).use { cursor ->
            return if(cursor.moveToFirst()) cursor.userFromCursor else null
        }
    }
}
