/*
 * Wraps an unexpected cause as an API error tagged ErrorMessageEnum.UNKNOWN.
 */
package com.melmelin.base.exception

import com.melmelin.base.model.base.ErrorMessageEnum

class UnknownException(throwable: Throwable) : ApiErrorException(ErrorMessageEnum.UNKNOWN, throwable)
