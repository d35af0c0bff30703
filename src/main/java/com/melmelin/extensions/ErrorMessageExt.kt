/*
 * Maps each ErrorMessageEnum value to the string resource that describes it to the user.
 */
package com.melmelin.extensions

import com.melmelin.R
import com.melmelin.base.model.base.ErrorMessageEnum

fun ErrorMessageEnum.getErrorMessageStringRes(): Int =
        when (this) {
            ErrorMessageEnum.SERVICE_TEMP_UNAVAILABLE -> R.string.service_is_temporarily_unavailable
            ErrorMessageEnum.MIGRATION_HAPPENING -> R.string.migration_happening
            ErrorMessageEnum.WRONG_RESPONSE -> R.string.wrong_response
            ErrorMessageEnum.MISSING_REQUIRED_FIELDS -> R.string.fields_error
            ErrorMessageEnum.NAME_ERROR -> R.string.name_error
            ErrorMessageEnum.LAST_NAME_ERROR -> R.string.last_name_error
            ErrorMessageEnum.EMAIL_ERROR -> R.string.email_error
            ErrorMessageEnum.PASSWORD_ERROR -> R.string.password_error
            ErrorMessageEnum.INVALID_USERNAME -> R.string.invalid_username
            else -> R.string.something_went_wrong
        }
