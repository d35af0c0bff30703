/*
 * Names an asset by an identifier and a resolver id, and can carry key-value data as an array of
 * PESDKResolvableAssetData. getDataAsMap turns that array into a map for lookup. equals and
 * hashCode go through java.util.Arrays, so the array is compared element by element rather than by
 * reference.
 */
package ly.img.android.serializer._3._0._0

import java.util.LinkedHashMap

class PESDKResolvableAsset {
    /**
     * A collection of key-value pairs.
     */
    var data: Array<PESDKResolvableAssetData>? = null

    lateinit var identifier: String

    /**
     * The identifier of an asset resolver.
     */
    lateinit var resolverId: String

    /**
     * Copies the entries in array order into a new LinkedHashMap, which keeps that order. A
     * repeated key keeps its last value, so [a=1, a=2] gives {a=2}, and null data gives an empty
     * map.
     */
    fun getDataAsMap(): Map<String, String?> {
        val map = LinkedHashMap<String, String?>()
        data?.forEach { map[it.key] = it.value }
        return map
    }

    override fun equals(other: Any?): Boolean = other is PESDKResolvableAsset &&
            this.identifier == other.identifier &&
            this.resolverId == other.resolverId &&
            java.util.Arrays.equals(this.data, other.data)

    override fun hashCode(): Int {
        var result = identifier.hashCode()
        result = 31 * result + resolverId.hashCode()
        result = 31 * result + java.util.Arrays.hashCode(data)
        return result
    }

    override fun toString(): String = "PESDKResolvableAsset(" +
            "identifier='$identifier', " +
            "resolverId='$resolverId', " +
            "data=$data)"
}
