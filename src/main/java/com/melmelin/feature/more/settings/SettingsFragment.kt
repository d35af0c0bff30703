/*
 * Shows settings rows built from the view model's UI state and sends each tap or switch change
 * either to a choice dialog or straight to the view model. The list, the loader and one-shot error
 * toasts are redrawn by two flow collectors that run only while the view is at least started.
 * Location takes its own path. Turning it on without a granted permission launches the system
 * request first. That result, like every resume, reports the current permission state to the view
 * model.
 */
package com.melmelin.feature.more.settings

import android.Manifest
import android.content.pm.PackageManager
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast

import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.fragment.findNavController

import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.melmelin.R
import com.melmelin.data.database.enumDatabaseTypes.DateStyleType
import com.melmelin.data.database.enumDatabaseTypes.MeasurementSystemType
import com.melmelin.data.database.enumDatabaseTypes.toDateStyle
import com.melmelin.data.database.enumDatabaseTypes.toMeasurementSystem
import com.melmelin.databinding.FragmentSettingsBinding
import com.melmelin.domain.model.Theme
import com.melmelin.extension.goneIfNot
import com.melmelin.feature.more.settings.adapter.SettingsAdapter
import com.melmelin.feature.more.settings.adapter.SettingsOptions
import com.melmelin.util.CacheUtil

import dagger.hilt.android.AndroidEntryPoint

import kotlinx.coroutines.launch

/**
 * App settings: units, date format, theme, weekly summary email, cache, resync and location.
 */
@AndroidEntryPoint
class SettingsFragment : Hilt_SettingsFragment<FragmentSettingsBinding>() {

    /**
     * Scoped to this fragment and created through the view model factory that the Hilt base
     * supplies.
     */
    private val viewModel: SettingsViewModel by viewModels()

