/*
 * Groups the inputs of a content query: table Uri, columns, optional Bundle or selection with
 * args, sort order, and an offset starting at zero.
 */
package com.melmelin.data.network.payload

import android.net.Uri
import android.os.Bundle

 data class MediaContentResolverPayload(
	 val table: Uri,
	 val projection: List<String>,
	 val queryArgs: Bundle? = null,
	 val paginationOffset: Int = 0,
	 val selection: String? = null,
	 val selectionArgs: List<String>? = null,
	 val sortOrder: String? = null
)
