/*
 * Declares one call that writes a message under a tag to a log.
 */
package com.melmelin.common.logcat

interface LogcatLogger {
    fun log(tag: String, message: String)
}
