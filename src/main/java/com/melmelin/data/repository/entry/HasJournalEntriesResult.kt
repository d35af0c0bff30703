/*
 * Returns true only when the response's entries list is present and non-empty.
 */
package com.melmelin.data.repository.entry

import com.melmelin.data.network.response.GetEntriesResponse

fun hasJournalEntriesResult(result: GetEntriesResponse): Boolean {
    return result.entries?.isNotEmpty() ?: false
}
