package com.melmelin.feature.signup

import io.reactivex.functions.Function

class SignUpResendSuccessMapper(private val parent: SignUpResendLoad) : Function<Any, SignUpViewState> {

    override fun apply(value: Any): SignUpViewState {

        value as Unit
        // Resend yields the same success state as SignUpSuccessMapper.
        return SignUpSuccessViewState()
    }
}
