/*
 * Qualifier that marks the GoogleClientId binding among bindings of the same type.
 */
package com.melmelin.di

import javax.inject.Qualifier

@Qualifier
annotation class GoogleClientId
