/*
 * Password check results; the non-zero values are the distinct bits 1, 2 and 4.
 */
package com.melmelin.domain.enums

enum class PasswordErrorMessageEnum(val value: Int) {
    VALID(0),
    CHARACTER_LENGTH_ERROR(1),
    NO_SYMBOL_OR_NUMBER_ERROR(2),
    NO_UPPERCASE_LETTER_ERROR(4)
}
