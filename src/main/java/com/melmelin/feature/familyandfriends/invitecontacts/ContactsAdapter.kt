/*
 * Shows contacts in a RecyclerView, one row per contact, and each row has an invite button whose
 * style, text and enabled state follow the contact's isAdded flag. Tapping invite on a contact
 * with an email marks the contact added, passes it to listener, stores it as the latest invite and
 * redraws that row. A contact without an email is passed to manualListener instead and is left
 * unchanged. updateList swaps the whole list, and getNewlyAddedContact hands out the stored invite
 * once.
 */
package com.melmelin.feature.familyandfriends.invitecontacts

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.melmelin.R
import com.melmelin.databinding.ItemContactBinding
import com.melmelin.domain.model.Contact
import com.melmelin.extension.clickWithDebounce

class ContactsAdapter(
    val listener: (Contact) -> Unit,
    val manualListener: (Contact) -> Unit
) : RecyclerView.Adapter<ContactsAdapter.ContactsViewHolder>() {

    private val contactsList = mutableListOf<Contact>()
    /**
     * Holds only the latest contact invited by email, until it is read. Manual invites never set it.
     */
    private var latestInvitedContact: Contact? = null

    /**
     * Returns the stored contact and resets it to null, so a second call with no email invite in
     * between returns null.
     */
    fun getNewlyAddedContact(): Contact? {
        return latestInvitedContact.also { latestInvitedContact = null }
    }

    inner class ContactsViewHolder(private val binding: ItemContactBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(item: Contact, position: Int) {
            binding.icNameTv.text = item.fullName
            // A contact already added gets a disabled button, so this row cannot invite it twice.
            binding.icInviteBtn.isEnabled = !item.isAdded

            if (item.isAdded) {
                binding.icInviteBtn.setTextAppearance(R.style.rebrandMoonButtonStyle)
                binding.icInviteBtn.setBackgroundResource(R.drawable.moon_button_background_r10)
                binding.icInviteBtn.text = itemView.context.resources.getString(R.string.invited)
            } else {
                binding.icInviteBtn.setTextAppearance(R.style.rebrandPinkButtonStyle)
                binding.icInviteBtn.text = itemView.context.resources.getString(R.string.invite)
            }

            binding.icInviteBtn.clickWithDebounce {
                // A contact whose email is "" is routed to manualListener, so its isAdded flag
                // stays false and its row keeps the invite style.
                if (item.emailAddress.isNotEmpty()) {
                    // The flag is set on the list's own Contact object before the row is redrawn,
                    // so the rebind shows the invited style and disabled button.
                    item.isAdded = true
                    listener.invoke(item)
                    latestInvitedContact = item
                    notifyItemChanged(position)
                } else {
                    manualListener.invoke(item)
                }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ContactsViewHolder {
        val binding = ItemContactBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ContactsViewHolder(binding)
    }

    override fun getItemCount(): Int {
        return contactsList.size
    }

    override fun onBindViewHolder(holder: ContactsViewHolder, position: Int) {
        holder.bind(contactsList[position], position)
    }

    fun updateList(newList: List<Contact>) {
        contactsList.clear()
        contactsList.addAll(newList)
        // Every row is rebound after the replace, so isAdded flags set earlier show only if the
        // new list carries them.
        notifyDataSetChanged()
    }
}
