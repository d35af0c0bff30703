/*
 * Partial state whose flag, which may be null, reports ongoing work.
 */
package com.melmelin.feature.famsignup

class FamSignUpLoadingViewState(val loading: Boolean?) : FamSignUpViewState()
