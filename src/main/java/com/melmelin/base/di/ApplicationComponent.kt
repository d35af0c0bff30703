/*
 * Singleton-scoped root Dagger graph that builds the app-wide bindings from MainApplicationModule
 * and exposes those MainApplicationComponent lists.
 */
package com.melmelin.base.di

import com.melmelin.base.di.application.MainApplicationComponent
import com.melmelin.base.di.application.MainApplicationModule

import dagger.Component

import javax.inject.Singleton

@Singleton
@Component(modules = [MainApplicationModule::class])
interface ApplicationComponent : MainApplicationComponent
