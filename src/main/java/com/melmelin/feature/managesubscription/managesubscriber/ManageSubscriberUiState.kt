/*
 * Screen state with an optional caregiver, a loading flag and an optional error.
 */
package com.melmelin.feature.managesubscription.managesubscriber

import com.melmelin.domain.model.Caregiver

data class ManageSubscriberUiState(
    val caregiver: Caregiver? = null,
    val loading: Boolean = false,
    val error: Throwable? = null
)
