/*
 * Hands work between threads. Work passed to diskIO runs in submission order on one background
 * thread, and mainThread posts work to the main looper. Either executor can be replaced through
 * the constructor.
 */
package com.melmelin.util

import android.os.Handler
import android.os.Looper
import java.util.concurrent.Executor
import java.util.concurrent.Executors

/**
 * One background thread for disk work and the main thread for results.
 */
class AppExecutors(
    private val diskIO: Executor = Executors.newSingleThreadExecutor(),
    private val mainThread: Executor = MainThreadExecutor()
) {
    fun diskIO(): Executor = diskIO

    fun mainThread(): Executor = mainThread

    private class MainThreadExecutor : Executor {
        private val mainThreadHandler = Handler(Looper.getMainLooper())

        override fun execute(command: Runnable) {
            // post only queues the command, so it runs later even when execute is called on the
            // main thread.
            mainThreadHandler.post(command)
        }
    }
}
