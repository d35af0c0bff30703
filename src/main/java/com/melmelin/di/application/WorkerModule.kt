/*
 * Builds the two worker managers once each from the application context; GetEntriesWorkersManager
 * also needs the SyncRepository bound in RepositoryModule, so that binding must stay present.
 */
package com.melmelin.di.application

import android.content.Context

import com.melmelin.domain.repository.SyncRepository
import com.melmelin.sync.entries.GetEntriesWorkersManager
import com.melmelin.worker.BackgroundSyncWorkerManager

import dagger.Module
import dagger.Provides
import dagger.hilt.android.qualifiers.ApplicationContext

import javax.inject.Singleton

@Module
class WorkerModule {

    @Provides
    @Singleton
    fun provideGetEntriesWorkerManager(
        @ApplicationContext appContext: Context,
        syncRepository: SyncRepository,
    ): GetEntriesWorkersManager = GetEntriesWorkersManager(appContext, syncRepository)

    @Provides
    @Singleton
    fun provideBackgroundSyncWorkerManager(
        @ApplicationContext appContext: Context,
    ): BackgroundSyncWorkerManager = BackgroundSyncWorkerManager(appContext)

}
