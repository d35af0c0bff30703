/*
 * Change that marks loading finished, leaving any stored error.
 */
package com.melmelin.feature.content.category

class CategorySuccessState : CategoryViewState()
