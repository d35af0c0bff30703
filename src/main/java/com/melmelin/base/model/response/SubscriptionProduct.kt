/*
 * Describes a subscription product with its price, general and per-store codes, billing cycle and
 * duration, feature list, timestamps, status and tier.
 */
package com.melmelin.base.model.response

data class SubscriptionProduct(
	val URL: String,
	val amountInCents: Int,
	val amountInDollarsAndCents: Int,
	val code: String,
	val codeAppStore: String,
	val codePlayStore: String,
	val cycle: Cycle,
	val cycleDuration: Int,
	val dateCreated: String,
	val description: String,
	val features: List<Feature>,
	val id: Int,
	val lastUpdated: String,
	val name: String,
	val productStatus: String,
	val tier: String
)
