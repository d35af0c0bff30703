/*
 * Immutable snapshot of the profile screen state, combining profile data, field validation,
 * reminder time, loading, a change flag and an error string resource.
 */
package com.melmelin.feature.more.profile

import androidx.annotation.StringRes

data class ProfileUiState(
    val profileInfo: ProfileInfo = ProfileInfo(),
    val validationState: ValidationState = ValidationState(),
    val reminderTime: Long? = null,
    val loading: Boolean = false,
    @StringRes val error: Int? = null,
    val hasChanges: Boolean = false
)
