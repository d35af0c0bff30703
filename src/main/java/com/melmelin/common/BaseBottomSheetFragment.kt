package com.melmelin.common

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.FrameLayout
import androidx.annotation.StringRes
import androidx.navigation.NavDirections
import androidx.navigation.NavOptions
import androidx.navigation.fragment.findNavController
import androidx.viewbinding.ViewBinding
import com.google.android.material.snackbar.Snackbar
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

/**
 * Bottom sheet whose view is the root of the binding that [createViewBinding] inflates. [binding]
 * is valid from onCreateView to onDestroyView only.
 */
abstract class BaseBottomSheetFragment<T : ViewBinding> : BottomSheetDialogFragment() {

    private var _binding: T? = null

    val binding: T
        get() = _binding!!

    /** Parameters sent with this screen's analytics events. */
    @JvmField
    val leanplumParams: MutableMap<String, Any> = mutableMapOf()

    fun getLeanplumParams(): MutableMap<String, Any> = leanplumParams

    abstract fun createViewBinding(inflater: LayoutInflater, container: ViewGroup?): T

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = createViewBinding(inflater, container)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    /** Opens the sheet expanded over the whole screen, with no collapsed step. */
    fun setupFullHeight(bottomSheetDialog: BottomSheetDialog) {
        bottomSheetDialog.findViewById<FrameLayout>(com.google.android.material.R.id.design_bottom_sheet)
            ?.let { it.layoutParams = it.layoutParams.apply { height = ViewGroup.LayoutParams.MATCH_PARENT } }
        setupContentHeight(bottomSheetDialog)
    }

    /** Opens the sheet expanded to the height of its content, with no collapsed step. */
    fun setupContentHeight(bottomSheetDialog: BottomSheetDialog) {
        bottomSheetDialog.behavior.skipCollapsed = true
        bottomSheetDialog.behavior.state = BottomSheetBehavior.STATE_EXPANDED
    }

    /** Runs [block] on the binding only while the view exists. */
    fun safeBinding(block: T.(T) -> Unit) {
        _binding?.let { it.block(it) }
    }

    fun navigate(directions: NavDirections, navOptions: NavOptions? = null) {
        findNavController().navigate(directions, navOptions)
    }

    fun showMessage(@StringRes message: Int) {
        view?.let { Snackbar.make(it, message, Snackbar.LENGTH_LONG).show() }
    }

    fun showError(@StringRes message: Int) = showMessage(message)

    fun hideKeyboard() {
        val view = view ?: return
        (requireContext().getSystemService(android.content.Context.INPUT_METHOD_SERVICE) as InputMethodManager)
            .hideSoftInputFromWindow(view.windowToken, 0)
    }
}
