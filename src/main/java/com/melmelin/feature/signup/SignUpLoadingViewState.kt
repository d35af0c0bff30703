/*
 * Sign-up state that holds a loading flag, which may itself be null.
 */
package com.melmelin.feature.signup

class SignUpLoadingViewState(
    val loading: Boolean?
) : SignUpViewState()
