package com.melmelin.base.di

import javax.inject.Qualifier

/**
 * Qualifier of the API base URL binding of the MVP layer's components.
 */
@Qualifier
annotation class ApiUrl
