/*
 * Catalogs the album feature's analytics as enum constants. Each constant wraps a fixed
 * TrackableScreen or TrackableEvent built from a pair of TrackingItem values. Callers pick a
 * constant and read its screen or action property. Nothing changes after the enums are loaded,
 * because each value is a val set at construction.
 */
package com.melmelin.analytics.TrackableFeatures

import com.melmelin.analytics.TrackableEvent
import com.melmelin.analytics.TrackableScreen
import com.melmelin.analytics.TrackingItem

class AlbumsTrackable {
    /**
     * Screens pair a group item with a page-view item. The three custom-album states below all
     * share ALBUM_DETAILS and differ only in their second item, so that second item is what tells
     * a new, edited or viewed album apart.
     */
    enum class Screen(val screen: TrackableScreen) {
        ALBUMS(TrackableScreen(TrackingItem.ALBUMS, TrackingItem.ALBUMS_PAGE_VIEW)),
        SMART_ALBUM(TrackableScreen(TrackingItem.SMART_ALBUM_DETAILS, TrackingItem.SMART_ALBUMS_PAGE_VIEW)),
        CUSTOM_ALBUM(TrackableScreen(TrackingItem.ALBUM_DETAILS, TrackingItem.ALBUM_DETAILS_PAGE_VIEW)),
        NEW_CUSTOM_ALBUM(TrackableScreen(TrackingItem.ALBUM_DETAILS, TrackingItem.ALBUM_CREATE_PAGE_VIEW)),
        EDIT_CUSTOM_ALBUM(TrackableScreen(TrackingItem.ALBUM_DETAILS, TrackingItem.ALBUM_EDIT_PAGE_VIEW));
    }

    /**
     * The first five actions are grouped under ALBUMS and the rest under ALBUM_DETAILS. The group
     * comes from the first constructor argument, not from the constant's name, so a CUSTOM_ALBUM
     * prefix alone does not decide where an event lands.
     */
    enum class Action(val action: TrackableEvent) {
        SMART_ALBUMS_SELECTED(TrackableEvent(TrackingItem.ALBUMS, TrackingItem.ALBUMS_SMART_ALBUM_SELECTED)),
        CUSTOM_ALBUMS_SELECTED(TrackableEvent(TrackingItem.ALBUMS, TrackingItem.ALBUMS_CUSTOM_ALBUM_SELECTED)),
        REFRESH(TrackableEvent(TrackingItem.ALBUMS, TrackingItem.ALBUMS_REFRESH)),
        PREMIUM_FEATURE(TrackableEvent(TrackingItem.ALBUMS, TrackingItem.ALBUMS_OPEN_PREMIUM_FEATURE)),
        CREATE_CUSTOM_ALBUM(TrackableEvent(TrackingItem.ALBUMS, TrackingItem.ALBUMS_CREATE_NEW)),
        CUSTOM_ALBUM_SHARE(TrackableEvent(TrackingItem.ALBUM_DETAILS, TrackingItem.ALBUM_DETAILS_SHARE)),
        CUSTOM_ALBUM_ADD(TrackableEvent(TrackingItem.ALBUM_DETAILS, TrackingItem.ALBUM_DETAILS_ADD)),
        CUSTOM_ALBUM_OPEN_SETTINGS(TrackableEvent(TrackingItem.ALBUM_DETAILS, TrackingItem.ALBUM_DETAILS_SETTINGS)),
        CUSTOM_ALBUM_DELETE_DIALOG(TrackableEvent(TrackingItem.ALBUM_DETAILS, TrackingItem.ALBUM_DETAILS_DELETE_DIALOG)),
        CUSTOM_ALBUM_DELETE(TrackableEvent(TrackingItem.ALBUM_DETAILS, TrackingItem.ALBUM_DETAILS_DELETE)),
        CUSTOM_ALBUM_ORGANIZE(TrackableEvent(TrackingItem.ALBUM_DETAILS, TrackingItem.ALBUM_DETAILS_ORGANIZE_MODE)),
        CUSTOM_ALBUM_REORDER(TrackableEvent(TrackingItem.ALBUM_DETAILS, TrackingItem.ALBUM_DETAILS_ORGANIZE_REORDER)),
        CUSTOM_ALBUM_RENAME(TrackableEvent(TrackingItem.ALBUM_DETAILS, TrackingItem.ALBUM_DETAILS_RENAME)),
        CUSTOM_ALBUM_OPEN_SLIDESHOW(TrackableEvent(TrackingItem.ALBUM_DETAILS, TrackingItem.ALBUM_DETAILS_OPEN_SLIDESHOW)),
    }
}
