package com.melmelin.base.di.fragment

import javax.inject.Scope

/**
 * Bindings with this scope are created once per FragmentComponent instance.
 */
@Scope
@Retention(AnnotationRetention.RUNTIME)
annotation class PerFragment
