/*
 * Bundles the main, computation and IO coroutine dispatchers, defaulting to Dispatchers.Main,
 * Default and IO; each can be replaced at construction.
 */
package com.melmelin.data

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers

data class CoroutinesDispatcherProvider(
    val main: CoroutineDispatcher = Dispatchers.Main,
    val computation: CoroutineDispatcher = Dispatchers.Default,
    val io: CoroutineDispatcher = Dispatchers.IO
)
