package com.melmelin.feature.signup

import io.reactivex.functions.Function

class SignUpGoogleSignUpSuccessMapper(private val parent: SignUpGoogleSignUpLoad) : Function<Any, SignUpViewState> {

    override fun apply(value: Any): SignUpViewState {

        value as Unit
        // Google sign-up yields the same success state as SignUpSuccessMapper.
        return SignUpSuccessViewState()
    }
}
