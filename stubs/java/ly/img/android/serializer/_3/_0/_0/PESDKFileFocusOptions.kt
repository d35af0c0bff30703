// Stand-in for the img.ly PhotoEditor/VideoEditor SDK (ly.img.android.pesdk); the real SDK is not served here.
package ly.img.android.serializer._3._0._0

open class PESDKFileFocusOptions {
    open var type: String = ""
}
