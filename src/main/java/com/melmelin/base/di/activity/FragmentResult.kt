/*
 * Qualifier marking the activity-wide PublishProcessor that carries fragment results.
 */
package com.melmelin.base.di.activity

import javax.inject.Qualifier

@Qualifier
@Retention(AnnotationRetention.RUNTIME)
annotation class FragmentResult
