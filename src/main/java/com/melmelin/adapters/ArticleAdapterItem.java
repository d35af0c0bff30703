/*
 * Wraps either an article or a checklist for ArticleAdapter; the constructor used sets mType, and
 * only the matching field is filled.
 */
package com.melmelin.adapters;

import com.melmelin.models.Article;
import com.melmelin.models.Checklist;

public class ArticleAdapterItem {
    public ArticleAdapterItem(Article article) {
        mArticle = article;
        mType = ArticleAdapterItemType.ARTICLE;
    }
    public ArticleAdapterItem(Checklist checklist) {
        mChecklist = checklist;
        mType = ArticleAdapterItemType.CHECKLIST;
    }
    
    Article mArticle;
    Checklist mChecklist;
    ArticleAdapterItemType mType;
}
