package com.melmelin.di.application

import com.melmelin.di.DefaultDispatcher
import com.melmelin.di.IoDispatcher
import com.melmelin.di.MainDispatcher

import dagger.Module
import dagger.Provides

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers

/**
 * Three bindings share the CoroutineDispatcher type, so each needs its qualifier. A plain,
 * unqualified CoroutineDispatcher has no binding here.
 */
@Module
object DispatchersModule {

    /**
     * DI provider for IO dispatcher. @IoDispatcher must be injected.
     */
    @IoDispatcher
    @Provides
    fun providesIODispatcher(): CoroutineDispatcher = Dispatchers.IO

    /**
     * DI provider for Default dispatcher. @DefaultDispatcher must be injected.
     */
    @DefaultDispatcher
    @Provides
    fun providesDefaultDispatcher(): CoroutineDispatcher = Dispatchers.Default

    /**
     * DI provider for Main dispatcher. @MainDispatcher must be injected.
     */
    @MainDispatcher
    @Provides
    fun providesMainDispatcher(): CoroutineDispatcher = Dispatchers.Main
}
