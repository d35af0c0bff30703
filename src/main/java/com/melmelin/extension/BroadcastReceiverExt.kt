/*
 * Runs suspend work from a receiver by taking its PendingResult through goAsync, launching the
 * block, and finishing the result in finally even when the block throws.
 */
package com.melmelin.extension

import android.content.BroadcastReceiver
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

fun BroadcastReceiver.goAsync(
    coroutineScope: CoroutineScope = GlobalScope,
    dispatcher: CoroutineDispatcher,
    block: suspend () -> Unit
) {
    val scope = this.goAsync()

    coroutineScope.launch(dispatcher) {
        try {
            block()
        } finally {
            scope.finish()
        }
    }
}
