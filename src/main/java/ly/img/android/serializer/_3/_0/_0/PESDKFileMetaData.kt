/*
 * Wraps one optional identifier string; equals and hashCode depend only on it, and a null
 * identifier hashes to 0, so two empty instances are equal and hash alike.
 */
package ly.img.android.serializer._3._0._0

class PESDKFileMetaData {

    var identifier: kotlin.String? = null

    override fun toString(): kotlin.String = "PESDKFileMetaData(identifier=$identifier)"

    @Suppress("CyclomaticComplexMethod")
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false
        other as PESDKFileMetaData

        if (identifier != other.identifier) return false

        return true
    }

    override fun hashCode(): Int = identifier.hashCode()
}
