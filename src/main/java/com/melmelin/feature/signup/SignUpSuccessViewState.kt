package com.melmelin.feature.signup

/**
 * Data-less sign-up view state, so only its type carries meaning.
 */
class SignUpSuccessViewState : SignUpViewState()
