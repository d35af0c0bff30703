/*
 * Sealed base for sign-up view states, so a when over them can be exhaustive.
 */
package com.melmelin.feature.signup

sealed class SignUpViewState
