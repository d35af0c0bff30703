package com.melmelin.inappbilling

import android.os.Bundle
import com.android.vending.billing.IInAppBillingService

/**
 * The bound Play billing service (API 3) behind a plain call.
 */
class InAppBillingServiceWrapper(private val service: IInAppBillingService) {

    /** The raw answer to a sku-details query for in-app products. */
    fun getSkuDetails(packageName: String, skus: List<String>): Bundle {
        val query = Bundle()
        query.putStringArrayList(ITEM_ID_LIST, ArrayList(skus))
        return service.getSkuDetails(API_VERSION, packageName, ITEM_TYPE_INAPP, query)
    }

    companion object {
        const val API_VERSION = 3
        const val ITEM_TYPE_INAPP = "inapp"
        const val ITEM_ID_LIST = "ITEM_ID_LIST"
        const val RESPONSE_CODE = "RESPONSE_CODE"
        const val DETAILS_LIST = "DETAILS_LIST"
    }
}
