/*
 * Creates the single Room database and exposes each DAO from it as its own binding, so consumers
 * can inject a DAO without seeing the database. The database is a singleton while the DAO
 * providers are unscoped, so each injection calls the database accessor again; the DAOs stay tied
 * to the one shared database instance. Converters gets the Serializer bound in ApplicationModule,
 * so that binding must exist before the database can be built.
 */
package com.melmelin.di.application

import android.content.Context

import androidx.room.Room

import com.melmelin.data.database.MelmelinDatabase
import com.melmelin.data.database.converters.Converters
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
import com.melmelin.data.network.serializer.Serializer

import dagger.Module
import dagger.Provides
import dagger.hilt.android.qualifiers.ApplicationContext

import javax.inject.Singleton

@Module
class DatabaseModule {

    /**
     * The file name "melmelin-database" identifies the on-disk database, so renaming it starts
     * from an empty store. On a schema version change with no migration,
     * fallbackToDestructiveMigration drops and recreates the tables, discarding local rows.
     * Passing a Converters instance lets it receive the context and serializer through its
     * constructor.
     */
    @Singleton
    @Provides
    fun provideDatabase(@ApplicationContext context: Context, serializer: Serializer): MelmelinDatabase =
        Room
            .databaseBuilder(context, MelmelinDatabase::class.java, "melmelin-database")
            .fallbackToDestructiveMigration()
            .addTypeConverter(Converters(context, serializer))
            .build()

    /**
     * The generic method name provides EntryDao.
     */
    @Provides
    fun provideDao(database: MelmelinDatabase): EntryDao = database.entryDao()

    @Provides
    fun provideJournalDao(database: MelmelinDatabase): JournalDao = database.journalDao()

    @Provides
    fun provideChildDao(database: MelmelinDatabase): ChildDao = database.childDao()

    @Provides
    fun providePetDao(database: MelmelinDatabase): PetDao = database.petDao()

    /**
     * FullEntryDao is provided separately from EntryDao, each from its own database accessor.
     */
    @Provides
    fun provideFullEntryDao(database: MelmelinDatabase): FullEntryDao = database.fullEntryDao()

    @Provides
    fun provideFollowerDao(database: MelmelinDatabase): FollowerDao = database.followerDao()

    @Provides
    fun provideInviteeDao(database: MelmelinDatabase): InviteeDao = database.inviteeDao()

    @Provides
    fun provideUserDao(database: MelmelinDatabase): UserDao = database.userDao()

    @Provides
    fun provideCommentDao(database: MelmelinDatabase): CommentDao = database.commentDao()

    /**
     * The accessor is named commentRepliesDao while the type is CommentReplyDao; search by the
     * type when tracing usages.
     */
    @Provides
    fun provideCommentReplyDao(database: MelmelinDatabase): CommentReplyDao = database.commentRepliesDao()

    @Provides
    fun provideEmotionDao(database: MelmelinDatabase): EmotionDao = database.emotionDao()

    @Provides
    fun provideFeedDao(database: MelmelinDatabase): FeedDao = database.feedDao()

    @Provides
    fun provideSyncDao(database: MelmelinDatabase): SyncDao = database.syncDao()

    @Provides
    fun provideAlbumDao(database: MelmelinDatabase): AlbumDao = database.albumDao()

    /**
     * The accessor is childTagDao while the bound type is EntryChildTagDao.
     */
    @Provides
    fun provideEntryChildTagDao(database: MelmelinDatabase): EntryChildTagDao = database.childTagDao()

    /**
     * Likewise, petTagDao supplies EntryPetTagDao.
     */
    @Provides
    fun provideEntryPetTagDao(database: MelmelinDatabase): EntryPetTagDao = database.petTagDao()

    @Provides
    fun provideTagEntryDao(database: MelmelinDatabase): TagEntryDao = database.tagEntryDao()

    @Provides
    fun provideActivityDao(database: MelmelinDatabase): ActivityDao = database.activityDao()

    /**
     * PendingUploadDao is reached through the same singleton database as every other DAO here.
     */
    @Provides
    fun providePendingUploadDao(database: MelmelinDatabase): PendingUploadDao = database.pendingUploadDao()

    /**
     * The onboarding step, step button and onboarding DAOs come from three separate accessors on
     * the same database.
     */
    @Provides
    fun provideOnboardingStepDao(database: MelmelinDatabase): OnboardingStepDao = database.onboardingStepDao()

    @Provides
    fun provideOnboardingStepButtonDao(database: MelmelinDatabase): OnboardingStepButtonDao = database.onboardingStepButtonDao()

    @Provides
    fun provideOnboardingDao(database: MelmelinDatabase): OnboardingDao = database.onboardingDao()

}
