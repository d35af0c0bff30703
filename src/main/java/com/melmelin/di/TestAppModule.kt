/*
 * Provides an in-memory Room database under the name melmelin_db, so its data lasts only as long
 * as the process.
 */
package com.melmelin.di

import android.content.Context

import androidx.room.Room

import com.melmelin.data.database.MelmelinDatabase
import com.melmelin.data.database.converters.Converters
import com.melmelin.data.network.serializer.Serializer

import dagger.Module
import dagger.Provides
import dagger.hilt.android.qualifiers.ApplicationContext

import javax.inject.Named

@Module
class TestAppModule {

    @Named("melmelin_db")
    @Provides
    fun provideInMemoryDb(
        @ApplicationContext context: Context,
        serializer: Serializer
    ): MelmelinDatabase = Room.inMemoryDatabaseBuilder(context, MelmelinDatabase::class.java)
        .addTypeConverter(Converters(context, serializer))
        .build()
}
