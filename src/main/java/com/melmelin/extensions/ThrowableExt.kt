/*
 * Maps a Throwable to an ErrorMessageEnum, using the message held by either known exception type
 * and SOMETHING_WENT_WRONG for anything else.
 */
package com.melmelin.extensions

import com.melmelin.base.exception.ApiErrorException
import com.melmelin.base.exception.GenericDataException
import com.melmelin.base.model.base.ErrorMessageEnum

fun Throwable.toErrorMessage(): ErrorMessageEnum {
  return if (this is ApiErrorException) this.errorMessage else if (this is GenericDataException) this.error else ErrorMessageEnum.SOMETHING_WENT_WRONG
}
