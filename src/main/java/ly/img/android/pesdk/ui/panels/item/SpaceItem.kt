package ly.img.android.pesdk.ui.panels.item

import android.os.Parcel
import android.os.Parcelable

import kotlin.math.roundToInt

import ly.img.android.PESDK
import ly.img.android.pesdk.ui.R
import ly.img.android.pesdk.ui.adapter.DataSourceListAdapter
import ly.img.android.pesdk.ui.viewholder.SpaceFillViewHolder
import ly.img.android.pesdk.utils.DataSourceArrayList

open class SpaceItem : OptionItem {
    /**
     * Get the size in pixels for this [SpaceItem]
     */
    open val size: Int
        get() = (sizeInDp * uiDensity).roundToInt()
    /**
     * Get the size of this SpaceItem in userDPI
     */
    /**
     * Set the size in virtual aka DP for his SpaceItem
     */
    var sizeInDp: Int = 1

    /**
     * The density is captured once per instance. Later changes to the display metrics do not
     * affect existing items.
     */
    private val uiDensity: Float = PESDK.getAppResource().displayMetrics.density

    override val layout: Int
        get() = R.layout.imgly_list_item_space

    /**
     * Create a new SpaceItem with a specific size in DP which is auto converted to actual pixels. So
     * use this item as you would use density independent pixels. keep in mind it is a custom DP and
     * not Pixel independent.
     *
     * @param sizeInDp size in custom DPI
     */
    constructor(sizeInDp: Int = DEFAULT_SPACE_ITEM_SIZE_IN_DP) : super(-1) {
        this.sizeInDp = sizeInDp
    }

    override fun hashCode(): Int {
        var result = sizeInDp
        // The hash covers sizeInDp and density, but equals uses identity. Equal hashes do not mean
        // equal items.
        result = 31 * result + uiDensity.hashCode()
        return result
    }

    protected constructor(parcel: Parcel) : super(parcel) {
        sizeInDp = parcel.readInt()
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        super.writeToParcel(dest, flags)
        dest.writeInt(sizeInDp)
    }

    override fun equals(other: Any?): Boolean {
        // Identity equality lets several same-sized spaces sit in one list as separate entries.
        return this === other
    }

    override val viewHolderClass: Class<out DataSourceListAdapter.DataSourceViewHolder<*, *>>
        get() = SpaceFillViewHolder::class.java

    override fun isSelectable(): Boolean {
        return false
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<SpaceItem> = object : Parcelable.Creator<SpaceItem> {
            override fun newArray(size: Int): Array<SpaceItem?> = arrayOfNulls(size)
            override fun createFromParcel(source: Parcel): SpaceItem? {
                return SpaceItem(source)
            }
        }

        /**
         * The default size for [SpaceItem]
         */
        @JvmField
        var DEFAULT_SPACE_ITEM_SIZE_IN_DP = 48

        /**
         * Fill a given List with SpaceItems to space the different groups of Items
         * o  o  o              o    o    o     /      o         o
         * Group 1 ___ Space ___Group 2____Space___Group3
         *
         * @param spaceSizeInDP the size of one space within a group
         * @param list          the output list
         * @param groups        the input lists
         */
        fun <T : AbstractItem> fillListSpacedByGroups(spaceSizeInDP: Int = DEFAULT_SPACE_ITEM_SIZE_IN_DP, list: DataSourceArrayList<T>, groups: List<List<T?>>) {
            // The longest group sets the width that every group is padded up to.
            var biggestGroupLength = 0
            for (group in groups) {
                biggestGroupLength = Math.max(biggestGroupLength, group.size)
            }
            var groupCount = 0
            // This is the middle index. With 3 groups it is 1.0, so group 1 is the centre. With 4
            // groups it is 1.5, so no group is the centre. With no groups, nothing is added.
            val halfLength = (groups.size - 1) / 2f
            // Previous contents of the output list are discarded.
            list.clear()
            for (group in groups) {
                val groupIndex = groupCount++
                var spaceToFill = (biggestGroupLength - group.size) * spaceSizeInDP

                // Groups after the middle are padded in front, the middle group on both sides
                if (spaceToFill >= 1) {
                    if (groupIndex.toFloat() == halfLength) {
                        // The middle group splits its padding across both sides. For example, (4 −
                        // 2) × 48 = 96 dp becomes 48 on each side. An odd value loses 1 dp to
                        // integer division.
                        spaceToFill /= 2
                        // T is erased at runtime, so the SpaceItem is added whatever T is.
                        list.add(SpaceItem(spaceToFill) as T)
                    } else if (groupIndex > halfLength) {
                        list.add(SpaceItem(spaceToFill) as T)
                    }
                }

                // Fill items inside the group
                for (t in group) {
                    if (t == null) {
                        // A null entry becomes a fixed space of one slot, so the group keeps its
                        // width.
                        list.add(SpaceItem(spaceSizeInDP) as T)
                    } else {
                        list.add(t)
                    }
                }

                // Groups before the middle are padded behind
                if (spaceToFill >= 1) {
                    // spaceToFill was already halved for the middle group, so the trailing space
                    // matches the leading one.
                    if (groupIndex.toFloat() == halfLength) {
                        list.add(SpaceItem(spaceToFill) as T)
                    } else if (groupIndex < halfLength) {
                        list.add(SpaceItem(spaceToFill) as T)
                    }
                }
                // A SpaceFillItem of weight 1 goes between adjacent groups, never after the last
                // group.
                if (groupIndex < groups.size - 1) {
                    list.add(SpaceFillItem(1) as T)
                }
            }
        }
    }
}
