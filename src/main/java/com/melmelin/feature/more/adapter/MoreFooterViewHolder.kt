/*
 * Fills the list footer with build text. The more_footer_build_text format string is completed
 * with a fixed version string and a fixed build number. The two arguments fill the string's
 * placeholders in the order given, so reordering them changes the output.
 */
package com.melmelin.feature.more.adapter

import androidx.recyclerview.widget.RecyclerView.ViewHolder
import com.melmelin.R
import com.melmelin.databinding.VhMoreFooterBinding

class MoreFooterViewHolder(private val binding: VhMoreFooterBinding) : ViewHolder(binding.root) {
  fun bind() {
     binding.footerVersion.text = String.format(
       binding.footerVersion.context.getString(R.string.more_footer_build_text),
       "5.7.1-prod",
       331059
     )
  }
}
