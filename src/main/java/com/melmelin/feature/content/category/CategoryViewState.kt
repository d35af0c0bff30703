/*
 * Sealed root of category state changes, so the reducer's when is exhaustive.
 */
package com.melmelin.feature.content.category

sealed class CategoryViewState
