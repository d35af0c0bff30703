/*
 * Dagger scope whose bindings live once per ActivityComponent instance.
 */
package com.melmelin.base.di.activity

import javax.inject.Scope

@Scope
@Retention(AnnotationRetention.RUNTIME)
annotation class PerActivity
