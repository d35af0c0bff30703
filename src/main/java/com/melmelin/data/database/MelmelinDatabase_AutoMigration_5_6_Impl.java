/*
 * Upgrades schema 5 to 6 by creating onboarding_steps and onboarding_step_buttons. Both tables are
 * keyed by an integer id that is declared without AUTOINCREMENT.
 */
package com.melmelin.data.database;

import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

@SuppressWarnings({"unchecked", "deprecation"})
final class MelmelinDatabase_AutoMigration_5_6_Impl extends Migration {
  public MelmelinDatabase_AutoMigration_5_6_Impl() {
    super(5, 6);
  }

  @Override
  public void migrate(final SupportSQLiteDatabase db) {
    // Only journalId is nullable. Every other column is NOT NULL with no default, so each insert
    // must supply them all.
    db.execSQL("CREATE TABLE IF NOT EXISTS `onboarding_steps` (`id` INTEGER NOT NULL, `journalId` INTEGER, `isClosed` INTEGER NOT NULL, `cardMessage` TEXT NOT NULL, `cardColor` TEXT NOT NULL, `cardImageUrl` TEXT NOT NULL, `attributeName` TEXT NOT NULL, `ignoreEventName` TEXT NOT NULL, `actionEventName` TEXT NOT NULL, `viewEventName` TEXT NOT NULL, `cardViewed` INTEGER NOT NULL, PRIMARY KEY(`id`))");
    // onboardingStepId ties a button to a step by value only. No foreign key is declared, so
    // SQLite does not check it.
    db.execSQL("CREATE TABLE IF NOT EXISTS `onboarding_step_buttons` (`id` INTEGER NOT NULL, `deleted` INTEGER NOT NULL, `timestamp` INTEGER NOT NULL, `lastUpdatedTimestamp` INTEGER NOT NULL, `text` TEXT NOT NULL, `color` TEXT NOT NULL, `link` TEXT NOT NULL, `onboardingStepId` INTEGER NOT NULL, PRIMARY KEY(`id`))");
  }
}
