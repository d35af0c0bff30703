/*
 * Partial state carrying a failure, which may be null, from sign-up.
 */
package com.melmelin.feature.famsignup

class FamSignUpErrorViewState(val error: Throwable?) : FamSignUpViewState()
