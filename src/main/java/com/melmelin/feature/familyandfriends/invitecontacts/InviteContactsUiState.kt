/*
 * Screen state for inviting contacts; by default nothing is loading, there is no error and both
 * the main and search lists are empty.
 */
package com.melmelin.feature.familyandfriends.invitecontacts

import com.melmelin.domain.model.Contact

data class InviteContactsUiState(
    val loading: Boolean = false,
    val error: Throwable? = null,
    val mainList: List<Contact> = emptyList(),
    val searchList: List<Contact> = emptyList(),
    val isCaregiverInvited : Boolean = false
)
