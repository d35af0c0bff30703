/*
 * Open base for API failures. It carries an optional response body, a message enum and a numeric
 * code.
 */
package com.melmelin.exception

import com.melmelin.domain.enums.ErrorMessageEnum
import com.melmelin.domain.model.ErrorResponse

open class ApiErrorException(
    val errorResponse: ErrorResponse? = null,
    val errorMessage: ErrorMessageEnum? = null,
    val code: Int? = null,
    throwable: Throwable? = null
) : GenericException(throwable)
