/*
 * Tells a RecyclerView list diff that two OneTimeToken rows are the same item when their token
 * values match, and unchanged only when the whole objects are equal.
 */
package com.melmelin.feature.more.debug.debuguser

import androidx.recyclerview.widget.DiffUtil
import com.melmelin.domain.model.OneTimeToken

class DebugUserDiffCallback : DiffUtil.ItemCallback<OneTimeToken>() {

    override fun areItemsTheSame(oldItem: OneTimeToken, newItem: OneTimeToken): Boolean {
        return oldItem.oneTimeToken == newItem.oneTimeToken
    }

    override fun areContentsTheSame(oldItem: OneTimeToken, newItem: OneTimeToken): Boolean {
        return oldItem == newItem
    }
}
