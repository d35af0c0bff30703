/*
 * Turns sticker-category selections in the image editor into analytics events, and is Parcelable
 * so it can be written to and rebuilt from a Parcel. All three constructors fill the same
 * panel-name map. The no-argument constructor leaves analytics null, the Analytics constructor
 * stores the given instance, and the Parcel constructor looks the instance up through the
 * application's Hilt entry point. onStickerCategoryChanged turns the selected index into a
 * StickerCategory and passes it to logAnalyticsEvent. That method refills one shared parameter map
 * and logs a STICKERS event, or does nothing when analytics is null.
 */
package com.melmelin.integration.imgly

import android.os.Parcel
import android.os.Parcelable
import com.melmelin.MainApplication
import com.melmelin.common.analytics.Analytics
import com.melmelin.common.analytics.tracking.event.ActionEvent
import com.melmelin.common.analytics.tracking.event.EventCategory
import com.melmelin.di.FragmentEntryPoint
import com.melmelin.integration.imgly.stickersui.StickerCategory
import dagger.hilt.android.EntryPointAccessors
import ly.img.android.pesdk.backend.model.state.manager.EventTracker
import ly.img.android.pesdk.ui.model.state.UiStateSticker
import ly.img.android.pesdk.ui.panels.AbstractToolPanel
import ly.img.android.pesdk.ui.panels.StickerOptionToolPanel
import ly.img.android.pesdk.ui.panels.StickerToolPanel

class ImglyEventTracker : EventTracker, Parcelable {

    private val map: MutableMap<Class<out AbstractToolPanel>, String> =
        HashMap<Class<out AbstractToolPanel>, String>() // map of names

    private val leanplumParams: MutableMap<String, Any> = mutableMapOf()

    /**
     * Stays null after the no-argument constructor, or when MainApplication.getInstance() returns
     * null during unparcelling; in both cases no events are logged.
     */
    private var analytics: Analytics? = null

    @Throws(java.lang.CloneNotSupportedException::class)
    public override fun clone(): Any {
        return super.clone()
    }

    constructor(): super() {
        map[StickerToolPanel::class.java] = "sticker"
        map[StickerOptionToolPanel::class.java] = "sticker option"
    }

    constructor(analytics: Analytics): super() {
        map[StickerToolPanel::class.java] = "sticker"
        map[StickerOptionToolPanel::class.java] = "sticker option"
        this.analytics = analytics
    }

    // when a sticker category is selected we fire STICKER_CATEGORY_SELECTED.
    fun onStickerCategoryChanged(event: UiStateSticker) {
        val index = event.getSelectedCategory()
        // The index is used directly as an enum ordinal, so 0 selects the first declared
        // StickerCategory, and an index outside the enum's range throws
        // ArrayIndexOutOfBoundsException.
        val category = StickerCategory.values()[index]
        logAnalyticsEvent(category = category)
    }

    private fun logAnalyticsEvent(category: StickerCategory) {
        // The map is one reused instance, so it is cleared first to keep keys from an earlier
        // event out of this one. The flag is sent as the string "true" or "false".
        leanplumParams.clear()
        leanplumParams.put("sponsored", category.isSponsored.toString())
        analytics?.logEvent(
            EventCategory.STICKERS,
            ActionEvent.STICKER_CATEGORY_SELECTED.eventName,
            leanplumParams)
    }

    /**
     * createFromParcel delegates to the Parcel constructor, so every unparcelled tracker refills
     * its map and looks up analytics again.
     */
    companion object CREATOR : Parcelable.Creator<ImglyEventTracker> {
        override fun createFromParcel(parcel: Parcel): ImglyEventTracker {
            return ImglyEventTracker(parcel)
        }

        override fun newArray(size: Int): Array<ImglyEventTracker?> {
            return arrayOfNulls(size)
        }
    }

    /**
     * Neither the name map nor analytics is read from the parcel here; both are rebuilt after the
     * base class has taken what it reads.
     */
    constructor(parcel: Parcel) : super(parcel) {
        map[StickerToolPanel::class.java] = "sticker"
        map[StickerOptionToolPanel::class.java] = "sticker option"

        // injections
        injectDependencies()
    }

    private fun injectDependencies() {
        // An object built from only a Parcel gets no constructor arguments, so analytics is pulled
        // from the Hilt entry point when the application instance exists.
        MainApplication.getInstance()?.let { applicationContext ->
            analytics = EntryPointAccessors.fromApplication(
                applicationContext,
                FragmentEntryPoint::class.java
            ).analytics
        }
    }
}
