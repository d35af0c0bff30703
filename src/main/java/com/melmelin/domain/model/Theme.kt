/*
 * Lists light, dark and device-following theme choices, each carrying a display label.
 */
package com.melmelin.domain.model

enum class Theme(val label: String) {
    LIGHT("Light theme"), DARK("Dark theme"), SYSTEM("Use device theme"),
}
