package com.melmelin.inappbilling

import org.json.JSONObject

/** One product as the billing service describes it. */
data class InAppProductDetail(
    val productId: String,
    val price: String,
    val priceAmountMicros: String,
    val countryCode: String
) {
    companion object {
        /** From one entry of the service's DETAILS_LIST. */
        fun fromJson(json: String): InAppProductDetail = JSONObject(json).run {
            InAppProductDetail(optString("productId"), optString("price"), optString("price_amount_micros"),
                optString("price_currency_code"))
        }
    }
}
