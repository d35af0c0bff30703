/*
 * Reports an ApiErrorException to Crashlytics. It first logs the response, message and code, so
 * that text appears with the recorded exception.
 */
@file:JvmName("ApiErrorExceptionKt")

package com.melmelin.exception

import com.google.firebase.crashlytics.FirebaseCrashlytics

fun ApiErrorException.recordException() {
    FirebaseCrashlytics.getInstance().log("ApiErrorException: $errorResponse, $errorMessage $code")
    FirebaseCrashlytics.getInstance().recordException(this)
}
