package ly.img.android.serializer._3._0._0

import ly.img.android.serializer._3.type.Required

@Suppress("AddVarianceModifier")
class PESDKFileMirroredFocusOptions {

    /** Start point relative to image size */
    lateinit var start: PESDKFileVector

    /** End point relative to image size */
    lateinit var end: PESDKFileVector

    /** Blur radius relative to image size */
    @Required
    var blurRadius: kotlin.Float = 1.0f / 100f

    /** Overall size of the focus area relative to the overall image size */
    @Required
    var size: kotlin.Double = 1.0 / 100.0

    /** Size of the blur gradient relative to the overall image size */
    @Required
    var gradientSize: kotlin.Double = 1.0 / 100.0

    override fun toString(): kotlin.String = "PESDKFileMirroredFocusOptions(start=$start, end=$end, " +
        "blurRadius=$blurRadius, size=$size, gradientSize=$gradientSize)"

    @Suppress("CyclomaticComplexMethod")
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as PESDKFileMirroredFocusOptions

        // start and end are compared by value through PESDKFileVector's own equals.
        if (start != other.start) return false
        if (end != other.end) return false
        if (blurRadius != other.blurRadius) return false
        if (size != other.size) return false
        if (gradientSize != other.gradientSize) return false

        return true
    }

    override fun hashCode(): Int {
        // start and end are lateinit. equals and hashCode throw
        // UninitializedPropertyAccessException until both are set.
        var result = start.hashCode()
        result = 31 * result + end.hashCode()
        result = 31 * result + blurRadius.hashCode()
        result = 31 * result + size.hashCode()
        result = 31 * result + gradientSize.hashCode()
        return result
    }
}
