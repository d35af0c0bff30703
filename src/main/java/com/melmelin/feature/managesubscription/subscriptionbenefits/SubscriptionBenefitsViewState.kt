/*
 * Immutable screen state that holds an empty benefits list until the view model parses one.
 */
package com.melmelin.feature.managesubscription.subscriptionbenefits

import com.melmelin.domain.model.Benefit

data class SubscriptionBenefitsViewState(
    val benefits: List<Benefit> = emptyList(),
)
