/*
 * API error fixed to the WRONG_RESPONSE message, with a null response body and a null code.
 */
package com.melmelin.exception

import com.melmelin.domain.enums.ErrorMessageEnum

class SerializationException(throwable: Throwable? = null) : ApiErrorException(
    errorMessage = ErrorMessageEnum.WRONG_RESPONSE,
    throwable = throwable
)
