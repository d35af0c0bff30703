/*
 * Upgrades schema 3 to 4 by adding a nullable clientRef text column to pending_upload, the table
 * created in the 2-to-3 step.
 */
package com.melmelin.data.database;

import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

@SuppressWarnings({"unchecked", "deprecation"})
final class MelmelinDatabase_AutoMigration_3_4_Impl extends Migration {
  public MelmelinDatabase_AutoMigration_3_4_Impl() {
    super(3, 4);
  }

  @Override
  public void migrate(final SupportSQLiteDatabase db) {
    db.execSQL("ALTER TABLE `pending_upload` ADD COLUMN `clientRef` TEXT DEFAULT NULL");
  }
}
