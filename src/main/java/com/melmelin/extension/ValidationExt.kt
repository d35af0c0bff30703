/*
 * Validation predicates for text input: each negated variant inverts its positive check, and null
 * or empty input fails every positive check.
 */
package com.melmelin.extension

import java.util.regex.Pattern

fun CharSequence?.isValidEmail() = !isNullOrEmpty() && Pattern.compile(
    "[a-zA-Z0-9!#\$%&'*+/=?^_`{|}~.\\-]{1,256}" +
            "\\@" +
            "[a-zA-Z0-9][a-zA-Z0-9\\-]{0,64}" +
            "(" +
            "\\." +
            "[a-zA-Z0-9][a-zA-Z0-9\\-]{0,25}" +
            ")+"
).toRegex().matches(this ?: "")

fun String.isNotValidEmail(): Boolean = !isValidEmail()

fun String?.hasOneSymbolOrNumber(): Boolean =
    !isNullOrEmpty() && this.contains("[@!%*#?&]|\\d+".toRegex())

fun String.noSymbolOrNumber(): Boolean =
    !hasOneSymbolOrNumber()

fun String?.hasUppercaseLetter(): Boolean =
    !isNullOrEmpty() && any { it.isUpperCase() }

fun String.noUppercaseLetter(): Boolean =
    !hasUppercaseLetter()
