/*
 * Supplies the activity-level bindings: the activity and cache config passed in at construction,
 * plus two PublishProcessors. The @PerActivity methods run once per component, so every consumer
 * in one activity graph shares the same processor to publish to or subscribe from.
 */
package com.melmelin.base.di.activity

import androidx.appcompat.app.AppCompatActivity

import com.melmelin.base.model.base.FragmentResultEntity
import com.melmelin.base.model.base.PermissionResultEntity

import dagger.Module
import dagger.Provides

import im.ene.toro.exoplayer.Config

import io.reactivex.processors.PublishProcessor

@Module
class ActivityModule(private val activity: AppCompatActivity, val config: Config) {
    @Provides
    @PerActivity
    @RxPermissionResult
    fun providesRxPermissionResult(): PublishProcessor<PermissionResultEntity> {
        return PublishProcessor.create<PermissionResultEntity>()
    }
    
    @Provides
    @PerActivity
    fun providesActivity(): AppCompatActivity {
        return activity
    }

    @Provides
    @PerActivity
    @FragmentResult
    fun providesFragmentResultProcessor(): PublishProcessor<FragmentResultEntity<*>> {
        return PublishProcessor.create<FragmentResultEntity<*>>()
    }

    /**
     * Unscoped, yet it still returns the same constructor value on every call.
     */
    @Provides
    fun provideCacheConfig(): Config = config
}
