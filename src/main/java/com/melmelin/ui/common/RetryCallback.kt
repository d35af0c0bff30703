/*
 * Declares a single retry action, with no arguments, that implementers supply.
 */
package com.melmelin.ui.common

interface RetryCallback {
    fun retry()
}
