/*
 * Converts between a packed ARGB color int and a list of 0.0–1.0 fractions ordered red, green,
 * blue and optional alpha. parseRaw scales each part to 0–255 through convertPart and replaces
 * value only when the list has three or four entries and nothing throws. writeRaw emits four
 * fractions, and equality and hashing depend on value alone.
 */
package ly.img.android.serializer._3.type

import android.graphics.Color
import io.sentry.android.core.SentryLogcatAdapter
import kotlin.math.roundToInt

class IMGLYJsonColor(var value: Int = 0) {

    fun parseRaw(any: Any?) {
        // Input that is not a List leaves value unchanged.
        val argb = (any as? List<Any?>)
            ?: return
        val tempValue = try {
            when (argb.size) {
                // Three entries mean alpha is fixed at 255, fully opaque.
                3 -> Color.argb(
                    255,
                    argb[0].convertPart(any),
                    argb[1].convertPart(any),
                    argb[2].convertPart(any),
                )
                // Alpha comes last in the input list but first in Color.argb.
                4 -> Color.argb(
                    argb[3].convertPart(any),
                    argb[0].convertPart(any),
                    argb[1].convertPart(any),
                    argb[2].convertPart(any),
                )
                else -> {
                    SentryLogcatAdapter.e(
                        "ConfigLoader",
                        "Color array must have 3 value for RGB or 4 values for RGBA," +
                                " but the value is $any",
                    )
                    return
                }
            }
        } catch (e: Exception) {
            SentryLogcatAdapter.e("ConfigLoader", "can't parse color value $any")
            return
        }

        value = tempValue
    }

    private fun Any?.convertPart(container: Any?): Int {
        val fkt =
            when (this) {
                is Int -> toDouble()
                is Double -> this
                is Float -> toDouble()
                else -> null
            }

        // A fraction such as 0.5 becomes 127.5, which rounds to 128; an Int counts as a fraction,
        // so 1 gives 255 and 2 is out of range.
        return if (fkt?.let { 0.0..1.0 }?.contains(fkt) == true) {
            (fkt * 255).roundToInt()
        } else {
            SentryLogcatAdapter.e(
                "IMGLY",
                "can't read color, value parts must be in range 0.0 - 1.0 $container",
            )
            // A bad part is logged and read as 255, so parsing still finishes.
            255
        }
    }

    /**
     * Alpha is always written, so a three-entry input comes back with four entries.
     */
    fun writeRaw(): Any {
        return arrayListOf(
            Color.red(value) / 255f,
            Color.green(value) / 255f,
            Color.blue(value) / 255f,
            Color.alpha(value) / 255f,
        )
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false
        other as IMGLYJsonColor
        return value == other.value
    }

    override fun hashCode(): Int = value

    override fun toString(): String = "IMGLYJsonColor(value=$value)"
}
