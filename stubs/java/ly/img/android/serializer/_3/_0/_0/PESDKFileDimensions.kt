// Stand-in for the img.ly PhotoEditor/VideoEditor SDK (ly.img.android.pesdk); the real SDK is not served here.
package ly.img.android.serializer._3._0._0

class PESDKFileDimensions(var width: Double = 0.0, var height: Double = 0.0) {
    override fun equals(other: Any?): Boolean = other is PESDKFileDimensions && other.width == width && other.height == height

    override fun hashCode(): Int = 31 * width.hashCode() + height.hashCode()

    override fun toString(): String = "PESDKFileDimensions(width=$width, height=$height)"
}
