/*
 * Partial state marking success; it carries no data.
 */
package com.melmelin.feature.famsignup

class FamSignUpSuccessViewState : FamSignUpViewState()
