/*
 * Assigns each home bottom navigation entry a fixed Int index, 0 to 3.
 */
package com.melmelin.domain.enums

enum class HomeBottomNavigation(val value: Int) {
    IDEAS(0),
    MEMORIES(1),
    NEIGHBORHOOD(2),
    CREATE(3)
}
