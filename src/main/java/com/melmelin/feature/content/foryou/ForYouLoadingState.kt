/*
 * Change that sets the loading flag to the given value, possibly null.
 */
package com.melmelin.feature.content.foryou

class ForYouLoadingState(val loading: Boolean?) : ForYouViewState()
