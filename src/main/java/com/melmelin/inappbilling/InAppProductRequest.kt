package com.melmelin.inappbilling

/** Which products to describe, for which app. */
data class InAppProductRequest(val packageName: String, val skus: List<String>)
