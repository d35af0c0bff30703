package com.melmelin.domain.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Domain model for cover themes.
 * Represents a cover theme with a display label, a name and a URL.
 */
@Parcelize
data class CoverTheme(
    val label: String,
    val name: String,
    val url: String
) : Parcelable
