// Stand-in for the img.ly PhotoEditor/VideoEditor SDK (ly.img.android.pesdk); the real SDK is not served here.
package ly.img.android.serializer._3.type

/** Marks an enum written by its string value. */
@Retention(AnnotationRetention.RUNTIME)
annotation class WriteAsString
