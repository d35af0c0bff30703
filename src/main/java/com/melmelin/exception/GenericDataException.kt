/*
 * Open failure type with a required message enum and an optional cause.
 */
package com.melmelin.exception

import com.melmelin.domain.enums.ErrorMessageEnum

open class GenericDataException(
    val error: ErrorMessageEnum,
    throwable: Throwable? = null
) : GenericException(throwable)
