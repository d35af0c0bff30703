/*
 * Describes a transform by required start and end vectors plus optional dimensions, rotation,
 * identifier and meta data, as a PESDKFileOperation.Options. equals compares all six fields with
 * ==, so two nulls in the same field count as equal.
 */
package ly.img.android.serializer._3._0._0

class PESDKFileTransformOptions: PESDKFileOperation.Options {
    /**
     * Both start and end are lateinit and must be set before equals, hashCode or toString is
     * called.
     */
    lateinit var  start: PESDKFileVector
    lateinit var end: PESDKFileVector

    var dimensions: PESDKFileDimensions? = null
    var rotation: Double? = null
    var identifier: String? = null
    var meta: PESDKFileMetaData? = null

    override fun equals(other: Any?): Boolean = other is PESDKFileTransformOptions &&
            this.start == other.start &&
            this.end == other.end &&
            this.dimensions == other.dimensions &&
            this.rotation == other.rotation &&
            this.identifier == other.identifier &&
            this.meta == other.meta

    override fun hashCode(): Int {
        var result = start.hashCode()
        result = 31 * result + end.hashCode()
        // A null optional field adds 0 to the hash, which is consistent with equals treating two
        // nulls as equal.
        result = 31 * result + (dimensions?.hashCode() ?: 0)
        result = 31 * result + (rotation?.hashCode() ?: 0)
        result = 31 * result + (identifier?.hashCode() ?: 0)
        result = 31 * result + (meta?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String = "PESDKFileTransformOptions(" +
            "start=$start, " +
            "end=$end, " +
            "dimensions=$dimensions, " +
            "rotation=$rotation, " +
            "identifier=$identifier, " +
            "meta=$meta)"
}
