// Stand-in for the img.ly PhotoEditor/VideoEditor SDK (ly.img.android.pesdk); the real SDK is not served here.
package ly.img.android.pesdk.backend.operator.headless

import android.os.Parcelable
import ly.img.android.pesdk.backend.model.state.manager.IDocumentSettings

interface RenderJob : Parcelable {
    val id: Int
    val document: IDocumentSettings
    var progress: Float
    var state: State

    enum class State { WAITING, PROCESSING, PAUSED, CANCELED, DONE }
}
