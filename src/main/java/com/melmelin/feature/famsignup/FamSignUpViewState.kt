/*
 * All partial states shown extend this sealed root, so a when over them can be exhaustive.
 */
package com.melmelin.feature.famsignup

sealed class FamSignUpViewState
