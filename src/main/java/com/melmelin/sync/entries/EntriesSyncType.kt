/*
 * Names the two directions of entry sync, used in unique work names.
 */
package com.melmelin.sync.entries

enum class EntriesSyncType {
	BACKWARDS,
	FORWARDS
}
