/*
 * Holds the rotation and the two flip flags of an orientation operation, all of them compared in
 * equals and hashed in hashCode.
 */
package ly.img.android.serializer._3._0._0

/** The options for an orientation operation */
@Suppress("AddVarianceModifier")
class PESDKFileOrientationOptions : PESDKFileOperation.Options {

    var rotation: Int = 0

    var flipVertically = false

    var flipHorizontally = false

    override fun toString(): kotlin.String = "PESDKFileOrientationOptions(rotation=$rotation, " +
        "flipVertically=$flipVertically, flipHorizontally=$flipHorizontally)"

    @Suppress("CyclomaticComplexMethod")
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false
        other as PESDKFileOrientationOptions

        if (rotation != other.rotation) return false
        if (flipVertically != other.flipVertically) return false
        if (flipHorizontally != other.flipHorizontally) return false

        return true
    }

    override fun hashCode(): Int {
        // Rotation seeds the hash and each flag adds Boolean's 1231 or 1237: rotation 90 with no
        // flips gives (90*31+1237)*31+1237 = 126074.
        var result = rotation
        result = 31 * result + flipVertically.hashCode()
        result = 31 * result + flipHorizontally.hashCode()
        return result
    }

    companion object {
        /**
         * One shared instance with mutable fields, so any change to it is seen by every holder of
         * it.
         */
        val defaultInstance = PESDKFileOrientationOptions()
    }
}
