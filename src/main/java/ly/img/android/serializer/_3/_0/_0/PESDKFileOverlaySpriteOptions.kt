/*
 * Holds the settings of an overlay sprite: an intensity, a blend mode and an identifier. BlendMode
 * converts to and from its string form through toString and forValue, and equals and hashCode
 * cover all three fields, so blendMode and identifier must both be assigned before those methods
 * or toString run.
 */
package ly.img.android.serializer._3._0._0

import ly.img.android.serializer._3.type.Required
import ly.img.android.serializer._3.type.WriteAsString

@Suppress("AddVarianceModifier")
class PESDKFileOverlaySpriteOptions {

    @WriteAsString
    enum class BlendMode(private val value: kotlin.String) {
        NORMAL("normal"),
        DARKEN("darken"),
        SCREEN("screen"),
        LIGHTEN("lighten"),
        OVERLAY("overlay"),
        MULTIPLY("multiply"),
        SOFT_LIGHT("soft light"),
        HARD_LIGHT("hard light"),
        COLOR_BURN("color burn");

        override fun toString(): kotlin.String = value

        companion object {
            @JvmStatic
            fun forValue(value: kotlin.String): BlendMode? = values().find { it.value == value }
        }
    }

    @Required
    var intensity = 1.0f

    lateinit var blendMode: BlendMode

    lateinit var identifier: kotlin.String

    override fun toString(): kotlin.String = "PESDKFileOverlaySpriteOptions(intensity=$intensity, " +
        "blendMode=$blendMode, identifier='$identifier')"

    @Suppress("CyclomaticComplexMethod")
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false
        other as PESDKFileOverlaySpriteOptions

        if (intensity != other.intensity) return false
        if (blendMode != other.blendMode) return false
        if (identifier != other.identifier) return false

        return true
    }

    override fun hashCode(): Int {
        var result = intensity.hashCode()
        result = 31 * result + blendMode.hashCode()
        result = 31 * result + identifier.hashCode()
        return result
    }
}
