/*
 * Paywall screen state holding products, benefits, a loading flag and an error, empty and idle by
 * default.
 */
package com.melmelin.feature.paywall

import com.melmelin.domain.model.Benefit

data class PaywallState(
    val products: Products? = null,
    val benefits: List<Benefit>? = emptyList(),
    val loading: Boolean = false,
    val error: Throwable? = null,
)
