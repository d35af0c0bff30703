/*
 * Holds a child's id, names, thumbnail URL and dob as Gson-exposed card fields.
 */
package com.melmelin.common.feedmodel.card

import com.google.gson.annotations.Expose

data class ChildGroup(
    @Expose val id: Long,
    @Expose val firstName: String?,
    @Expose val lastName: String?,
    @Expose val name: String?,
    @Expose val thumbnailUrl: String?,
    @Expose val dob: Long
)
