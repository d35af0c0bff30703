/*
 * Partial change reporting completion; the reducer clears both error and loading.
 */
package com.melmelin.feature.addchild

class AddChildSuccessViewState : AddChildViewState()
