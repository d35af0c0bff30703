/*
 * Maps default and non-default journals to the Long ids 0 and 1.
 */
package com.melmelin.domain.enums

enum class JournalId(val value: Long) {
    DEFAULT_JOURNAL(0),
    NON_DEFAULT_JOURNAL(1)
}
