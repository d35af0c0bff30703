/*
 * Qualifier that tells Hilt which same-typed binding to inject as ApiUrl.
 */
package com.melmelin.di

import javax.inject.Qualifier

@Qualifier
annotation class ApiUrl
