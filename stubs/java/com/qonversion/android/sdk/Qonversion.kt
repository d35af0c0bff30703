// Stand-in for the Qonversion SDK (io.qonversion.android.sdk); the real SDK is not served here.
// The code calls both API generations (static v3/v4 calls and the v5+ shared instance), so one object serves both.
// Billing answers unpaid: no active entitlement, no products, purchases fail. Only a test's own call to
// grantEntitlementForTesting makes it answer otherwise.
package com.qonversion.android.sdk

import android.app.Activity
import androidx.annotation.VisibleForTesting
import com.qonversion.android.sdk.dto.QUser
import com.qonversion.android.sdk.dto.QAttributionProvider
import com.qonversion.android.sdk.dto.entitlements.QEntitlement
import com.qonversion.android.sdk.dto.products.QProduct
import com.qonversion.android.sdk.dto.properties.QUserPropertyKey
import com.qonversion.android.sdk.dto.QPermission
import com.qonversion.android.sdk.listeners.QonversionEntitlementsCallback
import com.qonversion.android.sdk.listeners.QonversionProductsCallback
import com.qonversion.android.sdk.listeners.QonversionUserCallback
import java.util.UUID
import com.qonversion.android.sdk.dto.QonversionError as QError

object Qonversion {
    private var config: QonversionConfig? = null
    /**
     * A new random id on each process start, where the SDK keeps its user id across launches.
     */
    private val qonversionId = "QON_" + UUID.randomUUID().toString().replace("-", "")
    private var identityId: String? = null
    private var userId: String? = null
    private val userProperties = mutableMapOf<String, String>()
    private val attributions = mutableMapOf<QAttributionProvider, Map<String, Any>>()
    private val entitlements = mutableMapOf<String, QEntitlement>()
    private val products = mutableMapOf<String, QProduct>()

    val shared: Qonversion get() = this

    val sharedInstance: Qonversion
        @JvmName("sharedInstanceProperty") get() = this

    fun getSharedInstance(): Qonversion = this

    fun initialize(config: QonversionConfig): Qonversion {
        this.config = config
        return this
    }

    /** Test hook only: makes the store answer that the entitlement is active, bought with the product. */
    @VisibleForTesting
    @JvmStatic
    fun grantEntitlementForTesting(entitlementId: String, productId: String) {
        entitlements[entitlementId] = QEntitlement(entitlementId, productId, true)
        products[productId] = QProduct(productId, productId, null)
    }

    /** Test hook only: back to unpaid. */
    @VisibleForTesting
    @JvmStatic
    fun resetForTesting() {
        entitlements.clear()
        products.clear()
    }

    fun checkEntitlements(callback: QonversionEntitlementsCallback) {
        callback.onSuccess(entitlements.toMap())
    }

    fun products(callback: QonversionProductsCallback) {
        callback.onSuccess(products.toMap())
    }

    fun userInfo(callback: QonversionUserCallback) {
        callback.onSuccess(QUser(qonversionId, identityId))
    }

    fun purchase(context: Activity, id: String, callback: QonversionEntitlementsCallback) {
        // The SDK opens the Play purchase flow; here the answer comes at once, with the
        // entitlements granted for that product, or an error when no test grant added it.
        if (products.containsKey(id)) {
            callback.onSuccess(entitlements.filterValues { it.productId == id })
        } else {
            callback.onError(QError(QError.BILLING_UNAVAILABLE, "Billing is not available for product " + id))
        }
    }

    @JvmStatic
    fun purchase(context: Activity, id: String, callback: QonversionPermissionsCallback) {
        if (products.containsKey(id)) {
            callback.onSuccess(entitlements.filterValues { it.productId == id }
                .mapValues { QPermission(it.key, it.value.productId, it.value.isActive) })
        } else {
            callback.onError(QonversionError("Billing is not available for product " + id))
        }
    }

    @JvmStatic
    fun identify(userID: String) {
        // Only kept for userInfo; the SDK also identifies the user on its servers, which never
        // happens here.
        identityId = userID
    }

    @JvmStatic
    fun setUserID(value: String) {
        userId = value
    }

    fun logout() {
        identityId = null
        userId = null
        userProperties.clear()
    }

    fun setUserProperty(key: QUserPropertyKey, value: String) {
        userProperties[key.userPropertyCode] = value
    }

    fun setCustomUserProperty(key: String, value: String) {
        userProperties[key] = value
    }

    fun attribution(data: Map<String, Any>, provider: QAttributionProvider) {
        attributions[provider] = data.toMap()
    }
}
