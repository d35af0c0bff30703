// Stand-in for the img.ly PhotoEditor/VideoEditor SDK (ly.img.android.pesdk); the real SDK is not served here.
// The operation's options are not read here: only its type.
package ly.img.android.serializer._3._0._0

class PESDKFileFilterOperation : PESDKFileOperation() {
    override var type: String = "filter"
}
