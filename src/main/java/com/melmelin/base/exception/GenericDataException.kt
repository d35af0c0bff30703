package com.melmelin.base.exception

import com.melmelin.base.model.base.ErrorMessageEnum

/**
 * Generic exception carrying an error message
 */
open class GenericDataException(
    val error: ErrorMessageEnum,
    throwable: Throwable? = null
) : GenericException(throwable)
