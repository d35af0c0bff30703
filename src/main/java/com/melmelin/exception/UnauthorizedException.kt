/*
 * Requires a cause and extends GenericException directly, so ApiErrorException handlers miss it.
 */
package com.melmelin.exception

class UnauthorizedException(throwable: Throwable) : GenericException(throwable)
