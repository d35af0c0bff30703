/*
 * Extensions that turn a Table into its content-provider Uri and that tag or test a Uri with the
 * sync-adapter query flag.
 */
package com.melmelin.data.local

import android.net.Uri

import com.melmelin.data.local.TableUriConstants.Companion.QUERY_PARAMETER_IS_FROM_SYNC_ADAPTER
import com.melmelin.global.UploadContentProvider

val Table.uri: Uri get() = UploadContentProvider.uri(this)

val Uri.setFromAdapter: Uri get() = buildUpon().appendQueryParameter(QUERY_PARAMETER_IS_FROM_SYNC_ADAPTER, "true").build()

/**
 * A Uri without the parameter counts as not from the adapter.
 */
fun Uri.isFromAdapter(): Boolean = getBooleanQueryParameter(QUERY_PARAMETER_IS_FROM_SYNC_ADAPTER, false)
