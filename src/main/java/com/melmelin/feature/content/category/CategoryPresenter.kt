/*
 * Reduces category state changes into the full state the view renders, starting from all-null
 * fields. bindIntents starts only the view-state subscription. Success and error clear loading,
 * error also stores its throwable, and loading copies its flag; untouched fields carry over, so an
 * old error survives a later success.
 */
package com.melmelin.feature.content.category

import com.melmelin.base.common.BasePresenter
import com.melmelin.base.di.fragment.Navigator

import javax.inject.Inject

class CategoryPresenter @Inject constructor(private val navigator: Navigator) :
    BasePresenter<CategoryView, CategoryViewState, CategoryFullViewState>() {

    override fun bindIntents() {

        subscribeForViewStateChanges()
    }

    override fun viewStateReducer(previousState: CategoryFullViewState, changes: CategoryViewState): CategoryFullViewState {
        return when (changes) {
            is CategorySuccessState -> previousState.copy(loading = false)
            is CategoryLoadingState -> previousState.copy(loading = changes.loading)
            is CategoryErrorState -> previousState.copy(loading = false, error = changes.error)
        }
    }

    override fun getInitialState() = CategoryFullViewState()
}
