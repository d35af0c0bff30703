/*
 * Response holder whose cards are GenericCard instead of the abstract FeedItem.
 */
package com.melmelin.common.feedmodel

import androidx.annotation.Keep
import com.google.gson.annotations.Expose
import com.melmelin.common.feedmodel.card.GenericCard

@Keep
class FeedResponseGeneric(@Expose val cards: List<GenericCard>)
