/*
 * Holds the options of one text sprite as a plain mutable object, covering its text, font, colors,
 * position, rotation, width, flips and an optional time range. The nested Alignment enum converts
 * between lowercase strings and android.graphics.Paint.Align. equals and hashCode use the same
 * twelve fields, so any two instances that are equal also share a hash. The lateinit fields text,
 * fontIdentifier, color and position must be assigned before equals, hashCode or toString runs, or
 * Kotlin throws UninitializedPropertyAccessException.
 */
package ly.img.android.serializer._3._0._0

import android.graphics.Paint
import ly.img.android.serializer._3.type.Required
import ly.img.android.serializer._3.type.WriteAsString

class PESDKFileTextSpriteOptions {
    lateinit var text: String
    @Required
    var fontSize: Double = 0.01
    var lineHeight: Double = 1.0
    lateinit var fontIdentifier: String
    var alignment: Alignment = Alignment.CENTER
    lateinit var color: PESDKFileSuperColor
    /**
     * Unlike color, the background color has a default instance, so reading it before assignment
     * never throws.
     */
    var backgroundColor: PESDKFileSuperColor = PESDKFileSuperColor(0)
    lateinit var position: PESDKFileVector
    var rotation: Double = 0.0
    @Required
    var maxWidth: Double = 1.0
    @Required
    var flipHorizontally = false
    @Required
    var flipVertically = false
    /**
     * Nullable, like endTime, with null meaning no value has been set.
     */
    var startTime: Double? = null
    var endTime: Double? = null

    @WriteAsString
    enum class Alignment(private val rawValue: String) {
        LEFT("left"),
        CENTER("center"),
        RIGHT("right");

        override fun toString(): String {
            return this.rawValue
        }

        /**
         * Maps to the matching Paint.Align; the else branch is reached only by CENTER.
         */
        val value: Paint.Align
            get() = when (this) {
                LEFT -> {
                    Paint.Align.LEFT
                }
                RIGHT -> {
                    Paint.Align.RIGHT
                }
                else -> {
                    Paint.Align.CENTER
                }
            }

        companion object {
            @JvmStatic
            fun forValue(value: String): Alignment? {
                return values().find { it.rawValue == value }
            }

            /**
             * Never returns null: a null align maps to CENTER, as CENTER does, so
             * fromValue(a.value) gives back a for every constant a.
             */
            fun fromValue(align: Paint.Align?): Alignment {
                return when (align) {
                    Paint.Align.LEFT -> {
                        LEFT
                    }
                    Paint.Align.RIGHT -> {
                        RIGHT
                    }
                    else -> {
                        CENTER
                    }
                }
            }
        }
    }


    override fun equals(other: Any?): Boolean = other is PESDKFileTextSpriteOptions &&
            this.text == other.text &&
            this.fontSize == other.fontSize &&
            this.lineHeight == other.lineHeight &&
            this.fontIdentifier == other.fontIdentifier &&
            this.alignment == other.alignment &&
            this.color == other.color &&
            this.backgroundColor == other.backgroundColor &&
            this.position == other.position &&
            this.rotation == other.rotation &&
            this.maxWidth == other.maxWidth &&
            this.flipHorizontally == other.flipHorizontally &&
            this.flipVertically == other.flipVertically

    /**
     * Starts from the hash of text, then for each further field multiplies by 31 and adds that
     * field's hash; with only two hashes 1 and 2 this would give 31 * 1 + 2 = 33.
     */
    override fun hashCode(): Int {
        var result = text.hashCode()
        result = 31 * result + fontSize.hashCode()
        result = 31 * result + lineHeight.hashCode()
        result = 31 * result + fontIdentifier.hashCode()
        result = 31 * result + alignment.hashCode()
        result = 31 * result + color.hashCode()
        result = 31 * result + backgroundColor.hashCode()
        result = 31 * result + position.hashCode()
        result = 31 * result + rotation.hashCode()
        result = 31 * result + maxWidth.hashCode()
        result = 31 * result + flipHorizontally.hashCode()
        result = 31 * result + flipVertically.hashCode()
        return result
    }

    override fun toString(): String = "PESDKFileTextSpriteOptions(text='$text', " +
            "fontSize=$fontSize, " +
            "lineHeight=$lineHeight, " +
            "fontIdentifier='$fontIdentifier', " +
            "alignment=$alignment, " +
            "color=$color, " +
            "backgroundColor=$backgroundColor, " +
            "position=$position, " +
            "rotation=$rotation, " +
            "maxWidth=$maxWidth, " +
            "flipHorizontally=$flipHorizontally, " +
            "flipVertically=$flipVertically)"
}
