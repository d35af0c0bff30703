/*
 * Journal id and optional name, both Gson-exposed, used inside entry cards.
 */
package com.melmelin.common.feedmodel.card

import com.google.gson.annotations.Expose

data class JournalGroup(
    @Expose val id: Long,
    @Expose val name: String?
)
