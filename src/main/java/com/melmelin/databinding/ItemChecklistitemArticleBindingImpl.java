/*
 * Fills a checklist article row: the article model supplies the avatar thumbnail URL, subtitle and
 * title, and a separate pixel tracking object goes to its own image view. Each setter sets its own
 * dirty bit, notifies listeners and requests a rebind. executeBindings snapshots and clears the
 * mask, reads article fields only when the article or invalidate bit is set, and updates only the
 * view group whose bits are present. The constructor maps five slots, clears the view tags and
 * invalidates all, so the first pass writes every view.
 */
package com.melmelin.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class ItemChecklistitemArticleBindingImpl extends ItemChecklistitemArticleBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * With no id table, all five slots come from mapBindings alone, and the constructor clears
     * each view's tag after use.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ItemChecklistitemArticleBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Slots: root 0, avatar 1, title 2, subtitle 3 and tracking image 4, matching the casts
        // below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ItemChecklistitemArticleBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            );
        this.avatar.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.pixelTrackingImage.setTag(null);
        this.subTitle.setTag(null);
        this.title.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 alone is enough, because both update masks (0x5 and 0x6) include it.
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
        // 1 and 19 match the ids the setters pass to notifyPropertyChanged; other ids return false
        // and leave both fields unchanged.
        if (1 == variableId) {
            setArticle((com.melmelin.usecase.checklist.ChecklistArticleUiModel) variable);
        }
        else if (19 == variableId) {
            setPixelTracking((com.melmelin.feed.domain.PixelTracking) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setArticle(@Nullable com.melmelin.usecase.checklist.ChecklistArticleUiModel Article) {
        this.mArticle = Article;
        synchronized(this) {
            // OR keeps a pending tracking bit, so setting both values before a pass yields 0x3 and
            // updates every view.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    public void setPixelTracking(@Nullable com.melmelin.feed.domain.PixelTracking PixelTracking) {
        this.mPixelTracking = PixelTracking;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(19);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Clearing under the same lock as the read means a setter racing in afterwards leaves
            // its bit for the next pass.
            mDirtyFlags = 0;
        }
        com.melmelin.usecase.checklist.ChecklistArticleUiModel article = mArticle;
        // These start as null, so a null article leaves null text and a null URL to be written
        // into the views.
        java.lang.String articleThumbnailUrl = null;
        java.lang.String articleSubTitle = null;
        com.melmelin.feed.domain.PixelTracking pixelTracking = mPixelTracking;
        java.lang.String articleTitle = null;

        // 0x5 is the article bit 0x1 plus the invalidate bit 0x4; a tracking-only change (0x2)
        // skips the getter calls.
        if ((dirtyFlags & 0x5L) != 0) {



                // Skipping the getters on a null article avoids dereferencing it and keeps all
                // three values null.
                if (article != null) {
                    // read article.subTitle
                    articleSubTitle = article.getSubTitle();
                    // read article.title
                    articleTitle = article.getTitle();
                    // read article.thumbnailUrl
                    articleThumbnailUrl = article.getThumbnailUrl();
                }
        }
        if ((dirtyFlags & 0x5L) != 0) {

            // The thumbnail URL, null when there is no article, goes to FeedViewsUtils.articleUrl
            // for the avatar.
            com.melmelin.feed.ui.FeedViewsUtils.articleUrl(this.avatar, articleThumbnailUrl);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.subTitle, articleSubTitle);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.title, articleTitle);
        }
        // 0x6 is the tracking bit 0x2 plus 0x4; after only setArticle the mask is 0x1, 0x1 & 0x6
        // is 0, and the tracking image is left as it was.
        if ((dirtyFlags & 0x6L) != 0) {

            com.melmelin.feed.domain.PixelTrackingKt.pixelTrackingUrl(this.pixelTrackingImage, pixelTracking);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): article
        flag 1 (0x2L): pixelTracking
        flag 2 (0x4L): null
    flag mapping end*/
}
