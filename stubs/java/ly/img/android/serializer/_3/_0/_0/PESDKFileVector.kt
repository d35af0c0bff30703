// Stand-in for the img.ly PhotoEditor/VideoEditor SDK (ly.img.android.pesdk); the real SDK is not served here.
package ly.img.android.serializer._3._0._0

class PESDKFileVector(var x: Double = 0.0, var y: Double = 0.0) {
    override fun equals(other: Any?): Boolean = other is PESDKFileVector && other.x == x && other.y == y

    override fun hashCode(): Int = 31 * x.hashCode() + y.hashCode()

    override fun toString(): String = "PESDKFileVector(x=$x, y=$y)"
}
