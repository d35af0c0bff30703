/*
 * Links one article to a checklist item, with a sort order for placing it.
 */
package com.melmelin.model

data class ChecklistArticle(
        val id : Long,
        val checklistItemId : Long,
        val sortOrder : Int,
        val article: Article
)
