/*
 * Per-activity Dagger graph that depends on ApplicationComponent, reaching its app-wide objects
 * through the getters that component exposes. It adds the activity, two qualified
 * PublishProcessors and a video cache config from ActivityModule. Each component instance holds
 * one processor of each kind.
 */
package com.melmelin.base.di.activity

import androidx.appcompat.app.AppCompatActivity

import com.melmelin.base.BaseActivity
import com.melmelin.base.di.ApplicationComponent
import com.melmelin.base.di.application.MainApplicationComponent
import com.melmelin.base.model.base.FragmentResultEntity
import com.melmelin.base.model.base.PermissionResultEntity

import dagger.Component

import im.ene.toro.exoplayer.Config

import io.reactivex.processors.PublishProcessor

@PerActivity
@Component(dependencies = [ApplicationComponent::class], modules = [ActivityModule::class])
interface ActivityComponent : MainApplicationComponent {
    fun inject(baseActivity: BaseActivity)
    fun activity(): AppCompatActivity
    
    @RxPermissionResult
    fun permissionResult(): PublishProcessor<PermissionResultEntity>

    @FragmentResult
    fun fragmentResultProcessor(): PublishProcessor<FragmentResultEntity<*>>

    fun videoCache(): Config
}
