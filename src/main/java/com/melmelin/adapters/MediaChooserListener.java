/*
 * Callbacks for when a media grid cell is selected, checked or unchecked.
 */
package com.melmelin.adapters;

public interface MediaChooserListener {

    public void onMediaSelected(MediaChooserHolder mediaChooserHolder);

    public void onMediaChecked(MediaChooserHolder mediaChooserHolder);

    public void onMediaUnchecked(MediaChooserHolder mediaChooserHolder);

}
