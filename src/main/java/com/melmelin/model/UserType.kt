/*
 * Ranks user kinds by integer permission level, from 0 (NEW_PREMIUM) to 3 (NEW_FREE).
 */
package com.melmelin.model

enum class UserType(val permissionLevel: Int) {
    NEW_PREMIUM(0),
    OLD_PREMIUM(1),
    OLD_FREE(2),
    NEW_FREE(3),
}
