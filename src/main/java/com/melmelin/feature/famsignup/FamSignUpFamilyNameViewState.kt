/*
 * Partial state pairing a family name with its journal id.
 */
package com.melmelin.feature.famsignup

class FamSignUpFamilyNameViewState(val familyName: String, val journalId: Long) : FamSignUpViewState()
