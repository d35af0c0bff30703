/*
 * API error fixed to the UNKNOWN message. Unlike its siblings, it requires a cause.
 */
package com.melmelin.exception

import com.melmelin.domain.enums.ErrorMessageEnum

class UnknownException(throwable: Throwable) : ApiErrorException(
    errorMessage = ErrorMessageEnum.UNKNOWN,
    throwable = throwable
)