    /**
     * Registered as a property so it exists before the fragment reaches CREATED, which
     * registerForActivityResult requires. The callback receives a map from each requested
     * permission to its granted flag.
     */
    private val locationPermissionLauncher =
        registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) { result ->
            val granted = result.values.any { it }
            // The permission state is reported on both outcomes, before any toggle is sent.
            viewModel.hasLocationPermissions(granted)
            if (granted) {
                viewModel.toggleGeolocationPermissions(true)
            } else {
                // On denial no toggle is sent, so the setting keeps its value and only this dialog
                // appears.
                MaterialAlertDialogBuilder(requireContext())
                    .setTitle(R.string.location_permissions_title)
                    .setMessage(R.string.location_permissions_message)
                    .setPositiveButton(android.R.string.ok) { dialog, _ -> dialog.dismiss() }
                    .show()
            }
        }

    override fun createViewBinding(inflater: LayoutInflater, container: ViewGroup?) =
        FragmentSettingsBinding.inflate(inflater, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.settingsToolbar.setNavigationOnClickListener {
            findNavController().navigateUp()
        }
        // Two switch rows and five click rows are handled. Any other option falls through to Unit
        // and does nothing.
        val settingsAdapter = SettingsAdapter(object : SettingsAdapter.SettingsClickListener {
            override fun onItemCheckChanged(item: SettingsOptions, value: Boolean) {
                when (item) {
                    is SettingsOptions.LocationInformation -> onLocationChanged(value)
                    is SettingsOptions.WeeklySummaryEmail -> viewModel.onWeeklySummaryEmailChanged(value)
                    else -> Unit
                }
            }

            override fun onItemClicked(item: SettingsOptions) {
                when (item) {
                    is SettingsOptions.Measurement -> showMeasurementDialog(item.value)
                    is SettingsOptions.DateFormat -> showDateFormatDialog(item.value)
                    is SettingsOptions.ChangeTheme -> showThemeDialog(item.value)
                    is SettingsOptions.ClearCache -> showClearCacheDialog()
                    is SettingsOptions.ForceSync -> showForceSyncDialog()
                    else -> Unit
                }
            }
        })
        binding.settingsRecycler.adapter = settingsAdapter
        // Collection starts only after the adapter is attached, so the first state already has a
        // list to fill.
        subscribeUi(settingsAdapter)
    }

    override fun onResume() {
        super.onResume()
        // Checked on every resume so that a grant or revoke made outside the app, for example in
        // system settings, is picked up on return.
        viewModel.hasLocationPermissions(hasLocationPermission())
    }

    private fun subscribeUi(settingsAdapter: SettingsAdapter) {
        // Bound to the view lifecycle, so collection ends when the view is destroyed.
        // repeatOnLifecycle cancels both child collectors below STARTED and relaunches them on the
        // next start.
        viewLifecycleOwner.lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                launch {
                    viewModel.uiState.collect { state ->
                        settingsAdapter.submitList(state.items)
                        // The loader depends on both flows, so this collector also reads the
                        // current sync flag. For example, loading false with a sync running still
                        // passes true.
                        binding.progressLoader.progressBar.goneIfNot(state.loading || viewModel.syncStatus.value)
                        // Each non-null error resource is toasted once and then acknowledged
                        // through errorHandled.
                        state.error?.let { errorRes ->
                            Toast.makeText(requireContext(), errorRes, Toast.LENGTH_SHORT).show()
                            viewModel.errorHandled()
                        }
                    }
                }
                // A running resync shows the loader too.
                launch {
                    // This mirrors the uiState collector with the roles swapped, so whichever flow
                    // emits last sets the loader from both values.
                    viewModel.syncStatus.collect { syncing ->
                        binding.progressLoader.progressBar.goneIfNot(syncing || viewModel.uiState.value.loading)
                    }
                }
            }
        }
    }

    /**
     * any stops at the first granted entry, so holding only coarse location returns true.
     */
    private fun hasLocationPermission(): Boolean = LOCATION_PERMISSIONS.any {
        ContextCompat.checkSelfPermission(requireContext(), it) == PackageManager.PERMISSION_GRANTED
    }

    private fun onLocationChanged(allowed: Boolean) {
        // Only turning on without a permission goes through the system request. Turning off, or
        // turning on with a permission already held, goes straight to the view model.
        if (allowed && !hasLocationPermission()) {
            locationPermissionLauncher.launch(LOCATION_PERMISSIONS)
        } else {
            viewModel.toggleGeolocationPermissions(allowed)
        }
    }

    private fun showMeasurementDialog(current: MeasurementSystemType) {
        // The order of values() fixes both the labels and the checked index. If current were not
        // among them, indexOf would give -1 and no item would be checked.
        val values = MeasurementSystemType.values()
        MaterialAlertDialogBuilder(requireContext())
            .setTitle(R.string.select_measurement_system_title)
            .setSingleChoiceItems(
                values.map { it.toMeasurementSystem().label }.toTypedArray(),
                values.indexOf(current),
            ) { dialog, which ->
                viewModel.onMeasurementSystemChanged(values[which])
                // A pick saves at once and closes the dialog. There is no separate confirm button.
                dialog.dismiss()
            }
            .show()
    }

    private fun showDateFormatDialog(current: DateStyleType) {
        // Same pattern as the measurement dialog: the index chosen in the list maps back to
        // values[which].
        val values = DateStyleType.values()
        MaterialAlertDialogBuilder(requireContext())
            .setTitle(R.string.select_date_format_title)
            .setSingleChoiceItems(
                values.map { it.toDateStyle().label }.toTypedArray(),
                values.indexOf(current),
            ) { dialog, which ->
                viewModel.onDateFormatChanged(values[which])
                dialog.dismiss()
            }
            .show()
    }

    private fun showThemeDialog(current: Theme) {
        // Theme labels are read straight from each value, while units and dates convert first.
        val values = Theme.values()
        MaterialAlertDialogBuilder(requireContext())
            .setTitle(R.string.settings_theme_title)
            .setSingleChoiceItems(values.map { it.label }.toTypedArray(), values.indexOf(current)) { dialog, which ->
                // MainActivity applies the saved theme.
                viewModel.updateTheme(values[which])
                dialog.dismiss()
            }
            .show()
    }

    private fun showClearCacheDialog() {
        // The cache is cleared only from the positive button. Cancel, or dismissing the dialog,
        // leaves it alone.
        MaterialAlertDialogBuilder(requireContext())
            .setTitle(R.string.clear_cache)
            .setMessage(R.string.are_you_sure_you_want_to_clear_the_cache)
            .setPositiveButton(R.string.clear_cache) { _, _ -> CacheUtil.clearCache(requireContext()) }
            .setNegativeButton(R.string.cancel) { dialog, _ -> dialog.dismiss() }
            .show()
    }

    private fun showForceSyncDialog() {
        // A resync already running is not started twice.
        if (viewModel.syncStatus.value) {
            MaterialAlertDialogBuilder(requireContext())
                .setTitle(R.string.sync_in_progress)
                .setMessage(R.string.sync_in_progress_message)
                .setPositiveButton(android.R.string.ok) { dialog, _ -> dialog.dismiss() }
                .show()
            return
        }
        // A confirmed resync goes to onForceSync. Its progress then reaches the loader through
        // syncStatus.
        MaterialAlertDialogBuilder(requireContext())
            .setTitle(R.string.confirm_account_re_sync)
            .setMessage(R.string.confirm_resync_message)
            .setPositiveButton(R.string.resync_account) { _, _ -> viewModel.onForceSync() }
            .setNegativeButton(R.string.cancel) { dialog, _ -> dialog.dismiss() }
            .show()
    }

    companion object {
        /**
         * Both are requested together, and the rest of the fragment treats either one alone as
         * granted.
         */
        private val LOCATION_PERMISSIONS = arrayOf(
            Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.ACCESS_COARSE_LOCATION,
        )
    }
}
