/*
 * Partial state marking the entered name as valid, without data.
 */
package com.melmelin.feature.famsignup

class FamSignUpValidatedViewState : FamSignUpViewState()
