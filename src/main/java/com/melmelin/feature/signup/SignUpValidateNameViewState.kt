package com.melmelin.feature.signup

/**
 * Data-less view state for name validation, so only its type carries meaning.
 */
class SignUpValidateNameViewState : SignUpViewState()
