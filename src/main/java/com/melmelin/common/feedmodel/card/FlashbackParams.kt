/*
 * Entry params with no fields of their own, typed for FlashbackCard.
 */
package com.melmelin.common.feedmodel.card

class FlashbackParams(params: Map<String, Any?>) : EntryParams(params)
