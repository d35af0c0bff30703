/*
 * Fills an entry-added feed card from an EntryAddedCardUiModel: author avatar and name, action
 * text, relative time, title, caption, image and video icon. setUiModel sets dirty bit 0x2 and
 * invalidateAll sets 0x4; executeBindings runs whenever either bit is set. Title and caption
 * collapse when empty, and image and video icon visibility come from FeedViewsUtils checks.
 * setEntryAddedCard stores its value without marking anything dirty.
 */
package com.melmelin.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.melmelin.R;

public class ItemFeedEntryAddedCardBindingImpl extends ItemFeedEntryAddedCardBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // The two guidelines get slots 9 and 10 of the 11-slot array by id, since they have no
        // binding expressions.
        sViewsWithIds.put(R.id.left_guideline, 9);
        sViewsWithIds.put(R.id.right_guideline, 10);
    }
    // views
    @NonNull
    private final com.google.android.material.card.MaterialCardView mboundView0;

    public ItemFeedEntryAddedCardBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private ItemFeedEntryAddedCardBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot mapping: 1 avatar, 7 avatarSubTitle, 2 avatarTitle, 5 entryBody, 8 entryTitle, 4
        // image, 9 and 10 the guidelines, 3 timeAgo, 6 videoIcon; slot 0 is the root card.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[8]
            , (android.widget.ImageView) bindings[4]
            , (androidx.constraintlayout.widget.Guideline) bindings[9]
            , (androidx.constraintlayout.widget.Guideline) bindings[10]
            , (android.widget.TextView) bindings[3]
            , (android.widget.ImageView) bindings[6]
            );
        this.avatar.setTag(null);
        this.avatarSubTitle.setTag(null);
        this.avatarTitle.setTag(null);
        this.entryBody.setTag(null);
        this.entryTitle.setTag(null);
        this.image.setTag(null);
        this.mboundView0 = (com.google.android.material.card.MaterialCardView) bindings[0];
        this.mboundView0.setTag(null);
        this.timeAgo.setTag(null);
        this.videoIcon.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 falls inside the 0x6 mask, so a forced bind reapplies every view.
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
        // Id 8 selects the entry card and id 29 the ui model; any other id returns false.
        if (8 == variableId) {
            setEntryAddedCard((com.melmelin.common.feedmodel.card.EntryAddedCard) variable);
        }
        else if (29 == variableId) {
            setUiModel((com.melmelin.feed.ui.EntryAddedCardUiModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setEntryAddedCard(@Nullable com.melmelin.common.feedmodel.card.EntryAddedCard EntryAddedCard) {
        // No dirty bit or rebind, and executeBindings never reads this field, so setting only this
        // leaves the views unchanged.
        this.mEntryAddedCard = EntryAddedCard;
    }
    @Override
    public void setUiModel(@Nullable com.melmelin.feed.ui.EntryAddedCardUiModel UiModel) {
        this.mUiModel = UiModel;
        synchronized(this) {
            // OR keeps a pending 0x4, so one pass handles both a forced bind and a model change.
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
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.melmelin.feed.ui.EntryAddedUiType uiModelType = null;
        java.lang.String uiModelAuthorName = null;
        java.lang.String uiModelAuthorThumbnailUrl = null;
        java.lang.String uiModelTitle = null;
        int uiModelTitleIsEmptyViewGONEViewVISIBLE = 0;
        int uiModelCaptionIsEmptyViewGONEViewVISIBLE = 0;
        java.lang.String uiModelCaption = null;
        boolean uiModelTitleIsEmpty = false;
        java.lang.String uiModelEntryImageUrl = null;
        java.lang.String DateFormatPrettyDateUiModelTimestampRootContext = null;
        java.lang.Number uiModelTimestamp = null;
        boolean FeedViewsIsEntryAddedImageVisibleUiModel = false;
        boolean uiModelCaptionIsEmpty = false;
        java.lang.String FeedViewsEntryAddedActionUiModelRootContext = null;
        boolean FeedViewsIsEntryAddedVideoUiModelType = false;
        com.melmelin.feed.ui.EntryAddedCardUiModel uiModel = mUiModel;

        // 0x6 is the model bit 0x2 together with the invalidate bit 0x4.
        if ((dirtyFlags & 0x6L) != 0) {



                // With a null model every read value stays null, yet the helpers below are still
                // called with the null model, a null type or a null timestamp.
                if (uiModel != null) {
                    // read uiModel.type
                    uiModelType = uiModel.getType();
                    // read uiModel.authorName
                    uiModelAuthorName = uiModel.getAuthorName();
                    // read uiModel.authorThumbnailUrl
                    uiModelAuthorThumbnailUrl = uiModel.getAuthorThumbnailUrl();
                    // read uiModel.title
                    uiModelTitle = uiModel.getTitle();
                    // read uiModel.caption
                    uiModelCaption = uiModel.getCaption();
                    // read uiModel.entryImageUrl
                    uiModelEntryImageUrl = uiModel.getEntryImageUrl();
                    // read uiModel.timestamp
                    uiModelTimestamp = uiModel.getTimestamp();
                }


                // read FeedViewsUtils.isEntryAddedImageVisible(uiModel)
                FeedViewsIsEntryAddedImageVisibleUiModel = com.melmelin.feed.ui.FeedViewsUtils.isEntryAddedImageVisible(uiModel);
                // read FeedViewsUtils.entryAddedAction(uiModel, getRoot().getContext())
                FeedViewsEntryAddedActionUiModelRootContext = com.melmelin.feed.ui.FeedViewsUtils.entryAddedAction(uiModel, getRoot().getContext());
                // read FeedViewsUtils.isEntryAddedVideo(uiModel.type)
                FeedViewsIsEntryAddedVideoUiModelType = com.melmelin.feed.ui.FeedViewsUtils.isEntryAddedVideo(uiModelType);


                // read TextUtils.isEmpty(uiModel.title)
                uiModelTitleIsEmpty = android.text.TextUtils.isEmpty(uiModelTitle);
                // read TextUtils.isEmpty(uiModel.caption)
                uiModelCaptionIsEmpty = android.text.TextUtils.isEmpty(uiModelCaption);
                // read DateFormatKt.prettyDate(uiModel.timestamp, getRoot().getContext())
                DateFormatPrettyDateUiModelTimestampRootContext = com.melmelin.util.DateFormatKt.prettyDate(uiModelTimestamp, getRoot().getContext());
            if((dirtyFlags & 0x6L) != 0) {
                if(uiModelTitleIsEmpty) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }
            if((dirtyFlags & 0x6L) != 0) {
                if(uiModelCaptionIsEmpty) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }


                // read TextUtils.isEmpty(uiModel.title) ? View.GONE : View.VISIBLE
                uiModelTitleIsEmptyViewGONEViewVISIBLE = ((uiModelTitleIsEmpty) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                // read TextUtils.isEmpty(uiModel.caption) ? View.GONE : View.VISIBLE
                uiModelCaptionIsEmptyViewGONEViewVISIBLE = ((uiModelCaptionIsEmpty) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }
        if ((dirtyFlags & 0x6L) != 0) {

            com.melmelin.binding.ImageBindingAdaptersKt.avatarUrl(this.avatar, uiModelAuthorThumbnailUrl);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.avatarSubTitle, FeedViewsEntryAddedActionUiModelRootContext);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.avatarTitle, uiModelAuthorName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.entryBody, uiModelCaption);
            // Example: caption "Nice" gives View.VISIBLE, while "" or null gives View.GONE and
            // frees its space in the layout.
            this.entryBody.setVisibility(uiModelCaptionIsEmptyViewGONEViewVISIBLE);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.entryTitle, uiModelTitle);
            this.entryTitle.setVisibility(uiModelTitleIsEmptyViewGONEViewVISIBLE);
            com.melmelin.binding.ImageBindingAdaptersKt.smallEntryUrl(this.image, uiModelEntryImageUrl);
            // Image visibility depends on isEntryAddedImageVisible(uiModel), not on whether
            // entryImageUrl is null.
            com.melmelin.ViewDataBinding.setIsVisible(this.image, FeedViewsIsEntryAddedImageVisibleUiModel);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.timeAgo, DateFormatPrettyDateUiModelTimestampRootContext);
            // The video icon depends only on the model's type, through isEntryAddedVideo.
            com.melmelin.ViewDataBinding.setIsVisible(this.videoIcon, FeedViewsIsEntryAddedVideoUiModelType);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
