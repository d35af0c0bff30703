/*
 * Binds the item_story layout by loading the large photo of a DisplayableAlbumItem into
 * storyItemImage. Setting the item marks bit 0x1 and requests a rebind, and invalidateAll sets
 * 0x4. executeBindings runs its update when either bit is present (mask 0x5): it reads
 * item.photo.largeURL and passes it to albumPhotoUrl. The story type is only stored and never
 * changes a view.
 */
package com.melmelin.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.melmelin.R;

public class ItemStoryBindingImpl extends ItemStoryBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // The label section and the two labels are found by id into slots 2 to 4. The root and the
    // story image take slots 0 and 1, so mapBindings uses five slots.
    sViewsWithIds.put(R.id.label_section, 2);
    sViewsWithIds.put(R.id.story_label_1, 3);
    sViewsWithIds.put(R.id.story_label_2, 4);
  }
  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

  public ItemStoryBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }
  private ItemStoryBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Arguments follow the base constructor's order, not slot order, so labelSection comes from
    // slot 2 before storyItemImage from slot 1.
    super(bindingComponent, root, 0
        , (android.widget.LinearLayout) bindings[2]
        , (android.widget.ImageView) bindings[1]
        , (android.widget.TextView) bindings[3]
        , (android.widget.TextView) bindings[4]
        );
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    // The root and the image are the only views not listed in sViewsWithIds, so only their tags
    // are cleared.
    this.storyItemImage.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x4 is the full-refresh bit and passes mask 0x5 in executeBindings.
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
    // Id 7 sets the album item and id 27 the story type; any other id returns false.
    if (7 == variableId) {
      setDisplayableAlbumItem((com.melmelin.model.DisplayableAlbumItem) variable);
    }
    else if (27 == variableId) {
      setStoryType((com.melmelin.model.SmartAlbumType) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setDisplayableAlbumItem(@Nullable com.melmelin.model.DisplayableAlbumItem DisplayableAlbumItem) {
    this.mDisplayableAlbumItem = DisplayableAlbumItem;
    // Bit 0x1 plus the rebind request make the next pass reload the image; property listeners are
    // notified first.
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(7);
    super.requestRebind();
  }

  @Override
  public void setStoryType(@Nullable com.melmelin.model.SmartAlbumType StoryType) {
    // Only stores the value: no bit is set and no rebind is requested.
    this.mStoryType = StoryType;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    // Snapshot and reset in one locked step, so a setter called during the pass leaves its bit for
    // the next pass.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    com.melmelin.model.DisplayableAlbumItem displayableAlbumItem = mDisplayableAlbumItem;
    java.lang.String displayableAlbumItemLargeURL = null;
    com.melmelin.model.PhotoStruct displayableAlbumItemPhoto = null;

    if ((dirtyFlags & 0x5L) != 0) {



                // A null-safe walk: a null item or a null photo leaves the URL null, and that null
                // is still passed to albumPhotoUrl.
                if (displayableAlbumItem != null) {
                    // read displayableAlbumItem.photo
                    displayableAlbumItemPhoto = displayableAlbumItem.getPhoto();
                }


                if (displayableAlbumItemPhoto != null) {
                    // read displayableAlbumItem.photo.largeURL
                    displayableAlbumItemLargeURL = displayableAlbumItemPhoto.getLargeURL();
                }
        }
    if ((dirtyFlags & 0x5L) != 0) {

        com.melmelin.binding.ImageBindingAdaptersKt.albumPhotoUrl(this.storyItemImage, displayableAlbumItemLargeURL);
    }
  }
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
