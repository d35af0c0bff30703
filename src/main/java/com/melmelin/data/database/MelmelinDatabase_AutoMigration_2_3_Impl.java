/*
 * Moves the schema from 2 to 3 by adding a nullable tempAttachment column to entry and creating
 * the pending_upload table.
 */
package com.melmelin.data.database;

import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

@SuppressWarnings({"unchecked", "deprecation"})
final class MelmelinDatabase_AutoMigration_2_3_Impl extends Migration {
  public MelmelinDatabase_AutoMigration_2_3_Impl() {
    super(2, 3);
  }

  @Override
  public void migrate(final SupportSQLiteDatabase db) {
    db.execSQL("ALTER TABLE `entry` ADD COLUMN `tempAttachment` TEXT DEFAULT NULL");
    // IF NOT EXISTS keeps this from failing when the table already exists. batchId, journalId,
    // timeMap, sizeMap, uploadState and uploadMetaData are required. entryId, encodingJobStatus
    // and every media_ column are nullable.
    db.execSQL("CREATE TABLE IF NOT EXISTS `pending_upload` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `batchId` TEXT NOT NULL, `journalId` INTEGER NOT NULL, `timeMap` TEXT NOT NULL, `sizeMap` TEXT NOT NULL, `uploadState` TEXT NOT NULL, `encodingJobStatus` TEXT, `uploadMetaData` TEXT NOT NULL, `entryId` INTEGER, `media_id` INTEGER, `media_label` TEXT, `media_uri` TEXT, `media_path` TEXT, `media_timestamp` INTEGER, `media_mimeType` TEXT, `media_duration` TEXT, `media_date` TEXT, `media_size` INTEGER)");
  }
}
