/*
 * Fills an article card's title, subtitle and thumbnail from an ArticleCardUiModel. setUiModel
 * sets dirty bit 0x1 and requests a rebind, and invalidateAll sets 0x4. executeBindings applies
 * the model whenever either bit is set. The subtitle is shown only when it is non-empty.
 * setArticleCard stores its value only: it sets no dirty bit and requests no rebind, and
 * executeBindings never reads it.
 */
package com.melmelin.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.melmelin.R;

public class ItemFeedArticleCardBindingImpl extends ItemFeedArticleCardBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Ids for views that have no binding expression, placed in slots 4–6 of the 7-slot array.
        // Slots 1–3 hold the tagged image, title and subtitle.
        sViewsWithIds.put(R.id.constraintLayout, 4);
        sViewsWithIds.put(R.id.imgMenu, 5);
        sViewsWithIds.put(R.id.roundedImageCardView, 6);
    }
    // views
    @NonNull
    private final com.google.android.material.card.MaterialCardView mboundView0;

    public ItemFeedArticleCardBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ItemFeedArticleCardBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot mapping: 4 constraintLayout, 1 imgArticle, 5 imgMenu, 6 roundedImageCardView, 3
        // subTitle, 2 title, and slot 0 is the root card.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[5]
            , (com.google.android.material.card.MaterialCardView) bindings[6]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            );
        this.imgArticle.setTag(null);
        this.mboundView0 = (com.google.android.material.card.MaterialCardView) bindings[0];
        this.mboundView0.setTag(null);
        this.subTitle.setTag(null);
        this.title.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 lies outside the model bit yet inside the 0x5 mask, so a forced bind
                // reapplies every view.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 29 selects the ui model and id 2 the article card; other ids return false.
        if (29 == variableId) {
            setUiModel((com.melmelin.feed.ui.ArticleCardUiModel) variable);
        }
        else if (2 == variableId) {
            setArticleCard((com.melmelin.common.feedmodel.card.ArticleCard) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setUiModel(@Nullable com.melmelin.feed.ui.ArticleCardUiModel UiModel) {
        this.mUiModel = UiModel;
        synchronized(this) {
            // OR keeps a pending 0x4 intact; notifyPropertyChanged then tells observers of this
            // binding that id 29 changed.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(29);
        super.requestRebind();
    }
    @Override
    public void setArticleCard(@Nullable com.melmelin.common.feedmodel.card.ArticleCard ArticleCard) {
        // Because nothing is marked dirty here, setting only the article card leaves the views as
        // they are.
        this.mArticleCard = ArticleCard;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int uiModelSubTitleIsEmptyViewGONEViewVISIBLE = 0;
        java.lang.String uiModelTitle = null;
        boolean uiModelSubTitleIsEmpty = false;
        java.lang.String uiModelThumbnailUrl = null;
        com.melmelin.feed.ui.ArticleCardUiModel uiModel = mUiModel;
        java.lang.String uiModelSubTitle = null;

        // 0x5 is the model bit 0x1 together with the invalidate bit 0x4.
        if ((dirtyFlags & 0x5L) != 0) {



                // A null model leaves title, thumbnail and subtitle null, so the null subtitle
                // then counts as empty below.
                if (uiModel != null) {
                    // read uiModel.title
                    uiModelTitle = uiModel.getTitle();
                    // read uiModel.thumbnailUrl
                    uiModelThumbnailUrl = uiModel.getThumbnailUrl();
                    // read uiModel.subTitle
                    uiModelSubTitle = uiModel.getSubTitle();
                }


                // read TextUtils.isEmpty(uiModel.subTitle)
                uiModelSubTitleIsEmpty = android.text.TextUtils.isEmpty(uiModelSubTitle);
            if((dirtyFlags & 0x5L) != 0) {
                if(uiModelSubTitleIsEmpty) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }


                // read TextUtils.isEmpty(uiModel.subTitle) ? View.GONE : View.VISIBLE
                uiModelSubTitleIsEmptyViewGONEViewVISIBLE = ((uiModelSubTitleIsEmpty) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }
        if ((dirtyFlags & 0x5L) != 0) {

            // The thumbnail goes through the project's FeedViewsUtils.articleUrl adapter rather
            // than a stock image adapter.
            com.melmelin.feed.ui.FeedViewsUtils.articleUrl(this.imgArticle, uiModelThumbnailUrl);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.subTitle, uiModelSubTitle);
            // Example: subtitle "" or null gives View.GONE, which collapses the view; "Paris"
            // gives View.VISIBLE.
            this.subTitle.setVisibility(uiModelSubTitleIsEmptyViewGONEViewVISIBLE);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.title, uiModelTitle);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
