package com.melmelin.base.exception

import com.melmelin.base.model.base.ErrorMessageEnum

/**
 * Exception carrying an error message
 */
open class ApiErrorException(val errorMessage: ErrorMessageEnum, throwable: Throwable? = null) : GenericException(throwable)
