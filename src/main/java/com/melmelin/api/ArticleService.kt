/*
 * Declares the Retrofit endpoint for fetching a checklist item's articles changed since a
 * timestamp, and caches one authenticated implementation of it. The Deferred return type relies on
 * the coroutine call adapter that makeRetrofitBuilder registers.
 */
package com.melmelin.api

import android.content.Context
import com.melmelin.model.ChecklistArticles
import kotlinx.coroutines.Deferred
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Path

interface ArticleService {

    @GET("checklistItems/{checklistItemId}/articles/since/{timestamp}?ignoreDeleted=true")
    fun getArticlesForChecklistItem(
            @Path("checklistItemId") checklistItemId: Long,
            @Path("timestamp") since: Long): Deferred<Response<ChecklistArticles>>

    companion object {
        @Volatile
        private var INSTANCE: ArticleService? = null

        // Double-checked locking: the volatile read skips the lock once an instance exists, and
        // the second check inside the lock stops two threads from both building one. The context
        // and access token only matter on the first build.
        fun getInstance(context: Context?): ArticleService =
                INSTANCE ?: synchronized(this) {
                    INSTANCE ?: authRetrofit(context).create(ArticleService::class.java).let {
                        INSTANCE = it
                        it
                    }
                }

        // Clearing the cache makes the next getInstance build a fresh client, reading the current
        // access token.
        fun destroyInstance() {
            INSTANCE = null
        }
    }
}
