// Stand-in for the img.ly PhotoEditor/VideoEditor SDK (ly.img.android.pesdk); the real SDK is not served here.
package ly.img.android.serializer._3._0._0

/** An ARGB colour. */
class PESDKFileSuperColor(var value: Int = 0) {
    override fun equals(other: Any?): Boolean = other is PESDKFileSuperColor && other.value == value

    override fun hashCode(): Int = value

    override fun toString(): String = "PESDKFileSuperColor(value=$value)"
}
