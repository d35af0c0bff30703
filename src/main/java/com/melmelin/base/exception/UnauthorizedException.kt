package com.melmelin.base.exception

/**
 * Exception for unauthorized state exception
 */
class UnauthorizedException(throwable: Throwable) : GenericException(throwable)
