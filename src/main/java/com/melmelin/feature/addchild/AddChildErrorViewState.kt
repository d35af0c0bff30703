/*
 * Partial change carrying an error to show, or null to clear it.
 */
package com.melmelin.feature.addchild

class AddChildErrorViewState(val error: Throwable?) : AddChildViewState()
