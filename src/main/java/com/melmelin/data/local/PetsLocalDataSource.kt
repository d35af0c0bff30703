/*
 * Reads a single Pet row by id from the local database, maps the first row through the
 * petFromCursor extension, and returns null when nothing matches; use closes the cursor.
 */
package com.melmelin.data.local

import android.database.sqlite.SQLiteOpenHelper

import com.melmelin.data.PetDataSource
import com.melmelin.data.pet as petFromCursor
import com.melmelin.models.Pet

class PetsLocalDataSource(private val helper: SQLiteOpenHelper) : PetDataSource {
    override suspend fun getPet(petId: Long): Pet? {
        val sql = "SELECT * FROM Pet WHERE Pet.id = $petId"
        helper.readableDatabase.rawQuery(sql, null).use { cursor ->
            return if(cursor.moveToFirst()) cursor.petFromCursor else null
        }
    }
}
