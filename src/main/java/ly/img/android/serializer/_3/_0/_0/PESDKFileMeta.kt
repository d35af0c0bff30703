/*
 * Holds a design's export metadata: the platform that wrote it, its version string and its
 * creation date. Platform maps to and from lowercase strings through toString and forValue, and
 * equals and hashCode cover all three fields, so version must be assigned first, because reading
 * an unset lateinit property throws.
 */
package ly.img.android.serializer._3._0._0

import ly.img.android.serializer._3.type.IMGLYJsonDate
import ly.img.android.serializer._3.type.Required
import ly.img.android.serializer._3.type.WriteAsString

@Suppress("AddVarianceModifier")
class PESDKFileMeta {

    @WriteAsString
    enum class Platform(private val value: String) {
        HTML_5("html5"),
        IOS("ios"),
        ANDROID("android"),
        UNKNOWN("UNKNOWN");

        override fun toString(): String = value

        companion object {
            @JvmStatic
            fun forValue(value: String): Platform = values().find { it.value == value } ?: UNKNOWN
        }
    }

    /** The platform that exported this design */
    @Required
    var platform: Platform = Platform.ANDROID

    /** The exported design's PESDK version */
    lateinit var version: kotlin.String

    /** The date of the design's export */
    @Required
    var createdAt: IMGLYJsonDate? = null

    override fun toString(): kotlin.String =
        "PESDKFileMeta(platform=$platform, version='$version', createdAt=$createdAt)"

    @Suppress("CyclomaticComplexMethod")
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false
        other as PESDKFileMeta

        if (platform != other.platform) return false
        if (version != other.version) return false
        if (createdAt != other.createdAt) return false

        return true
    }

    override fun hashCode(): Int {
        var result = platform.hashCode()
        result = 31 * result + version.hashCode()
        // A null createdAt hashes to 0 through Kotlin's nullable hashCode, so instances with unset
        // dates still hash consistently with equals.
        result = 31 * result + createdAt.hashCode()
        return result
    }
}
