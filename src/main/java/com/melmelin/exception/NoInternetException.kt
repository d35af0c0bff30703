/*
 * API error fixed to the NO_INTERNET message, with a null response body and a null code.
 */
package com.melmelin.exception

import com.melmelin.domain.enums.ErrorMessageEnum

class NoInternetException(throwable: Throwable? = null) :
    ApiErrorException(
        errorMessage = ErrorMessageEnum.NO_INTERNET,
        throwable = throwable
    )
