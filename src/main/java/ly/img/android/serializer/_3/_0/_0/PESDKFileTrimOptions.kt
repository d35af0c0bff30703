/*
 * Holds the optional start and end times of a trim, both null by default. A null time hashes as 0,
 * so two fresh instances are equal and both hash to 31 * 0 + 0 = 0.
 */
package ly.img.android.serializer._3._0._0

class PESDKFileTrimOptions: PESDKFileOperation.Options {
    var startTime: Double? = null
    var endTime: Double? = null

    override fun equals(other: Any?): Boolean = other is PESDKFileTrimOptions &&
            this.startTime == other.startTime &&
            this.endTime == other.endTime

    override fun hashCode(): Int {
        var result = startTime?.hashCode() ?: 0
        result = 31 * result + (endTime?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String = "PESDKFileTrimOptions(" +
            "startTime=$startTime, " +
            "endTime=$endTime)"
}
