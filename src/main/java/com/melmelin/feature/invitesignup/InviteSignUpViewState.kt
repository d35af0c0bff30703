/*
 * Sealed root of these states; subclasses must share its package and module.
 */
package com.melmelin.feature.invitesignup

sealed class InviteSignUpViewState
