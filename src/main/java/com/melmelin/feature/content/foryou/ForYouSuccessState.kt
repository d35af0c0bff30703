/*
 * Change that ends loading and leaves any stored error in place.
 */
package com.melmelin.feature.content.foryou

class ForYouSuccessState : ForYouViewState()
