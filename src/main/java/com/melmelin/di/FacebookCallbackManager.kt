/*
 * Qualifier that sets the FacebookCallbackManager binding apart from other bindings of its type.
 */
package com.melmelin.di

import javax.inject.Qualifier

@Qualifier
annotation class FacebookCallbackManager
