/*
 * Combined state the category screen renders; null fields are not yet set.
 */
package com.melmelin.feature.content.category

data class CategoryFullViewState(val loading: Boolean? = null, val error: Throwable? = null)
