/*
 * Partial skip state carrying the family name and journal id.
 */
package com.melmelin.feature.famsignup

class FamSignUpFamilySkipViewState(val familyName: String, val journalId: Long) : FamSignUpViewState()
