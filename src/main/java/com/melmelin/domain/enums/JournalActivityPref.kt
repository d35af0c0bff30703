/*
 * Three preference levels for how much journal activity is shown.
 */
package com.melmelin.domain.enums

enum class JournalActivityPref {
    SHOW_ALL,
    SHOW_MOMENTS,
    SHOW_NONE
}
