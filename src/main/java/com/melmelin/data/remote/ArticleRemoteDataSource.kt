/*
 * Fetches the articles for a checklist item from the remote service and wraps the outcome in a
 * Resource. The public method passes the request to safeApiCall with a fixed error message. The
 * private method awaits the HTTP response and returns success only when the call succeeded and
 * carried a body.
 */
package com.melmelin.data.remote

import com.melmelin.api.ApiResponse
import com.melmelin.api.ArticleService
import com.melmelin.model.ChecklistArticles
import com.melmelin.repository.Resource
import com.melmelin.repository.safeApiCall
import com.melmelin.testing.OpenForTesting

@OpenForTesting
class ArticleRemoteDataSource(private val service: ArticleService) {

    suspend fun getArticlesForChecklistItem(checklistItemId: Long, since: Long): Resource<ChecklistArticles> {
        return safeApiCall(call = { requestArticlesForChecklistItem(checklistItemId, since) },
                errorMessage = "Error getting articles for checklistItem")
    }

    private suspend fun requestArticlesForChecklistItem(checklistItemId: Long, since: Long): Resource<ChecklistArticles> {
        val articlesForChecklistItem = service.getArticlesForChecklistItem(checklistItemId, since).await()

        if (articlesForChecklistItem.isSuccessful) {
            // A successful response with a null body does not return here and falls through to the
            // error path below.
            articlesForChecklistItem.body()?.let { return Resource.success(it) }
        }

        val apiResponse = ApiResponse.apiErrorResponse<ChecklistArticles>(articlesForChecklistItem)
        return Resource.error(apiResponse.errorMessage, null, apiResponse.error)
    }
}
