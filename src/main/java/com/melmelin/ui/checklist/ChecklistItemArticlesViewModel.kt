/*
 * Loads the articles of one checklist item as soon as the view model is created and exposes the
 * Resource result as LiveData. The use case runs on the computation dispatcher in viewModelScope,
 * so the load is cancelled when the view model is cleared.
 */
package com.melmelin.ui.checklist

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.melmelin.data.CoroutinesDispatcherProvider
import com.melmelin.repository.Resource
import com.melmelin.usecase.checklist.ChecklistArticleUiModel
import com.melmelin.usecase.checklist.GetCheckListItemArticles
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class ChecklistItemArticlesViewModel(
    val checklistItemId: Long,
    private val getCheckListItemArticles: GetCheckListItemArticles,
    private val dispatcher: CoroutinesDispatcherProvider
) : ViewModel() {

    private val _articlesUiModel = MutableLiveData<Resource<List<ChecklistArticleUiModel>>>()

    val articlesUiModel: LiveData<Resource<List<ChecklistArticleUiModel>>>
        get() = _articlesUiModel

    init {
        getCheckListItemsArticles()
    }

    private fun getCheckListItemsArticles() {
        viewModelScope.launch(dispatcher.computation) {
            val articleUiModels = getCheckListItemArticles(checklistItemId)

            withContext(dispatcher.main) {
                // The switch to the main dispatcher is needed because LiveData.setValue must run
                // on the main thread.
                _articlesUiModel.value = articleUiModels
            }
        }
    }
}
