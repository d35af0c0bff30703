/*
 * Keeps items whose lowercased contact display name contains the term, and drops items without a
 * contact or name.
 */
package com.melmelin.extensions

import com.melmelin.fragment.ContactsListFragment.Item

fun List<Item>.search(searchTerm: String): List<Item> =
        filter { (it.contact?.displayName?.lowercase()?.contains(searchTerm)) ?: false }
