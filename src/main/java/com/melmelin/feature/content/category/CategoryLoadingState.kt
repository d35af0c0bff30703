/*
 * Change that sets the loading flag to the given value.
 */
package com.melmelin.feature.content.category

class CategoryLoadingState(val loading: Boolean?) : CategoryViewState()
