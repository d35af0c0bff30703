/*
 * Stores one key-value entry of an asset's data, with a required key and a nullable value; equals
 * and hashCode cover both, and a null value hashes as 0.
 */
package ly.img.android.serializer._3._0._0

class PESDKResolvableAssetData {
    lateinit var key: String
    var value: String? = null

    override fun equals(other: Any?): Boolean = other is PESDKResolvableAssetData &&
            this.key == other.key &&
            this.value == other.value

    override fun hashCode(): Int {
        var result = key.hashCode()
        result = 31 * result + (value?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String = "PESDKResolvableAssetData(key='$key', value=$value)"
}
