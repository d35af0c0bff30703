/*
 * Binds one non-separator settings row. It picks the visible trailing widget, fills the title and
 * current value, then wires either a switch callback or a debounced row click to the adapter's
 * listener. Bind reruns whenever a recycled holder gets a new item, so listeners are cleared or
 * replaced each time.
 */
package com.melmelin.feature.more.settings.adapter

import androidx.recyclerview.widget.RecyclerView

import com.melmelin.data.database.enumDatabaseTypes.toDateStyle
import com.melmelin.data.database.enumDatabaseTypes.toMeasurementSystem
import com.melmelin.databinding.VhSettingsBinding
import com.melmelin.extension.clickWithDebounce
import com.melmelin.extension.goneIfNot

class MoreSettingsViewHolder(
    private val binding: VhSettingsBinding
) : RecyclerView.ViewHolder(binding.root) {

    fun bind(
        item: SettingsOptions,
        listener: SettingsAdapter.SettingsClickListener
    ) {
        // Each visibility is set on every bind, since a recycled view keeps whatever the previous
        // item left.
        binding.settingsSwitch.goneIfNot(item.useSwitch())
        binding.settingsIcon.goneIfNot(item.useNone())
        binding.settingsValue.goneIfNot(item.useText())
        binding.settingsOptionName.text = item.title.asString(binding.root.context)

        // Detached before isChecked is set below, so the programmatic check doesn't fire the old
        // item's callback.
        binding.settingsSwitch.setOnCheckedChangeListener(null)
        when (item) {
            is SettingsOptions.Measurement ->
                binding.settingsValue.text = item.value.toMeasurementSystem().label
            is SettingsOptions.DateFormat ->
                binding.settingsValue.text = item.value.toDateStyle().label
            is SettingsOptions.ChangeTheme ->
                binding.settingsValue.text = item.value.label
            is SettingsOptions.LocationInformation ->
                binding.settingsSwitch.isChecked = item.value
            is SettingsOptions.WeeklySummaryEmail ->
                binding.settingsSwitch.isChecked = item.value
            else -> Unit
        }

        if (item.useSwitch()) {
            // Clears a row click that a previous non-switch item may have attached to this
            // recycled view.
            binding.root.setOnClickListener(null)
            binding.settingsSwitch.setOnCheckedChangeListener { _, value ->
                listener.onItemCheckChanged(item, value)
            }
        } else {
            binding.root.clickWithDebounce {
                listener.onItemClicked(item)
            }
        }
    }
}
