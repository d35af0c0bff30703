/*
 * Gives screens a view binding tied to the view's lifetime, plus helpers for navigation, snackbar
 * messages and hiding the keyboard. Subclasses supply createViewBinding. onCreateView stores its
 * result and returns the root, and onDestroyView drops it.
 */
package com.melmelin.common

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import androidx.annotation.StringRes
import androidx.fragment.app.Fragment
import androidx.navigation.NavDirections
import androidx.navigation.NavOptions
import androidx.navigation.fragment.findNavController
import androidx.viewbinding.ViewBinding
import com.google.android.material.snackbar.Snackbar

/**
 * Screen whose view is the root of the binding that [createViewBinding] inflates. [binding] is
 * valid from onCreateView to onDestroyView only.
 */
abstract class BaseFragment<T : ViewBinding> : Fragment() {

    private var _binding: T? = null

    /**
     * Throws NullPointerException if read before onCreateView or after onDestroyView. Use
     * safeBinding in callbacks that may arrive at those times.
     */
    val binding: T
        get() = _binding!!

    /** Parameters sent with this screen's analytics events. */
    @JvmField
    val leanplumParams: MutableMap<String, Any> = mutableMapOf()

    /**
     * Returns the same mutable map, not a copy, so changes made by callers persist for later
     * events.
     */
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
        // The fragment outlives its view, so clearing here stops the binding from holding on to
        // the destroyed view hierarchy.
        _binding = null
    }

    /** Runs [block] on the binding only while the view exists. */
    fun safeBinding(block: T.(T) -> Unit) {
        _binding?.let { it.block(it) }
    }

    fun navigate(directions: NavDirections, navOptions: NavOptions? = null) {
        findNavController().navigate(directions, navOptions)
    }

    fun showMessage(@StringRes message: Int) {
        // Does nothing when the view is gone, so late callbacks cannot crash here.
        view?.let { Snackbar.make(it, message, Snackbar.LENGTH_LONG).show() }
    }

    fun showError(@StringRes message: Int) = showMessage(message)

    fun hideKeyboard() {
        // Without a view there is no window token, so the call is skipped.
        val view = view ?: return
        (requireContext().getSystemService(android.content.Context.INPUT_METHOD_SERVICE) as InputMethodManager)
            .hideSoftInputFromWindow(view.windowToken, 0)
    }
}
