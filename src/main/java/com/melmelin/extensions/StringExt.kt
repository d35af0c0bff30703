/*
 * Checks strings as e-mail addresses and parses them as yyyy-MM-dd dates.
 */
package com.melmelin.extensions

import android.text.TextUtils
import android.util.Patterns
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

fun String.isValidEmail(): Boolean {
    return !TextUtils.isEmpty(this) && Patterns.EMAIL_ADDRESS.matcher(this).matches()
}

fun String.isNotValidEmail() = !this.isValidEmail()

fun String.toDate(): Date? {
    // Empty text gives null; non-empty text that does not parse makes parse throw ParseException.
    if(this.isEmpty()) return null
    return SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH).parse(this)
}
