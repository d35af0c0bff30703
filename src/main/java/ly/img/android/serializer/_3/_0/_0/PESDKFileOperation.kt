/*
 * Base type for a serialized design's operations, with a registry that turns a raw key-value map
 * into the matching subclass. OperationType pairs each tag with its class, and fromValue reads the
 * map's "type" entry, finds its tag and passes the whole map to that class's FileMapper reader.
 */
package ly.img.android.serializer._3._0._0

import java.lang.reflect.InvocationTargetException
import java.util.Locale
import kotlin.reflect.KClass

import ly.img.android.serializer._3.type.FileMapper
import ly.img.android.serializer._3.type.Required

@Suppress("AddVarianceModifier")
abstract class PESDKFileOperation {

    /**
     * Marker with no members, implemented by option classes such as PESDKFileOrientationOptions.
     */
    interface Options

    enum class OperationType(
        val value: kotlin.String,
        val clazz: KClass<out PESDKFileOperation>
    ) {
        TRANSFORM_OPERATION("transform", PESDKFileTransformOperation::class),
        ORIENTATION_OPERATION("orientation", PESDKFileOrientationOperation::class),
        FILTER_OPERATION("filter", PESDKFileFilterOperation::class),
        ADJUSTMENTS_OPERATION("adjustments", PESDKFileAdjustmentsOperation::class),
        SPRITE_OPERATION("sprite", PESDKFileSpriteOperation::class),
        FOCUS_OPERATION("focus", PESDKFileFocusOperation::class),
        TRIM_OPERATION("trim", PESDKFileTrimOperation::class),
        AUDIO_OPERATION("audio", PESDKFileAudioOperation::class),
        AUTO_ENHANCEMENT_OPERATION("autoEnhancement", PESDKFileAutoEnhancementOperation::class),
        BACKGROUND_REMOVAL_OPERATION("backgroundremoval", PESDKFileBackgroundRemovalOperation::class);

        override fun toString(): kotlin.String = value
    }

    @Required
    open var type: kotlin.String = ""

    companion object {
        @JvmStatic
        @Throws(IllegalAccessException::class, InvocationTargetException::class)
        fun fromValue(value: Map<String, Any?>): PESDKFileOperation? {
            val type = (value["type"] as String?)
            // Lowercasing both sides with Locale.ROOT makes "TRANSFORM" match "transform"; a
            // missing or unlisted type returns null, and a non-String "type" throws
            // ClassCastException at the cast above.
            return OperationType.values().find { it.value.lowercase(Locale.ROOT) == type?.lowercase(Locale.ROOT) }
                ?.let { FileMapper.getReader(it.clazz.java).readObjectMap(value) as PESDKFileOperation }
        }
    }
}
