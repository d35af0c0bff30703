/*
 * Shows a bottom sheet that the user can close, or use to open the system app-details settings
 * screen for this app. The binding is built in createViewBinding. Once the view exists,
 * onViewCreated sizes the dialog through setupFullHeight and attaches the click listeners.
 */
package com.melmelin.feature.permissiondenied

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.provider.Settings
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.melmelin.databinding.FragmentPermissionDeniedBinding
import com.melmelin.extension.clickWithDebounce
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class PermissionDeniedFragment : Hilt_PermissionDeniedFragment<FragmentPermissionDeniedBinding>() {

    override fun createViewBinding(inflater: LayoutInflater, container: ViewGroup?): FragmentPermissionDeniedBinding {
        return FragmentPermissionDeniedBinding.inflate(inflater, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The cast requires the base class to create a BottomSheetDialog; any other dialog type
        // throws ClassCastException here.
        setupFullHeight(dialog as BottomSheetDialog)
        initListeners()
    }

    private fun initListeners() {
        with(binding) {
            permissionDeniedClose.clickWithDebounce { dismiss() }
            goToSettingsButton.clickWithDebounce {
                // This URI has the package scheme and holds this app's package name, which selects
                // the app whose details page opens.
                val uri: Uri = Uri.fromParts("package", requireContext().packageName, null)
                val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, uri)
                    .apply { addFlags(Intent.FLAG_ACTIVITY_NEW_TASK) }
                startActivity(intent)
            }
        }
    }

}
