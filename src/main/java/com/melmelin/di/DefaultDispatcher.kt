/*
 * Qualifier that sets the DefaultDispatcher binding apart from other same-typed bindings and is
 * kept at runtime.
 */
package com.melmelin.di

import javax.inject.Qualifier

@Retention(AnnotationRetention.RUNTIME)
@Qualifier
annotation class DefaultDispatcher
