/*
 * Tests whether the truncated whole-day gap from target to current lies between minus
 * daysBelowCurrentDate and daysAboveCurrentDate.
 */
package com.melmelin.util

import java.util.concurrent.TimeUnit

fun isDaysDiffInRange(currentDateTs: Long, targetDateTs: Long, daysBelowCurrentDate: Int, daysAboveCurrentDate: Int): Boolean {
    val daysSinceLastMedia = TimeUnit.DAYS.convert(currentDateTs - targetDateTs, TimeUnit.MILLISECONDS)

    return -daysBelowCurrentDate <= daysSinceLastMedia && daysAboveCurrentDate >= daysSinceLastMedia
}
