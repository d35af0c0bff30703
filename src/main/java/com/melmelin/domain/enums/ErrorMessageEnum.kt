/*
 * Enumerates error kinds, from network and server states to per-field form validation failures;
 * Moshi matches each constant by its name unless @Json renames it.
 */
package com.melmelin.domain.enums

import com.squareup.moshi.Json

enum class ErrorMessageEnum {
    SOMETHING_WENT_WRONG,

    /**
     * Moshi reads and writes this constant as the JSON string "emailAddress".
     */
    @Json(name = "emailAddress")
    USER_EXISTS,
    NO_INTERNET,
    WRONG_RESPONSE,
    EMAIL_NOT_VERIFIED,
    UNKNOWN,
    PASSWORD_ERROR,
    EMAIL_ERROR,
    FIRST_NAME_ERROR,
    LAST_NAME_ERROR,
    CHILD_NAME_ERROR,
    CHILD_BIRTH_DATE_ERROR,
    CHILD_RELATIONSHIP_BIRTH_DATE,
    PET_NAME_ERROR,
    PET_BREED_ERROR,
    PET_BIRTH_DATE_ERROR,
    PET_ADOPTION_DATE_ERROR,
    MIGRATION_HAPPENING,
    SERVICE_TEMP_UNAVAILABLE,
    MISSING_ITEM,
    USERNAME_OR_PASSWORD_WRONG,
    UNAUTHORIZED,
    INCORRECT_URL
}
