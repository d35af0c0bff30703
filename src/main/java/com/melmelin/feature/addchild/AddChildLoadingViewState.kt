/*
 * Partial change that sets the loading flag to the carried value.
 */
package com.melmelin.feature.addchild

class AddChildLoadingViewState(val loading: Boolean?) : AddChildViewState()
