// Stand-in for the img.ly PhotoEditor/VideoEditor SDK (ly.img.android.pesdk); the real SDK is not served here.
package ly.img.android.serializer._3.type

import java.util.Date

class IMGLYJsonDate(var value: Date = Date()) {
    override fun equals(other: Any?): Boolean = other is IMGLYJsonDate && other.value == value

    override fun hashCode(): Int = value.hashCode()

    override fun toString(): String = "IMGLYJsonDate(value=$value)"
}
