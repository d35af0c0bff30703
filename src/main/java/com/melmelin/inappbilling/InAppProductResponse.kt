package com.melmelin.inappbilling

/** The service's answer: its response code (0 = ok) and the products it described. */
data class InAppProductResponse(val responseCode: Int, val skuList: List<InAppProductDetail>)
