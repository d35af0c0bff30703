package com.melmelin.feature.invitesignup

import com.melmelin.extensions.isValidEmail

// The rules the screen's switch maps check: a name or a password must not be blank, an email must
// pass isValidEmail.

fun String.removeWhiteSpaces(): String = filterNot { it.isWhitespace() }

fun String.validateName(): Boolean = isNotBlank()

fun String.validateEmail(): Boolean = isValidEmail()

fun String.validatePassword(): Boolean = isNotBlank()
