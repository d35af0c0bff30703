/*
 * Room migration from schema 1 to 2 that adds three nullable text columns to the emotion table.
 */
package com.melmelin.data.database;

import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

@SuppressWarnings({"unchecked", "deprecation"})
final class MelmelinDatabase_AutoMigration_1_2_Impl extends Migration {
  public MelmelinDatabase_AutoMigration_1_2_Impl() {
    super(1, 2);
  }

  @Override
  public void migrate(final SupportSQLiteDatabase db) {
    // DEFAULT NULL keeps existing emotion rows valid without any value for the new columns.
    db.execSQL("ALTER TABLE `emotion` ADD COLUMN `unicode` TEXT DEFAULT NULL");
    db.execSQL("ALTER TABLE `emotion` ADD COLUMN `url` TEXT DEFAULT NULL");
    db.execSQL("ALTER TABLE `emotion` ADD COLUMN `backgroundColor` TEXT DEFAULT NULL");
  }
}
