/*
 * Sign-up state that carries a journal id and a family name, both nullable.
 */
package com.melmelin.feature.signup

class SignUpFamilyNameViewState(
    val journalId: Long?,
    val familyName: String?,
) : SignUpViewState()
