package com.melmelin.common.logcat

import logcat.LogPriority
import logcat.logcat

/**
 * Writes through square's logcat, which prints only once a logger is installed (debuggable builds).
 */
class LogcatLoggerImpl : LogcatLogger {
    override fun log(tag: String, message: String) {
        logcat(tag, LogPriority.DEBUG) { message }
    }
}
