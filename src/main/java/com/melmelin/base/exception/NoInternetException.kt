package com.melmelin.base.exception

import com.melmelin.base.model.base.ErrorMessageEnum

/**
 * Exception for no internet available case
 */
class NoInternetException(
    throwable: Throwable? = null
) : ApiErrorException(ErrorMessageEnum.NO_INTERNET, throwable)
