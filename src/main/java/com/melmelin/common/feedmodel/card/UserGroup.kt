/*
 * Feed user group record; the feed Gson reads only its @Expose fields.
 */
package com.melmelin.common.feedmodel.card

import com.google.gson.annotations.Expose

data class UserGroup(
    @Expose val id: Long,
    @Expose val name: String?,
    @Expose val fullName: String?,
    @Expose val thumbnailUrl: String?
)
