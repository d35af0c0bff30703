/*
 * Combined screen state passed to render; each field defaults to null.
 */
package com.melmelin.feature.famsignup

data class FamSignUpFullViewState(
    val error: Throwable? = null,
    val loading: Boolean? = null,
    val validated: Boolean? = null,
    val familyName: String? = null,
    val journalId: Long? = null
)
