/*
 * Backs the paywall screen by merging Qonversion store products, Leanplum-configured benefits, a
 * loading flag and the latest products error into one PaywallState stream. It also relays one-shot
 * purchase events to the UI. The products and benefits sources are SDK callbacks wrapped in
 * callbackFlow, so they start only when uiState gains a subscriber and stop once it has had none
 * for five seconds. Confirming a subscription is handed to a background worker manager.
 */
package com.melmelin.feature.paywall

import android.util.Log
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.leanplum.Leanplum
import com.leanplum.callbacks.VariablesChangedCallback
import com.qonversion.android.sdk.Qonversion
import com.qonversion.android.sdk.dto.QonversionError
import com.qonversion.android.sdk.dto.products.QProduct
import com.qonversion.android.sdk.listeners.QonversionProductsCallback
import com.melmelin.common.analytics.leanplum.LeanplumVariables
import com.melmelin.data.network.serializer.Serializer
import com.melmelin.domain.model.Benefit
import com.melmelin.domain.model.LPPaywallProduct
import com.melmelin.domain.repository.SubscriptionRepository
import com.melmelin.domain.repository.UserRepository
import com.melmelin.extension.setup
import com.melmelin.worker.TemporarySubscriptionWorkerManager
import javax.inject.Inject
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class PaywallViewModel @Inject constructor(
    internal val serializer: Serializer,
    private val repository: SubscriptionRepository,
    private val userRepository: UserRepository,
    private val temporarySubscriptionWorkerManager: TemporarySubscriptionWorkerManager,
) : ViewModel() {

    companion object {
        const val MONTHLY_PRODUCT = "monthly_tinybeansplus_7.99"
        const val YEARLY_PRODUCT = "yearly_tinybeansplus_74.99"
    }

    /**
     * Used whenever the Leanplum products variable does not yield a benefits list.
     */
    internal val defaultBenefits = listOf(
        Benefit(
            title = "Unlimited photo + video uploads",
            description = "Unlimited uploads of both photos and video"
        ),
        Benefit(
            title = "Ad free experience",
            description = "An ad-free experience across the Melmelin app and website"
        ),
        Benefit(
            title = "2TB of storage",
            description = "We'll store all your photos, videos, comments, and milestones on our safe and secure servers"
        ),
        Benefit(
            title = "Shared subscription",
            description = "Share your subscription with those close to you that help care for your family"
        ),
        Benefit(
            title = "Free shipping on all Photobooks",
            description = "Order photobooks of your Melmelin memories and receive free shipping on all orders (within the US)"
        )
    )

    // Emits the benefits configured in Leanplum, falling back to the defaults
    val benefits: Flow<List<Benefit>> = callbackFlow {
        // Fires on every Leanplum variable update, so this flow can emit many lists, and each
        // update re-parses the whole products JSON.
        val listener = object : VariablesChangedCallback() {
            override fun variablesChanged() {
                val json =
                    LeanplumVariables.products
                // Null both when the adapter returns null and when the parsed product has no
                // benefits, and either case falls back to defaultBenefits.
                val benefits = serializer.moshi.adapter(LPPaywallProduct::class.java).fromJson(json)?.benefits
                if (benefits != null) {
                    trySend(benefits)
                } else {
                    trySend(defaultBenefits)
                }


            }
        }
        // Registered once per collection; awaitClose keeps the flow open and unregisters the
        // handler when the collector cancels.
        Leanplum.addVariablesChangedHandler(listener)
        awaitClose { Leanplum.removeVariablesChangedHandler(listener) }
    }

    /**
     * These are rendezvous channels: each event reaches exactly one collector of the receiveAsFlow
     * view, and a send suspends until a collector takes it.
     */
    private val _subscriptionConfirmed = Channel<Unit>()
    val subscriptionConfirmed = _subscriptionConfirmed.receiveAsFlow()

    private val _purchaseFailed = Channel<Unit>()
    val purchaseFailed = _purchaseFailed.receiveAsFlow()

    /**
     * Holds the most recent products-request failure, with null meaning no error.
     */
    private val errorFlow = MutableStateFlow<Throwable?>(null)

    private val loading = MutableStateFlow(false)

    /**
     * Requests products once per collection, and the result arrives through the callback rather
     * than as a return value.
     */
    private val products = callbackFlow<Products> {
        var qonversionProductsCallback: QonversionProductsCallback? =
            object : QonversionProductsCallback {
                override fun onSuccess(products: Map<String, QProduct>) {
                    Log.d("Qonversion", "Products: $products")
                    // Either lookup is null when the store did not return that ID, so Products can
                    // have one or both slots empty.
                    val monthly = products[MONTHLY_PRODUCT]
                    val yearly = products[YEARLY_PRODUCT]
                    trySend(Products(monthly, yearly))
                }

                // Errors go to errorFlow instead of closing this flow.
                override fun onError(error: QonversionError) {
                    errorFlow.update { Throwable(error.description) }
                }
            }
        qonversionProductsCallback?.let {
            Qonversion.getSharedInstance().products(it)
        }

        // Drop the callback reference once the flow is closed
        awaitClose {
            qonversionProductsCallback = null
        }
    }

    /**
     * combine emits only after all four sources have produced a value, then again on any change,
     * and until then subscribers see the empty initial PaywallState. WhileSubscribed(5_000) keeps
     * the SDK listeners alive for five seconds after the last subscriber leaves, so a quick
     * resubscribe, such as after a configuration change, does not request products again.
     */
    val uiState = combine(
        products,
        benefits,
        loading,
        errorFlow
    ) { products, benefits, loading, error ->
        PaywallState(
            products = products,
            benefits = benefits,
            loading = loading,
            error = error
        )
    }
        .stateIn(
            scope = viewModelScope,
            started = SharingStarted.WhileSubscribed(5_000),
            initialValue = PaywallState()
        )

    /**
     * Only hands the product ID to the worker manager and leaves this ViewModel's state untouched.
     */
    fun confirmSubscription(product: String) {
        temporarySubscriptionWorkerManager.startTemporarySubscriptionWorker(
            product
        )
    }

    /**
     * Suspends until a purchaseFailed collector receives the event, because the channel has no
     * buffer.
     */
    suspend fun onPurchaseFailed() {
        _purchaseFailed.send(Unit)
    }

    /**
     * Runs asynchronously in viewModelScope, and when getUser returns null nothing is set up.
     */
    fun setQonversionUserInfo() {
        viewModelScope.launch {
            userRepository.getUser()?.let { user ->
                Qonversion.getSharedInstance().setup(user)
            }
        }
    }

}
