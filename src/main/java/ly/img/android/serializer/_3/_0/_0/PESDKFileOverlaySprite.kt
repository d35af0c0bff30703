/*
 * Pairs the "overlay" sprite tag with its overlay options, comparing and hashing only these two
 * fields and nothing from PESDKFileSprite.
 */
package ly.img.android.serializer._3._0._0

import ly.img.android.serializer._3.type.Required

@Suppress("AddVarianceModifier")
class PESDKFileOverlaySprite : PESDKFileSprite() {

    @Required
    override var type: kotlin.String = "overlay"

    /**
     * Starts null until assigned; a null value hashes to 0, and two nulls compare equal.
     */
    @Required
    var options: PESDKFileOverlaySpriteOptions? = null

    override fun toString(): kotlin.String = "PESDKFileOverlaySprite(type='$type', options=$options)"

    @Suppress("CyclomaticComplexMethod")
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false
        other as PESDKFileOverlaySprite
        if (type != other.type) return false
        if (options != other.options) return false

        return true
    }

    override fun hashCode(): Int {
        var result = type.hashCode()
        result = 31 * result + options.hashCode()
        return result
    }
}
