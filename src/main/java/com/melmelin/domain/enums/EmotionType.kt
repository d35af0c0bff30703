/*
 * Lists emotion types; LOVE is the only constant.
 */
package com.melmelin.domain.enums

enum class EmotionType(value:String) {
    LOVE("LOVE")
}
