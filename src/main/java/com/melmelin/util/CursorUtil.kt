/*
 * Provides helpers that read rows from a SQLite cursor into typed values. A caller-supplied mapper
 * turns the current row into a value. Every helper closes its cursor and returns null when no row
 * matches, not an empty list.
 */
package com.melmelin.util

import android.database.Cursor
import android.database.sqlite.SQLiteDatabase

/**
 * The mapper must read the current row and must not move the cursor; the loop itself advances it.
 */
fun <T> Cursor.mapDataList(mapFromCursor: (Cursor) -> T): List<T>? {
    return use {
        val users = mutableListOf<T>()
        if (moveToFirst()) {
            while (!isAfterLast) {
                val data = mapFromCursor(this)
                users.add(data)
                moveToNext()
            }

            // `moveToFirst` succeeded, so the list holds at least one row here and is returned as
            // is.
            users.ifNotEmpty()
        } else null
    }
}

fun <T> Cursor.mapData(mapFromCursor: (Cursor) -> T): T? {
    return use {
        if (moveToFirst()) {
            mapFromCursor(this)
        } else null
    }
}

/**
 * The statement runs with no bound arguments, so any values must already be in the SQL text.
 */
fun <T> SQLiteDatabase.getDataList(statement: String, mapFromCursor: (Cursor) -> T): List<T>? {
    rawQuery(statement, null).use { cursor ->
        val users = mutableListOf<T>()
        if (cursor.moveToFirst()) {
            while (!cursor.isAfterLast) {
                val data = mapFromCursor(cursor)
                users.add(data)
                cursor.moveToNext()
            }

            // Returning from inside `use` still closes the cursor before the list reaches the
            // caller.
            return users.ifNotEmpty()
        }
    }

    return null
}

/**
 * A null result can mean either that no row matched or that the mapper returned null, and the
 * caller cannot tell which.
 */
fun <T> SQLiteDatabase.getData(statement: String, mapFromCursor: (Cursor) -> T?): T? {
    rawQuery(statement, null).use { cursor ->
        if (cursor.moveToFirst()) {
            return mapFromCursor(cursor)
        }
    }

    return null
}

/**
 * The list itself, or null when it holds nothing.
 */
private fun <T> List<T>.ifNotEmpty(): List<T>? = ifEmpty { null }
