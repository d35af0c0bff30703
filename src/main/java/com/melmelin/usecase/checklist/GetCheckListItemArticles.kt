package com.melmelin.usecase.checklist

import com.melmelin.repository.ArticleRepository
import com.melmelin.repository.Resource

/**
 * The articles related to a checklist item, in their sortOrder, as the item's article list shows
 * them. All of them are asked for (since 0); a failed request keeps its status, message and error.
 */
class GetCheckListItemArticles(private val repository: ArticleRepository) {

    suspend operator fun invoke(checklistItemId: Long): Resource<List<ChecklistArticleUiModel>> {
        val result = repository.getChecklistItemArticles(checklistItemId, 0)
        val uiModels = result.data?.relatedArticles
            ?.sortedBy { it.sortOrder }
            ?.map {
                ChecklistArticleUiModel(
                    id = it.article.id,
                    title = it.article.title,
                    subTitle = it.article.content,
                    isSponsored = it.article.sponsored,
                    thumbnailUrl = it.article.thumbnailImageUrl,
                    trackingPixel = it.article.trackingPixelUrl,
                    contentUrl = it.article.contentUrl,
                )
            }
        return Resource(result.status, uiModels, result.message, result.error)
    }
}
