/*
 * Change that carries a failure, possibly null, into the for-you reducer.
 */
package com.melmelin.feature.content.foryou

class ForYouErrorState(val error: Throwable?) : ForYouViewState()
