/*
 * Holds the monthly and yearly store products, either of which may be absent.
 */
package com.melmelin.feature.paywall

import com.qonversion.android.sdk.dto.products.QProduct

data class Products(
    val monthly: QProduct?,
    val yearly: QProduct?
)
