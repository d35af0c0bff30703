/*
 * Upgrades schema 6 to 7 by adding a nullable integer order column to onboarding_steps.
 */
package com.melmelin.data.database;

import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

@SuppressWarnings({"unchecked", "deprecation"})
final class MelmelinDatabase_AutoMigration_6_7_Impl extends Migration {
  public MelmelinDatabase_AutoMigration_6_7_Impl() {
    super(6, 7);
  }

  @Override
  public void migrate(final SupportSQLiteDatabase db) {
    // order is an SQL keyword, so the backticks are needed for this statement to parse.
    db.execSQL("ALTER TABLE `onboarding_steps` ADD COLUMN `order` INTEGER DEFAULT NULL");
  }
}
