package ly.img.android.pesdk.backend.filter

import android.graphics.Bitmap
import android.os.Parcel
import android.os.Parcelable
import android.util.Log
import io.sentry.android.core.SentryLogcatAdapter
import ly.img.android.pesdk.backend.decoder.ImageSource
import ly.img.android.pesdk.backend.model.config.AbstractAsset
import ly.img.android.pesdk.utils.ThreadUtils

/**
 * [FilterAsset] implementation based on a Lut table (Lookup Table).
 * [FilterAsset] to use a Lut color filter.
 *
 *
 * *Lut Tables:*
 * To apply a filter to image, a color table is used to represent the color transformation.
 * Such tables we call Luts (LookupTables). A standard table is 256 colors long where each entry
 * represents the target color of an original color entry.
 *
 *
 * *Lut Tile Texture: *
 * VESDK needs a Lut stored in a Bitmap (Texture). For this VESDK using a tiled representation of
 * a 256 entries Lut table.
 *
 * If the texture size is not given via the constructor, it is read from the Lut image.
 */
open class LutColorFilterAsset : FilterAsset, FilterAsset.FilterConfigIntensity {
    override val defaultIntensityValue: Float get() = DEFAULT_INTENSITY_VALUE

    override val neutralStartPoint: Float get() = NEUTRAL_START_POINT
    val verticalTileCount: Int

    val horizontalTileCount: Int

    /**
     * Texture size in px, or -1 while unknown.
     *
     * An unknown size is read from the Lut image source, but never on the UI thread.
     */
    var textureSize: Int = -1
        get() {
            // The size is read from the image only off the UI thread. On the UI thread this getter
            // keeps returning -1 until the size is resolved elsewhere.
            if (field == -1 && !ThreadUtils.thisIsUiThread()) {
                field = lutImageSource.size.width
            }

            return field
        }
        private set

    private val lutImageSource: ImageSource

    /**
     * Return the color Lut Texture
     *
     * @return the color Lut
     */
    val lutBitmap: Bitmap
        get() {
            // The bitmap is fetched once, so every check and the returned value use the same
            // instance. It throws if the source yields no bitmap.
            val colorLut = colorLut

            // If the size is still unknown, for example when read on the UI thread, it is taken
            // from the bitmap width.
            if (textureSize == -1) {
                textureSize = colorLut.width
            }

            if (verticalTileCount * horizontalTileCount > LUT_MAX_COLOR_COUNT
                    || verticalTileCount > textureSize / LUT_MIN_COLOR_SIZE
                    || horizontalTileCount > textureSize / LUT_MIN_COLOR_SIZE
            ) {
                Log.i(TAG, "Warning: ColorLut configuration seems to be wrong")
            }

            // The Lut bitmap must be square with a side equal to textureSize. A mismatch is only
            // reported, not corrected.
            if (textureSize != colorLut.width || textureSize != colorLut.height) {
                SentryLogcatAdapter.e(
                        TAG,
                        "Error: ColorLut bitmap image size do not match \"textureSize\" configuration. " + "The result will be wrong or in bad quality!"
                )
            }

            return colorLut
        }

    @Deprecated("Use lutBitmap instead ", ReplaceWith("lutBitmap"))
    val colorLut: Bitmap
        get() = lutImageSource.bitmap!!

