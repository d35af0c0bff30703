/*
 * Holds only a status string for a home feed card update; @Keep shields it from shrinking.
 */
package com.melmelin.data.network.response

import androidx.annotation.Keep

@Keep
data class UpdateHomeFeedCardResponse(val status: String)
