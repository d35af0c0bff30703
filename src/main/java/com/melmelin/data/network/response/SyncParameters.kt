/*
 * Pairs a batch size with a delay between batches; @Keep shields it from shrinking.
 */
package com.melmelin.data.network.response

import androidx.annotation.Keep

@Keep
data class SyncParameters(val batchSize: Long,
                          val delayBetween: Long)
