/*
 * Passes a checklist item id and its since value to the remote source, then returns that source's
 * Resource without changing it.
 */
package com.melmelin.repository

import com.melmelin.data.remote.ArticleRemoteDataSource
import com.melmelin.model.ChecklistArticles
import com.melmelin.testing.OpenForTesting

@OpenForTesting
class ArticleRepository(private val remote: ArticleRemoteDataSource) {

    suspend fun getChecklistItemArticles(checklistItemId: Long, since: Long): Resource<ChecklistArticles> {
        return remote.getArticlesForChecklistItem(checklistItemId, since)
    }
}
