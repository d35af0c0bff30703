/*
 * Maps each ErrorMessageEnum value to a string resource for display, and the property form exposes
 * the same lookup under a getter name that Java can call.
 */
package com.melmelin.extension

import com.melmelin.R
import com.melmelin.domain.enums.ErrorMessageEnum

fun ErrorMessageEnum.getErrorMessageStringRes(): Int {
    return when (this) {
        ErrorMessageEnum.SOMETHING_WENT_WRONG ->
            R.string.something_went_wrong

        ErrorMessageEnum.FIRST_NAME_ERROR ->
            R.string.account_creation_invalid_first_name

        ErrorMessageEnum.LAST_NAME_ERROR ->
            R.string.account_creation_invalid_last_name

        ErrorMessageEnum.EMAIL_ERROR ->
            R.string.account_creation_invalid_email

        ErrorMessageEnum.PASSWORD_ERROR ->
            R.string.account_creation_invalid_password

        ErrorMessageEnum.UNAUTHORIZED ->
            R.string.unauthorized_account_credentials

        ErrorMessageEnum.USER_EXISTS ->
            R.string.user_exists

        ErrorMessageEnum.WRONG_RESPONSE ->
            R.string.wrong_response

        ErrorMessageEnum.NO_INTERNET ->
            R.string.no_internet

        ErrorMessageEnum.USERNAME_OR_PASSWORD_WRONG ->
            R.string.wrong_username_or_password

        // A bad URL is shown with the download-error text instead of a URL-specific message.
        ErrorMessageEnum.INCORRECT_URL ->
            R.string.download_error

        else ->
            R.string.something_went_wrong
    }
}

/**
 * The getter is renamed because its default JVM name, getErrorMessageStringRes taking the enum,
 * would clash with the extension function's identical static signature.
 */
@get:JvmName("errorMessageStringRes")
val ErrorMessageEnum.errorMessageStringRes: Int
    get() = getErrorMessageStringRes()
