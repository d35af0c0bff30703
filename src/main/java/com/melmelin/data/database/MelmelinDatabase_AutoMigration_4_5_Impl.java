/*
 * Upgrades schema 4 to 5 by adding the same nullable relationshipLabel text column to both
 * follower and invitee. Existing rows in either table read NULL.
 */
package com.melmelin.data.database;

import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

@SuppressWarnings({"unchecked", "deprecation"})
final class MelmelinDatabase_AutoMigration_4_5_Impl extends Migration {
  public MelmelinDatabase_AutoMigration_4_5_Impl() {
    super(4, 5);
  }

  @Override
  public void migrate(final SupportSQLiteDatabase db) {
    db.execSQL("ALTER TABLE `follower` ADD COLUMN `relationshipLabel` TEXT DEFAULT NULL");
    db.execSQL("ALTER TABLE `invitee` ADD COLUMN `relationshipLabel` TEXT DEFAULT NULL");
  }
}
