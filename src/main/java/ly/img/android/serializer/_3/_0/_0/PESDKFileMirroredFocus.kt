/*
 * Describes a mirrored focus effect as a type tag defaulting to "mirrored" plus its options.
 * equals and hashCode consult the PESDKFileFocusOptions parent first and then fold in type and
 * options.
 */
package ly.img.android.serializer._3._0._0

import ly.img.android.serializer._3.type.Required

@Suppress("AddVarianceModifier")
class PESDKFileMirroredFocus : PESDKFileFocusOptions() {

    @Required
    override var type: kotlin.String = "mirrored"

    /**
     * Must be set before toString, equals or hashCode, which all read it directly.
     */
    lateinit var options: PESDKFileMirroredFocusOptions

    override fun toString(): kotlin.String = "PESDKFileMirroredFocus(type='$type', options=$options)"

    @Suppress("CyclomaticComplexMethod")
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false
        if (!super.equals(other)) return false
        other as PESDKFileMirroredFocus

        if (type != other.type) return false
        if (options != other.options) return false

        return true
    }

    override fun hashCode(): Int {
        var result = super.hashCode()
        result = 31 * result + type.hashCode()
        result = 31 * result + options.hashCode()
        return result
    }
}
