/*
 * Picks an error message for a throwable: the API exception's message if set, the data exception's
 * error, else SOMETHING_WENT_WRONG.
 */
package com.melmelin.extension

import com.melmelin.domain.enums.ErrorMessageEnum
import com.melmelin.exception.ApiErrorException
import com.melmelin.exception.GenericDataException

fun Throwable.toErrorMessage() =
    when (this) {
        is ApiErrorException -> errorMessage ?: ErrorMessageEnum.SOMETHING_WENT_WRONG
        is GenericDataException -> error
        else -> ErrorMessageEnum.SOMETHING_WENT_WRONG
    }
