/*
 * Change that sets the loading flag to the given value, possibly null.
 */
package com.melmelin.feature.content.familyfilter

class FamilyFilterLoadingState(val loading: Boolean?) : FamilyFilterViewState()
