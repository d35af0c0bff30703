package com.melmelin.inappbilling

/**
 * The premium subscriptions sold in the Play Store, by product id.
 */
enum class InAppProduct(val sku: String) {
    MONTH("premium_monthly"),
    YEAR("premium_yearly")
}

/** A sku-details request for every premium product of this app. */
fun createInAppProductRequest(packageName: String): InAppProductRequest =
    InAppProductRequest(packageName, InAppProduct.values().map { it.sku })
