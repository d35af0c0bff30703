package com.melmelin.base.exception

import com.melmelin.base.model.base.ErrorMessageEnum

/**
 * Exception for a wrong response case
 */
class SerializationException(
    throwable: Throwable? = null
) : ApiErrorException(ErrorMessageEnum.WRONG_RESPONSE, throwable)
