/*
 * Binds a sponsored article card layout to an ArticleCardUiModel. The constructor maps the
 * inflated view tree into typed fields. Setters record which inputs changed in a bit mask, and
 * executeBindings later reads that mask, pulls the title, subtitle, brand, thumbnail and
 * pixel-tracking values from the model, and pushes them into the views. Bit 0x2 marks a new ui
 * model and 0x4 marks a full refresh; either one triggers the whole update, because both fall
 * under mask 0x6. The articleCard variable is stored but feeds no view here, and every read or
 * write of the mask happens inside synchronized(this).
 */
package com.melmelin.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.melmelin.R;

public class ItemFeedSponsoredArticleCardBindingImpl extends ItemFeedSponsoredArticleCardBinding {

    /**
     * Null because no included layouts are mapped for this card.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views that are looked up by id are placed at slots 9 to 12 of the bindings array; slots
        // 0 to 8 come from the layout's binding tags.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.avatar_subtitle, 9);
        sViewsWithIds.put(R.id.constraintLayout, 10);
        sViewsWithIds.put(R.id.view3, 11);
        sViewsWithIds.put(R.id.imgMenu, 12);
    }
    @NonNull
    private final com.google.android.material.card.MaterialCardView mboundView0;
    @NonNull
    private final android.widget.LinearLayout mboundView1;
    @NonNull
    private final android.widget.RelativeLayout mboundView2;

    public ItemFeedSponsoredArticleCardBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root and returns a 13-element array, one slot for each index 0 to
        // 12 read by the private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    /**
     * Each cast must match the slot mapBindings used, or a ClassCastException is thrown here. The
     * local field count is 0 because no observable fields are watched, which is why onFieldChange
     * always returns false.
     */
    private ItemFeedSponsoredArticleCardBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[3]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[10]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[6]
            , (android.view.View) bindings[11]
            );
        // Each bound view's tag is cleared once it has been found. setRootTag then ties the root
        // to this binding, and invalidateAll schedules the first full bind.
        this.avatarImage.setTag(null);
        this.avatarTitle.setTag(null);
        this.imgArticle.setTag(null);
        this.mboundView0 = (com.google.android.material.card.MaterialCardView) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.RelativeLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.pixelTrackingImage.setTag(null);
        this.subTitle.setTag(null);
        this.title.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Replaces all pending bits with 0x4 alone, which still passes mask 0x6, so the next pass
     * refreshes every view.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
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

    /**
     * Returns true only for id 2 (articleCard) and id 29 (uiModel); any other id changes nothing
     * and returns false. A value of the wrong type throws ClassCastException at the cast.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (2 == variableId) {
            setArticleCard((com.melmelin.common.feedmodel.card.ArticleCard) variable);
        }
        else if (29 == variableId) {
            setUiModel((com.melmelin.feed.ui.ArticleCardUiModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Only stores the reference: no dirty bit is set, no rebind is requested, and executeBindings
     * never reads it.
     */
    @Override
    public void setArticleCard(@Nullable com.melmelin.common.feedmodel.card.ArticleCard ArticleCard) {
        this.mArticleCard = ArticleCard;
    }
    /**
     * Sets bit 0x2 under the lock, notifies listeners of property 29, then requests a rebind. Null
     * is accepted; the next pass then binds null strings and hides the subtitle.
     */
    @Override
    public void setUiModel(@Nullable com.melmelin.feed.ui.ArticleCardUiModel UiModel) {
        this.mUiModel = UiModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(29);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Snapshots the mask and zeroes it in one locked step, so a setter that runs while views
        // are updating leaves a fresh bit for a later pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        float uiModelIsSponsoredVisibleAvatarMboundView1AndroidDimenPaddingNullMboundView1AndroidDimenExtraContentPadding = 0.0f;
        int uiModelTitleSubTitleVisible = 0;
        boolean uiModelTitleSubTitleEmpty = false;
        com.melmelin.feed.ui.ArticleCardUiModel uiModel = mUiModel;
        java.lang.String uiModelBrandName = null;
        java.lang.String uiModelTitle = null;
        boolean uiModelIsSponsoredVisibleAvatar = false;
        java.lang.String uiModelTitleSubTitle = null;
        java.lang.String uiModelBrandLogoUrl = null;
        com.melmelin.feed.domain.PixelTracking uiModelPixelTracking = null;
        java.lang.String uiModelThumbnailUrl = null;

        // Runs only when the model changed (0x2) or a full refresh is pending (0x4). With a null
        // model every string and the pixel tracking stay null.
        if ((dirtyFlags & 0x6L) != 0) {



                if (uiModel != null) {
                    // read uiModel.title
                    uiModelTitle = uiModel.getTitle();
                    // read uiModel.subTitle
                    uiModelTitleSubTitle = uiModel.getSubTitle();
                    // read uiModel.brandName
                    uiModelBrandName = uiModel.getBrandName();
                    // read uiModel.pixelTracking
                    uiModelPixelTracking = uiModel.getPixelTracking();
                    // read uiModel.thumbnailUrl
                    uiModelThumbnailUrl = uiModel.getThumbnailUrl();
                    // read uiModel.brandLogoUrl
                    uiModelBrandLogoUrl = uiModel.getBrandLogoUrl();
                }


                // read com.melmelin.feed.ui.FeedViewsUtils.isSponsoredAvatarVisible(uiModel)
                uiModelIsSponsoredVisibleAvatar = com.melmelin.feed.ui.FeedViewsUtils.isSponsoredAvatarVisible(uiModel);
            if((dirtyFlags & 0x6L) != 0) {
                if(uiModelIsSponsoredVisibleAvatar) {
                        // Bits 0x40 and 0x20 record the avatar-visible and avatar-hidden branch in
                        // the local copy only; mDirtyFlags is not touched.
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }


                // read TextUtils.isEmpty(uiModel.subTitle)
                uiModelTitleSubTitleEmpty = android.text.TextUtils.isEmpty(uiModelTitleSubTitle);
                // top padding depends on whether the sponsored avatar is shown
                uiModelIsSponsoredVisibleAvatarMboundView1AndroidDimenPaddingNullMboundView1AndroidDimenExtraContentPadding = uiModelIsSponsoredVisibleAvatar ? mboundView1.getResources().getDimension(R.dimen.padding_null) : mboundView1.getResources().getDimension(R.dimen.extra_content_padding);
            if((dirtyFlags & 0x6L) != 0) {
                if(uiModelTitleSubTitleEmpty) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }
                // Example: a subtitle of null or "" makes isEmpty true, so the subtitle becomes
                // GONE, while "Sale" keeps it VISIBLE.
                uiModelTitleSubTitleVisible = uiModelTitleSubTitleEmpty ? android.view.View.GONE : android.view.View.VISIBLE;
        }
        // Every computed value is pushed, even if unchanged. When isSponsoredAvatarVisible is
        // true, mboundView1 gets padding_null as its top padding and true goes to setIsVisible for
        // mboundView2; otherwise the padding is extra_content_padding and false is passed.
        if ((dirtyFlags & 0x6L) != 0) {

            com.melmelin.feed.ui.FeedViewsUtils.bpCardBrandImage(this.avatarImage, uiModelBrandLogoUrl);
            com.melmelin.feed.ui.FeedViewsUtils.bpCardBrandName(this.avatarTitle, uiModelBrandName);
            com.melmelin.feed.ui.FeedViewsUtils.articleUrl(this.imgArticle, uiModelThumbnailUrl);
            androidx.databinding.adapters.ViewBindingAdapter.setPaddingTop(this.mboundView1, uiModelIsSponsoredVisibleAvatarMboundView1AndroidDimenPaddingNullMboundView1AndroidDimenExtraContentPadding);
            com.melmelin.ViewDataBinding.setIsVisible(this.mboundView2, uiModelIsSponsoredVisibleAvatar);
            com.melmelin.feed.domain.PixelTrackingKt.pixelTrackingUrl(this.pixelTrackingImage, uiModelPixelTracking);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.subTitle, uiModelTitleSubTitle);
            this.subTitle.setVisibility(uiModelTitleSubTitleVisible);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.title, uiModelTitle);
        }
    }
    /**
     * Starts with every bit set, but the constructor's invalidateAll replaces it with 0x4 before
     * any bind runs.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
