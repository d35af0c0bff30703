package com.melmelin.inappbilling

/** Where the premium screen gets its product details. */
interface InAppBillingDataSource {
    fun getSkuDetails(request: InAppProductRequest): InAppProductResponse
}
