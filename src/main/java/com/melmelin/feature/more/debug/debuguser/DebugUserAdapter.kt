/*
 * Shows one-time tokens in a RecyclerView list, using DebugUserDiffCallback to work out row
 * changes when a new list is submitted. Each row shows the token user's email, a label for its
 * mode and the whole minutes left until expiry. Tapping a row passes that row's token to the
 * listener given to the constructor.
 */
package com.melmelin.feature.more.debug.debuguser

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.melmelin.databinding.VhDebugUserItemBinding
import com.melmelin.domain.model.DebugMode
import com.melmelin.domain.model.OneTimeToken
import com.melmelin.extension.clickWithDebounce
import java.time.Duration
import java.time.Instant

class DebugUserAdapter(private val listener: ((OneTimeToken) -> Unit)) : ListAdapter<OneTimeToken, DebugUserAdapter.DebugUserItemViewHolder>(DebugUserDiffCallback()) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DebugUserItemViewHolder {
        val binding = VhDebugUserItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return DebugUserItemViewHolder(binding)
    }

    override fun onBindViewHolder(holder: DebugUserItemViewHolder, position: Int) {
        val debugUser = getItem(position)
        holder.bind(debugUser)
    }

    inner class DebugUserItemViewHolder(private val binding: VhDebugUserItemBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(item: OneTimeToken) {
            // The click handler is set on every bind, so a recycled holder reports its current
            // item rather than the one it showed before.
            binding.root.clickWithDebounce {
                listener.invoke(item)
            }
            binding.debugUserItemEmail.text = item.user.emailAddress
            // As an expression, this when must cover every DebugMode value.
            binding.debugUserItemMode.text = when(item.mode) {
                DebugMode.R -> "Read only"
                DebugMode.RW -> "Read and write"
            }
            // Minutes remaining until the token expires
            val expiryTime = Instant.ofEpochMilli(item.expiryTime)
            // The time is read only at bind, so the text stays fixed until the row is bound again.
            // toMinutes truncates toward zero: 90 seconds left shows "1 m", and 30 seconds past
            // expiry shows "0 m".
            val duration = Duration.between(Instant.ofEpochMilli(System.currentTimeMillis()), expiryTime)
            binding.debugUserItemExpiryTime.text = "${duration.toMinutes()} m"
        }
    }

}