    /**
     * Creates new lut based asset.
     * See member for more description
     *
     * @param id             identifier of the filter.
     * @param lutImageSource the source for the color LUT texture.
     * @param vTiles         how many tiles are stored per column in the texture
     * @param hTiles         how many tiles are stored per row in the texture
     * @param textureSize    size of the texture in px (must be a power of 2)
     */
    constructor(
            id: String?,
            lutImageSource: ImageSource,
            vTiles: Int,
            hTiles: Int,
            textureSize: Int
    ) : super(id!!) {
        this.lutImageSource = lutImageSource

        this.verticalTileCount = vTiles
        this.horizontalTileCount = hTiles
        this.textureSize = textureSize

        // Power-of-two test: 512 and 511 is 0, so 512 passes. 500 and 499 is not 0, so 500 throws.
        // Kotlin groups this as (textureSize and (textureSize - 1)) != 0.
        if (textureSize and textureSize - 1 != 0) {
            throw RuntimeException(
                    "TextureSize must be pow of 2!: 64, 128, 256, 512, 1024, 2048, 4096"
            )
        }
        // These limits only log a warning. They allow at most 16x16 = 256 tiles and at least 4 px
        // per tile, so 512 px allows up to 128 tiles per row or column.
        if (vTiles * hTiles > LUT_MAX_COLOR_COUNT
                || vTiles > textureSize / LUT_MIN_COLOR_SIZE
                || hTiles > textureSize / LUT_MIN_COLOR_SIZE
        ) {
            Log.i(TAG, "Warning: ColorLut configuration seems to be wrong")
        }
    }

    /**
     * Creates new lut based asset.
     * See member for more description
     *
     * @param id             identifier of the filter.
     * @param lutImageSource the color LUT texture.
     * @param vTiles         how many tiles are stored per column in the texture
     * @param hTiles         how many tiles are stored per row in the texture
     */
    constructor(id: String?, lutImageSource: ImageSource, vTiles: Int, hTiles: Int) : super(
            id!!
    ) {
        this.lutImageSource = lutImageSource
        this.verticalTileCount = vTiles
        this.horizontalTileCount = hTiles
        // -1 marks the size as unknown until the getter or lutBitmap fills it in.
        this.textureSize = -1
    }

    /**
     * textureSize takes no part in equality, so assets that differ only in it are equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other == null || javaClass != other.javaClass) {
            return false
        }

        val that = other as LutColorFilterAsset

        return if (verticalTileCount != that.verticalTileCount) {
            false
        } else if (horizontalTileCount != that.horizontalTileCount) {
            false
        } else {
            lutImageSource == that.lutImageSource
        }

    }

    /**
     * This uses the same fields as equals, which keeps equal assets at equal hash codes.
     */
    override fun hashCode(): Int {
        var result = verticalTileCount
        result = result * 31 + horizontalTileCount
        result = result * 31 + lutImageSource.hashCode()
        return result
    }

    /**
     * The write order must match the Parcel constructor's read order.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        super.writeToParcel(parcel, flags)
        parcel.writeInt(this.verticalTileCount)
        parcel.writeInt(this.horizontalTileCount)
        // This goes through the getter, so it may read the size from the image. On the UI thread
        // it may write -1, which restores as unknown.
        parcel.writeInt(this.textureSize)
        parcel.writeParcelable(this.lutImageSource, flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    protected constructor(parcel: Parcel) : super(parcel) {
        this.verticalTileCount = parcel.readInt()
        this.horizontalTileCount = parcel.readInt()
        this.textureSize = parcel.readInt()
        this.lutImageSource = parcel.readParcelable<ImageSource>(ImageSource::class.java.classLoader)!!
    }

    override fun getConfigType(): Class<out AbstractAsset> {
        return FilterAsset::class.java
    }

    companion object {
        private const val LUT_MAX_COLOR_COUNT = 16 * 16
        private const val LUT_MIN_COLOR_SIZE = 4
        private const val TAG = "Lut"

        private const val NEUTRAL_START_POINT = 0f
        private const val DEFAULT_INTENSITY_VALUE = 1f

        /**
         * Android looks up this static field to recreate the asset from a Parcel.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<LutColorFilterAsset> =
                object : Parcelable.Creator<LutColorFilterAsset> {
                    override fun createFromParcel(source: Parcel): LutColorFilterAsset {
                        return LutColorFilterAsset(source)
                    }

                    override fun newArray(size: Int): Array<LutColorFilterAsset?> {
                        return arrayOfNulls(size)
                    }
                }
    }
}
