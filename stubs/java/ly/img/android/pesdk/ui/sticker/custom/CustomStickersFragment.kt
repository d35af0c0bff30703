// Stand-in for the img.ly PhotoEditor/VideoEditor SDK (ly.img.android.pesdk); the real SDK is not served here.
package ly.img.android.pesdk.ui.sticker.custom

import androidx.fragment.app.Fragment
import ly.img.android.pesdk.backend.decoder.ImageSource

/** A sticker picker page of the app's own; it reports the picked sticker to the editor. */
abstract class CustomStickersFragment : Fragment() {
    interface OnStickerSelectedListener {
        fun onStickerSelected(imageSource: ImageSource)
        fun onCancel()
    }

    lateinit var stickerSelectedListener: OnStickerSelectedListener
}
