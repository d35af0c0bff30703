/*
 * Five frequency constants: DAILY, IMMEDIATE, NONE, PUSH and WEEKLY.
 */
package com.melmelin.model

enum class FrequencyServerValue {
    DAILY, IMMEDIATE, NONE, PUSH, WEEKLY
}
