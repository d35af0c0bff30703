/*
 * Qualifier that marks the FacebookReadPermissions binding among bindings of the same type.
 */
package com.melmelin.di

import javax.inject.Qualifier

@Qualifier
annotation class FacebookReadPermissions
