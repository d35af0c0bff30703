// Stand-in for the img.ly PhotoEditor/VideoEditor SDK (ly.img.android.pesdk); the real SDK is not served here.
package ly.img.android.pesdk.ui.adapter

import android.os.Parcelable
import android.view.View

/** An item of an editor list. */
interface DataSourceInterface : Parcelable {
    val layout: Int

    fun getLayout(flavor: String): Int

    val name: String?

    val viewHolderClass: Class<out DataSourceListAdapter.RawDataSourceViewHolder>

    fun isSelectable(): Boolean

    fun isDirty(): Boolean

    fun setDirtyFlag(dirty: Boolean)

    fun onBind(view: View)
}
