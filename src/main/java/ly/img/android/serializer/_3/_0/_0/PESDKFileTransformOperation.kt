/*
 * Pairs the fixed type tag "transform" with a PESDKFileTransformOptions instance, which is created
 * on construction so it is never uninitialized; equals and hashCode combine both, so two transform
 * operations match when their options match.
 */
package ly.img.android.serializer._3._0._0

import ly.img.android.serializer._3.type.Required

class PESDKFileTransformOperation: PESDKFileOperation() {
    @Required
    override var type = "transform"
    @Required
    var options: PESDKFileTransformOptions = PESDKFileTransformOptions()

    override fun equals(other: Any?): Boolean = other is PESDKFileTransformOperation &&
            this.type == other.type &&
            this.options == other.options

    override fun hashCode(): Int {
        var result = type.hashCode()
        result = 31 * result + options.hashCode()
        return result
    }

    override fun toString(): String = "PESDKFileTransformOperation(" +
            "type='$type', " +
            "options=$options)"
}
