/*
 * Callbacks for editing an entry's photo by URL string or Uri, deleting an entry, and adding a
 * child or pet.
 */
package com.melmelin.helpers;

import android.net.Uri;

import com.melmelin.models.Entry;

public interface EditEntryItemListener {
    public void onPhotoEditEntryClick(String url, Entry entry);

    public void onPhotoEditEntryClick(Uri url, Entry entry);

    public void onDeleteEntryClick(Entry entry);

    public void onAddChildClick();

    public void onAddPetClick();
}
