/*
 * Change that ends loading and records the error to show.
 */
package com.melmelin.feature.content.category

class CategoryErrorState(val error: Throwable?) : CategoryViewState()
