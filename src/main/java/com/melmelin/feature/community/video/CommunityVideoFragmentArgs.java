/*
 * Reads the video screen's arguments from a navigation Bundle. fromBundle requires a position key
 * and a non-null entries array. It copies the Parcelable array into a typed array before building
 * the immutable holder.
 */
package com.melmelin.feature.community.video;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.navigation.NavArgs;

import com.melmelin.feature.community.main.adapter.CommunityMainEntryModel;

/**
 * Arguments of the video screen: the entries to play and the position to start at.
 */
public class CommunityVideoFragmentArgs implements NavArgs {
  private final int position;

  private final CommunityMainEntryModel[] entries;

  private CommunityVideoFragmentArgs(int position, CommunityMainEntryModel[] entries) {
    this.position = position;
    this.entries = entries;
  }

  public static CommunityVideoFragmentArgs fromBundle(Bundle bundle) {
    bundle.setClassLoader(CommunityVideoFragmentArgs.class.getClassLoader());
    // The key is checked because getInt yields 0 for a missing key, which would silently start at
    // the first entry.
    if (!bundle.containsKey("position")) {
      throw new IllegalArgumentException("Required argument \"position\" is missing and does not have an android:defaultValue");
    }
    Parcelable[] parcelables = bundle.getParcelableArray("entries");
    if (parcelables == null) {
      throw new IllegalArgumentException("Argument \"entries\" is marked as non-null but was passed a null value.");
    }
    CommunityMainEntryModel[] entries = new CommunityMainEntryModel[parcelables.length];
    // A Parcelable[] cannot be cast to the typed array, so arraycopy stores each element with a
    // runtime type check; an element of another type throws ArrayStoreException.
    System.arraycopy(parcelables, 0, entries, 0, parcelables.length);
    return new CommunityVideoFragmentArgs(bundle.getInt("position"), entries);
  }

  public int getPosition() {
    return position;
  }

  public CommunityMainEntryModel[] getEntries() {
    // Returns the array itself, so a caller's changes show in these arguments.
    return entries;
  }
}
