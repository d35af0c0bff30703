/*
 * Gives each user tier an Int code: premium 0, old premium 1, free 2.
 */
package com.melmelin.domain.enums

enum class UserType(val userTypeInt: Int) {
    PREMIUM(0),
    OLD_PREMIUM(1),
    FREE(2)
}
