/*
 * Names the disk caching choices a request can make, independent of the image library.
 */
package com.melmelin.integration.imageloading

sealed class CacheStrategy {
    object None : CacheStrategy()
    object Data : CacheStrategy()
    object Resource : CacheStrategy()
    object All : CacheStrategy()
    object Automatic : CacheStrategy()
}
