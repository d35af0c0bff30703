/*
 * Wraps a list of ChecklistArticle entries in a single object.
 */
package com.melmelin.model

data class ChecklistArticles(
        val relatedArticles : List<ChecklistArticle>
)
