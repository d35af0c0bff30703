/*
 * Names error kinds carried by exceptions and Error entries; three are fixed by exception
 * subclasses.
 */
package com.melmelin.base.model.base

enum class ErrorMessageEnum {

    SOMETHING_WENT_WRONG,
    SERVICE_TEMP_UNAVAILABLE,
    NAME_ERROR,
    LAST_NAME_ERROR,
    EMAIL_ERROR,
    PASSWORD_ERROR,
    PAYLOAD_INVALID,
    MISSING_TOS,
    NO_INTERNET,
    USERNAME_MISSING,
    WRONG_RESPONSE,
    MIGRATION_HAPPENING,
    UNKNOWN,
    INVALID_USERNAME,
    MISSING_REQUIRED_FIELDS
}
