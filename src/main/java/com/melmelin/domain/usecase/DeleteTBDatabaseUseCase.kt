/*
 * Removes the app's old database named by OLD_DATABASE_NAME, if its file exists, using the
 * application context injected by Hilt.
 */
package com.melmelin.domain.usecase

import android.content.Context
import dagger.hilt.android.qualifiers.ApplicationContext
import java.io.File
import javax.inject.Inject
import logcat.logcat

class DeleteTBDatabaseUseCase @Inject constructor(
    @ApplicationContext private val context: Context
) {
    operator fun invoke() {
        try {
            // Delete the old database
            val dbPath = context.getDatabasePath(OLD_DATABASE_NAME).absolutePath
            val dbFile = File(dbPath)
            // The existence check skips the delete when no file is there; exceptions are logged
            // and not rethrown, so callers get no failure signal.
            if (dbFile.exists()) {
                context.deleteDatabase(OLD_DATABASE_NAME)
            }

        } catch (e: Exception) {
            logcat(message = { "DeleteTBDatabaseUseCase: ${e.message}" }, )

        }
    }
    companion object {
        private const val OLD_DATABASE_NAME = "Data.db"
    }
}
