/*
 * Handles a successful product fetch using entitlements captured at construction. If the premium
 * entitlement is active, it finds the product that entitlement belongs to and opens that product's
 * subscription page with an ACTION_VIEW intent.
 */
package com.melmelin

import android.content.Intent
import android.net.Uri
import com.qonversion.android.sdk.dto.QonversionError
import com.qonversion.android.sdk.dto.entitlements.QEntitlement
import com.qonversion.android.sdk.dto.products.QProduct
import com.qonversion.android.sdk.listeners.QonversionProductsCallback

class MainActivityHandleIntentOnSuccess(
    private val entitlements: Map<String, QEntitlement>,
    private val activity: MainActivity,
) : QonversionProductsCallback {
    override fun onSuccess(products: Map<String, QProduct>) {
        // A missing key is treated the same as an inactive entitlement, so nothing opens.
        val entitlement = entitlements["melmelinPremium"]

        if (entitlement == null || !entitlement.isActive) {
            return
        } else {
            // If the entitlement is active, we will want to open the already subscribed
            // page
            products.values.find {
                // Matches on the Qonversion id; if no product matches or its store id is null, no
                // page is opened.
                it.qonversionID == entitlement.productId
            }?.storeID?.let {
                val intent = Intent(Intent.ACTION_VIEW)
                // The store id fills the format argument of the subscription link string resource.
                intent.data =
                    Uri.parse(
                        activity.getString(R.string.subscription_page_link, it),
                    )
                activity.startActivity(intent)
            }

            return
        }
    }

    override fun onError(error: QonversionError) {
    }
}
