/*
 * Builds the article view model for one checklist item. The item id is fixed per factory instance,
 * so there is no singleton, and each item needs its own factory.
 */
package com.melmelin.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import com.melmelin.data.CoroutinesDispatcherProvider
import com.melmelin.repository.ArticleRepository
import com.melmelin.ui.checklist.ChecklistItemArticlesViewModel
import com.melmelin.usecase.checklist.GetCheckListItemArticles

class ChecklistViewModelFactory(
  private val checklistItemId: Long,
  private val repository: ArticleRepository
) : ViewModelProvider.Factory {

  @Suppress("UNCHECKED_CAST")
  override fun <T : ViewModel> create(modelClass: Class<T>): T {

    return when {

      modelClass.isAssignableFrom(ChecklistItemArticlesViewModel::class.java) -> {
        // Every call makes a fresh use case over the stored repository and a new dispatcher
        // provider.
        ChecklistItemArticlesViewModel(
          checklistItemId,
          GetCheckListItemArticles(repository),
          CoroutinesDispatcherProvider()
        )
      }

      else -> throw IllegalArgumentException("Unknown ViewModel class")
    } as T
  }
}
