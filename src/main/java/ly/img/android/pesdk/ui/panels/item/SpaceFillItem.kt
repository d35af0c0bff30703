/*
 * A spacer whose pixel size is a weighted share of leftover space. The share is computed from
 * spaceRemaining and allWeights, which the caller supplies through setSpaceRemaining before size
 * is read. SpaceItem.fillListSpacedByGroups inserts one SpaceFillItem of weight 1 between adjacent
 * groups. reset and the parcel constructor both bring the size back to 0.
 */
package ly.img.android.pesdk.ui.panels.item

import android.os.Parcel
import android.os.Parcelable

import ly.img.android.pesdk.ui.R
import ly.img.android.pesdk.ui.adapter.DataSourceListAdapter
import ly.img.android.pesdk.ui.viewholder.SpaceFillViewHolder

class SpaceFillItem : SpaceItem {

    /**
     * Multiplies before the integer division. For example, spaceRemaining 100, weight 1 and
     * allWeights 3 give 33, and the remainder is dropped. An allWeights of 0 throws
     * ArithmeticException.
     */
    override val size: Int
        get() = spaceRemaining * weight / allWeights
    /**
     * Returns the weight of this item
     */
    var weight: Int = 1
        private set

    private var allWeights: Int = 1
    private var spaceRemaining: Int = 0

    /**
     * Create a new SpaceFillItem which takes a share of the remaining space by its weight.
     *
     * @param weight the weight of this item
     */
    constructor(weight: Int) : super(-1) {
        allWeights = 1
        this.weight = weight
    }

    override val layout: Int
        get() = R.layout.imgly_list_item_space

    override fun hashCode(): Int {
        var result = super.hashCode()
        result = 31 * result + weight
        result = 31 * result + allWeights
        result = 31 * result + spaceRemaining
        return result
    }

    /**
     * Weight and space are not restored from the parcel, so size stays 0 until setSpaceRemaining
     * is called.
     */
    protected constructor(parcel: Parcel) : super(parcel) {
        weight = 1
        allWeights = 1
    }

    override fun equals(other: Any?): Boolean {
        // Equality is by identity, so fill items with the same weights remain separate list
        // entries.
        return this === other
    }

    override val viewHolderClass: Class<out DataSourceListAdapter.DataSourceViewHolder<*, *>>
        get() = SpaceFillViewHolder::class.java

    override fun isSelectable(): Boolean {
        return false
    }

    fun reset() {
        weight = 1
        allWeights = 1
        spaceRemaining = 0
    }

    fun setSpaceRemaining(spaceRemaining: Int, fullSpaceWeight: Int) {
        // fullSpaceWeight becomes the divisor in size, so it must be positive.
        this.spaceRemaining = spaceRemaining
        allWeights = fullSpaceWeight
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SpaceFillItem> =
            object : Parcelable.Creator<SpaceFillItem> {
                override fun newArray(size: Int): Array<SpaceFillItem?> = arrayOfNulls(size)
                override fun createFromParcel(source: Parcel): SpaceFillItem? {
                    return SpaceFillItem(source)
                }
            }

    }
}
