/*
 * Publishes the sku details for one in-app product request through LiveData. The request and the
 * billing data source arrive separately, through setInAppProductRequest and
 * attachInAppBillingDataSource. Both calls trigger the same lookup, so they can come in either
 * order. A lookup only returns data once both have been set. The data source is dropped when the
 * view model is cleared, so it is not held past that point.
 */
package com.melmelin.ui.premium

import android.util.Log

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.melmelin.inappbilling.InAppBillingDataSource
import com.melmelin.inappbilling.InAppProductRequest
import com.melmelin.inappbilling.InAppProductResponse

class InAppBillingViewModel : ViewModel() {

    // Set through attachInAppBillingDataSource and cleared when the view model is cleared
    private var repository: InAppBillingDataSource? = null

    private val mutableLiveData: MutableLiveData<InAppProductResponse> = MutableLiveData()

    // Request used to look up the sku details
    private val inAppProductRequestLiveData: MutableLiveData<InAppProductRequest> = MutableLiveData()

    // Sku details returned by the repository for the current request
    val inAppProductResponse: LiveData<InAppProductResponse> = mutableLiveData

    /**
     * Returns null until setInAppProductRequest has been called, which makes getSkuDetails do
     * nothing before then.
     */
    private val inAppProductRequestValue: InAppProductRequest?
        get() = inAppProductRequestLiveData.value

    fun setInAppProductRequest(request: InAppProductRequest) {
        this.inAppProductRequestLiveData.value = request
        getSkuDetails()
    }

    fun attachInAppBillingDataSource(billingRepository: InAppBillingDataSource) {
        this.repository = billingRepository
        getSkuDetails()
    }

    /**
     * If a request is set but no data source is attached, the safe call returns null and null is
     * published. If the data source throws, the error is only logged and the previous value stays
     * in place. Setting value directly means this must run on the main thread.
     */
    private fun getSkuDetails() {
        inAppProductRequestValue?.apply {
            try {
                mutableLiveData.value = repository?.getSkuDetails(this)
            } catch (e: Exception) {
                Log.e("InAppBillingViewModel", "exception reading inapp product sku details", e)
            }
        }
    }

    override fun onCleared() {
        super.onCleared()
        unAttachInAppBillingDataSource()
    }

    /**
     * After this call, a new request publishes null until another data source is attached.
     */
    fun unAttachInAppBillingDataSource() {
        repository = null
    }
}
