/*
 * Field-less marker state; its type alone signals the success event.
 */
package com.melmelin.feature.invitesignup

class InviteSignUpSuccessViewState: InviteSignUpViewState()
