// Stand-in for the Qonversion SDK (io.qonversion.android.sdk); the real SDK is not served here.
package com.qonversion.android.sdk.dto.products

class QProduct(val qonversionID: String, val storeID: String?, val prettyPrice: String?)
