/*
 * Holds the query-parameter name that marks a Uri as coming from the sync adapter.
 */
package com.melmelin.data.local

class TableUriConstants {
    companion object {
        const val QUERY_PARAMETER_IS_FROM_SYNC_ADAPTER = "isFromSyncAdapter"
    }
}
