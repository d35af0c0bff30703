/*
 * Room database base class that hands out one data access object per table group, covering
 * entries, children, pets, comments, emotions, onboarding, followers, uploads, feed and sync.
 * Callers get a DAO through these abstract getters and run every query through it, since no method
 * here touches data itself. The class also acts as its own auto-migration spec and keeps that
 * interface's default, empty post-migration callback.
 */
package com.melmelin.data.database

import androidx.room.RoomDatabase
import androidx.room.migration.AutoMigrationSpec

import com.melmelin.data.database.dao.ActivityDao
import com.melmelin.data.database.dao.AlbumDao
import com.melmelin.data.database.dao.ChildDao
import com.melmelin.data.database.dao.CommentDao
import com.melmelin.data.database.dao.CommentReplyDao
import com.melmelin.data.database.dao.EmotionDao
import com.melmelin.data.database.dao.EntryChildTagDao
import com.melmelin.data.database.dao.EntryDao
import com.melmelin.data.database.dao.EntryPetTagDao
import com.melmelin.data.database.dao.FeedDao
import com.melmelin.data.database.dao.FollowerDao
import com.melmelin.data.database.dao.FullEntryDao
import com.melmelin.data.database.dao.InviteeDao
import com.melmelin.data.database.dao.JournalDao
import com.melmelin.data.database.dao.OnboardingDao
import com.melmelin.data.database.dao.OnboardingStepButtonDao
import com.melmelin.data.database.dao.OnboardingStepDao
import com.melmelin.data.database.dao.PendingUploadDao
import com.melmelin.data.database.dao.PetDao
import com.melmelin.data.database.dao.SyncDao
import com.melmelin.data.database.dao.TagEntryDao
import com.melmelin.data.database.dao.UserDao

/**
 * The class is abstract, so it is never built directly and a concrete subclass must supply every
 * getter. Because it implements AutoMigrationSpec, this same type can be passed wherever a
 * migration spec is required.
 */
abstract class MelmelinDatabase : RoomDatabase(), AutoMigrationSpec {

    abstract fun entryDao(): EntryDao

    abstract fun fullEntryDao(): FullEntryDao

    abstract fun userDao(): UserDao

    abstract fun journalDao(): JournalDao

    abstract fun albumDao(): AlbumDao

    abstract fun childDao(): ChildDao

    /**
     * Named childTagDao but returns EntryChildTagDao, which handles entry-to-child id pairs.
     * petTagDao below is the pet counterpart, and commentRepliesDao likewise differs from its type
     * name.
     */
    abstract fun childTagDao(): EntryChildTagDao

    abstract fun petTagDao(): EntryPetTagDao

    abstract fun commentDao(): CommentDao

    abstract fun commentRepliesDao(): CommentReplyDao

    abstract fun petDao(): PetDao

    abstract fun emotionDao(): EmotionDao

    abstract fun inviteeDao(): InviteeDao

    abstract fun onboardingDao(): OnboardingDao

    abstract fun onboardingStepDao(): OnboardingStepDao

    abstract fun onboardingStepButtonDao(): OnboardingStepButtonDao

    abstract fun followerDao(): FollowerDao

    abstract fun activityDao(): ActivityDao

    abstract fun pendingUploadDao(): PendingUploadDao

    abstract fun feedDao(): FeedDao

    abstract fun tagEntryDao(): TagEntryDao

    abstract fun syncDao(): SyncDao

}
