/*
 * Sign-up state that carries a failure, though the error itself may be null.
 */
package com.melmelin.feature.signup

class SignUpErrorViewState(
    val error: Throwable?
) : SignUpViewState()
