// Stand-in for the img.ly PhotoEditor/VideoEditor SDK (ly.img.android.pesdk); the real SDK is not served here.
package ly.img.android.pesdk.ui.model.state

import ly.img.android.pesdk.backend.model.state.manager.Settings
import ly.img.android.pesdk.ui.panels.item.AbstractIdItem

class UiConfigSticker : Settings() {
    var stickerLists: Array<AbstractIdItem> = emptyArray()
        @JvmName("setStickerListsArray") set

    fun setStickerLists(vararg items: AbstractIdItem) {
        stickerLists = arrayOf(*items)
    }
}
