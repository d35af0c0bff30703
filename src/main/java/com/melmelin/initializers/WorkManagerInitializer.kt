/*
 * Sets up WorkManager by hand with Hilt's worker factory so that workers can receive injected
 * dependencies. The factory is fetched through an early entry point because App Startup runs
 * before the Hilt application component is normally available.
 */
package com.melmelin.initializers

import android.content.Context
import android.util.Log

import androidx.annotation.Keep
import androidx.hilt.work.HiltWorkerFactory
import androidx.startup.Initializer
import androidx.work.Configuration
import androidx.work.WorkManager

import dagger.hilt.InstallIn
import dagger.hilt.android.EarlyEntryPoint
import dagger.hilt.android.EarlyEntryPoints
import dagger.hilt.components.SingletonComponent

@Keep
class WorkManagerInitializer : Initializer<Unit> {
    override fun create(context: Context) {
        val appContext = context.applicationContext
        val workerFactory = getWorkerFactory(appContext)
        // WorkManager accepts only one initialize call per process; a second call throws.
        WorkManager.initialize(
            context,
            Configuration.Builder()
                .setWorkerFactory(workerFactory)
                .setMinimumLoggingLevel(Log.DEBUG)
                .build()
        )
    }

    override fun dependencies(): List<Class<out Initializer<*>>> {
        return ArrayList()
    }

    private fun getWorkerFactory(context: Context): HiltWorkerFactory {
        val entryPointAccessor = EarlyEntryPoints.get(
            context,
            WorkManagerInitializerEntryPoint::class.java
        )
        return entryPointAccessor.workerFactory()
    }

    /**
     * Marked as an early entry point so Hilt can serve it before Application.onCreate has injected
     * anything.
     */
    @EarlyEntryPoint
    @InstallIn(SingletonComponent::class)
    interface WorkManagerInitializerEntryPoint {
        fun workerFactory(): HiltWorkerFactory
    }
}
