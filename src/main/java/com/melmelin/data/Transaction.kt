/*
 * Collects ContentProviderOperations in a list owned by the implementer and applies them to one
 * provider authority through the resolver. The update, insert and delete builders only create
 * operations; callers add them to operations and then call resolve, which applies the queue in
 * batches and empties it.
 */
package com.melmelin.data

import android.content.ContentProviderOperation
import android.content.ContentResolver
import android.content.ContentValues
import android.content.OperationApplicationException
import android.net.Uri
import android.os.RemoteException
import android.util.Log

import com.melmelin.data.local.setFromAdapter

interface Transaction {
    val resolver: ContentResolver
    val operations: ArrayList<ContentProviderOperation>
    val authority: String


    fun clean() {
        operations.clear()
    }

    /**
     * All three builders route the uri through setFromAdapter and pass null selection arguments,
     * so the selection must carry its values inline.
     */
    fun update(uri: Uri, selection: String, values: ContentValues): ContentProviderOperation {
        val cpo = ContentProviderOperation.newUpdate(uri.setFromAdapter)
                .withSelection(selection, null)
                .withValues(values)
                .build()
        return cpo
    }

    fun insert(uri: Uri, values: ContentValues): ContentProviderOperation {
        val cpo = ContentProviderOperation.newInsert(uri.setFromAdapter)
                .withValues(values)
                .build()
        return cpo
    }

    fun delete(uri: Uri, selection: String): ContentProviderOperation {
        val cpo = ContentProviderOperation.newDelete(uri.setFromAdapter)
                .withSelection(selection, null)
                .build()
        return cpo
    }

    @Throws(OperationApplicationException::class, RemoteException::class)
    fun resolve() {
        if (operations.isNotEmpty()) {
            Log.d(TAG, "${operations.size} pending to resolve")
            // For example, 250 queued ops become chunks of 100, 100 and 50. Because chunked copies
            // the list up front, clearing the applied prefix after each batch does not disturb the
            // loop and leaves operations holding only what is still unapplied.
            if (operations.size > MAX_OPS_IN_BATCH) {
                Log.d(TAG, "resolving chunk ops")
                operations.chunked(MAX_OPS_IN_BATCH)
                        .forEach {
                            resolver.applyBatch(authority, ArrayList(it))
                            operations.subList(0, it.size).clear()
                            Log.d(TAG, "${it.size} resolved")
                        }
            } else {
                resolver.applyBatch(authority, operations)
                Log.d(TAG, "${operations.size} resolved")
            }
            // This is reached only after every batch succeeds; if one throws, the operations not
            // yet applied stay queued.
            this.clean()
        }
    }

    companion object {

        private const val TAG = "Transaction"

        private const val MAX_OPS_IN_BATCH = 100
    }

}
