/*
 * Entry params with no fields of their own, typed for FirstEntryCard.
 */
package com.melmelin.common.feedmodel.card

class FirstEntryParams(params: Map<String, Any?>) : EntryParams(params)
