/*
 * Asks the billing service wrapper about the requested skus and maps the Bundle it returns into an
 * InAppProductResponse.
 */
package com.melmelin.inappbilling

/**
 * Product details from the Play billing service.
 */
class InAppBillingRepository(private val wrapper: InAppBillingServiceWrapper) : InAppBillingDataSource {

    override fun getSkuDetails(request: InAppProductRequest): InAppProductResponse {
        val answer = wrapper.getSkuDetails(request.packageName, request.skus)
        // Bundle.getInt returns 0 when the key is absent.
        val code = answer.getInt(InAppBillingServiceWrapper.RESPONSE_CODE)
        // A missing DETAILS_LIST gives an empty product list instead of null.
        val details = answer.getStringArrayList(InAppBillingServiceWrapper.DETAILS_LIST).orEmpty()
        return InAppProductResponse(code, details.map { InAppProductDetail.fromJson(it) })
    }
}
