/*
 * Shows the promise modal from its inflated binding and removes it from the navigation back stack
 * when its button is tapped.
 */
package com.melmelin.feature.modals.tinybeanspromise

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.navigation.fragment.findNavController

import com.melmelin.databinding.FragmentMelmelinPromiseBinding
import com.melmelin.extension.clickWithDebounce

import dagger.hilt.android.AndroidEntryPoint

/**
 * The promise modal (its texts come from the layout), closed with its button.
 */
@AndroidEntryPoint
class MelmelinPromiseFragment : Hilt_MelmelinPromiseFragment<FragmentMelmelinPromiseBinding>() {

    /**
     * Inflated without attaching; the fragment framework adds the returned root to the container.
     */
    override fun createViewBinding(inflater: LayoutInflater, container: ViewGroup?) =
        FragmentMelmelinPromiseBinding.inflate(inflater, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Pops this destination off the back stack; whether a pop actually happened is not
        // checked.
        binding.melmelinPromiseDialogButton.clickWithDebounce { findNavController().popBackStack() }
    }
}
