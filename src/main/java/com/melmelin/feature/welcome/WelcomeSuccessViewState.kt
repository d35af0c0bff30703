/*
 * Welcome success state; it carries no data, only the fact of success.
 */
package com.melmelin.feature.welcome

class WelcomeSuccessViewState : WelcomeViewState()
