/*
 * Lists three date-source states a chip can take.
 */
package com.melmelin.feature.uploadmoment

enum class DateChipState {
    PHOTO_DATE,
    TODAYS_DATE,
    CUSTOM_DATE
}
