/*
 * Validation failure with a required message enum. It is not an ApiErrorException.
 */
package com.melmelin.exception

import com.melmelin.domain.enums.ErrorMessageEnum

class FormValidationException(
    val errorMessage: ErrorMessageEnum,
    throwable: Throwable? = null
) : GenericException(throwable)
