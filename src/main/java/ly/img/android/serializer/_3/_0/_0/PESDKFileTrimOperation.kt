/*
 * Pairs the fixed type tag "trim" with a PESDKFileTrimOptions instance that exists from
 * construction; equals and hashCode combine the tag and the options.
 */
package ly.img.android.serializer._3._0._0

import ly.img.android.serializer._3.type.Required

class PESDKFileTrimOperation: PESDKFileOperation() {
    @Required
    override var type = "trim"
    @Required
    var options: PESDKFileTrimOptions = PESDKFileTrimOptions()

    override fun equals(other: Any?): Boolean = other is PESDKFileTrimOperation &&
            this.type == other.type &&
            this.options == other.options

    override fun hashCode(): Int {
        var result = type.hashCode()
        result = 31 * result + options.hashCode()
        return result
    }

    override fun toString(): String = "PESDKFileTrimOperation(" +
            "type='$type', " +
            "options=$options)"
}
