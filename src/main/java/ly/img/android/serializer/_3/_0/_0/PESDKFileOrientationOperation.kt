/*
 * Wraps orientation options under the "orientation" tag, which is the value fromValue in
 * PESDKFileOperation matches to route a map here. equals and hashCode compare type and options
 * only, without consulting the base class.
 */
package ly.img.android.serializer._3._0._0

import ly.img.android.serializer._3.type.Required

/** An orientation operation */
@Suppress("AddVarianceModifier")
class PESDKFileOrientationOperation : PESDKFileOperation() {

    @Required
    override var type: kotlin.String = "orientation"

    /**
     * Must be set before toString, equals or hashCode, which all read it directly.
     */
    lateinit var options: PESDKFileOrientationOptions

    override fun toString(): kotlin.String = "PESDKFileOrientationOperation(type='$type', options=$options)"

    @Suppress("CyclomaticComplexMethod")
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as PESDKFileOrientationOperation

        if (type != other.type) return false
        if (options != other.options) return false

        return true
    }

    override fun hashCode(): Int {
        var result = type.hashCode()
        result = 31 * result + options.hashCode()
        return result
    }
}
