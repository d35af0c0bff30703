/*
 * Lets the user enter a gift code, sends it to the view model for redemption and shows the result.
 * A redeem click switches to the loading view and calls redeemGift. The fragment then collects the
 * view model's uiState, debounced. Each state sets the loading view and maps redeemResult to
 * navigation, an error message or a reset. handledState remembers the last state object so that a
 * success is acted on once, while failures are shown again. The code field is upper-cased, and the
 * button is enabled only at 12 or more characters.
 */
package com.melmelin.feature.gifting

import android.os.Bundle
import android.text.Editable
import android.text.InputFilter
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.fragment.findNavController
import com.melmelin.MainActivity
import com.melmelin.R
import com.melmelin.common.analytics.Analytics
import com.melmelin.common.analytics.tracking.event.ActionEvent
import com.melmelin.common.analytics.tracking.event.EventCategory
import com.melmelin.data.repository.gifting.GiftingRepositoryImpl.RedeemGiftResponseType
import com.melmelin.databinding.FragmentRedeemGiftBinding
import com.melmelin.extension.clickWithDebounce
import com.melmelin.extension.goneIfNot
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch

@AndroidEntryPoint
class RedeemGiftFragment : Hilt_RedeemGiftFragment<FragmentRedeemGiftBinding>() {

    @Inject
    lateinit var analytics: Analytics

    private val viewModel: RedeemGiftViewModel by viewModels()
    private var handledState: RedeemUiState? = null

    override fun createViewBinding(inflater: LayoutInflater, container: ViewGroup?) =
        FragmentRedeemGiftBinding.inflate(inflater, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initListeners()
        subscribeUi()
    }

    /**
     * The reselect flow is collected only when the host is MainActivity, and only while this view
     * lifecycle is alive.
     */
    private fun initListeners() {
        (activity as? MainActivity)
            ?.onNavItemReselected
            ?.onEach {
                if (it == R.id.more)
                    findNavController().navigate(R.id.more)
            }
            ?.launchIn(viewLifecycleOwner.lifecycleScope)

        binding.giftCardsToolbar.setNavigationOnClickListener { findNavController().popBackStack() }
        binding.redeemBtn.clickWithDebounce {
            // Loading is shown at once on click; after that the collected states drive it.
            toggleLoading(true)
            viewModel.redeemGift(binding.giftCodeEt.text.toString())
        }

        setupCodeInputField()
    }

    private fun setupCodeInputField() {
        // If the field already holds text at setup, it gets the same style and end-of-text cursor
        // that the watcher applies when typing starts.
        if (binding.giftCodeEt.text.toString().isNotEmpty()) {
            binding.giftCodeEt.setTextAppearance(R.style.redeemCodeInputFieldStyle)
            binding.giftCodeEt.setSelection(binding.giftCodeEt.text?.length ?: 0)
        }

        // Assigning filters replaces any filters the field already had with this single
        // upper-casing filter.
        binding.giftCodeEt.filters = arrayOf(InputFilter.AllCaps())
        binding.giftCodeEt.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                // NO-OP
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // editing starts, move the selection at the end
                if (count == 1 && before == 0) {
                    binding.giftCodeEt.setTextAppearance(R.style.redeemCodeInputFieldStyle)
                    binding.giftCodeEt.setSelection(s?.length ?: 0)
                }
                // Runs on every change, deletions included: 11 characters disable the button and
                // 12 enable it.
                s?.let { binding.redeemBtn.isEnabled = it.length >= 12 }
            }

            override fun afterTextChanged(s: Editable?) {
                // NO-OP
            }
        })
    }

    private fun subscribeUi() {
        viewLifecycleOwner.lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                launch {
                    // Only a state that stays unchanged for 1000 ms reaches the UI. Quicker
                    // changes are dropped, so the result shows up at least a second after it
                    // arrives. The state flow replays its stored state to each new collection, so
                    // a success already handled is not handled again on coming back to this screen.
                    viewModel.uiState
                        .debounce(1000)
                        .collect { state ->
                            toggleLoading(isLoading = state.loading)
                            // Skips only a repeat of the same success object. For example, when
                            // collection restarts after returning from the success screen, the
                            // replayed SUCCESS state is the stored object and does not navigate
                            // again. A replayed INVALID_CODE state still shows its error.
                            if (state !== handledState || state.redeemResult != RedeemGiftResponseType.SUCCESS) handleRedeemResult(state.redeemResult)
                            handledState = state
                        }
                }
            }
        }
    }

    private fun toggleLoading(isLoading: Boolean) {
        // The progress bar and the input controls are shown in opposite states.
        binding.progressBar.goneIfNot(isLoading)
        binding.redeemBtn.goneIfNot(!isLoading)
        binding.giftCodeEt.goneIfNot(!isLoading)
        binding.giftCodeTil.goneIfNot(!isLoading)
    }

    private fun handleRedeemResult(result: RedeemGiftResponseType) {
        when (result) {
            RedeemGiftResponseType.SUCCESS -> {
                // leanplumParams is emptied before being passed, so the success event is logged
                // with no entries left from earlier use.
                leanplumParams.clear()
                analytics.logEvent(
                    category = EventCategory.GIFT_CARD,
                    name = ActionEvent.SUCCESSFUL_GIFT_CARD_REDEMPTION.eventName,
                    params = leanplumParams,
                )
                // Any earlier error is cleared before navigating away.
                binding.giftCodeTil.isErrorEnabled = false
                findNavController().navigate(R.id.redeem_to_success)
            }

            // An invalid code and a generic error share the same message.
            RedeemGiftResponseType.INVALID_CODE,
            RedeemGiftResponseType.ERROR -> {
                binding.giftCodeTil.error = getString(R.string.invalid_redeem_code_error_message)
                binding.giftCodeTil.isErrorEnabled = true
            }

            RedeemGiftResponseType.TOO_MANY_REQUESTS -> {
                binding.giftCodeTil.error = getString(R.string.attempt_limit_reached_redeem_action_error_message)
                binding.giftCodeTil.isErrorEnabled = true
                // The button stays disabled until an edit brings the text back to 12 or more
                // characters, which re-enables it.
                binding.redeemBtn.isEnabled = false
            }

            RedeemGiftResponseType.EMPTY -> {
                // Hides the loading view and clears the error, returning the input to its idle
                // look.
                toggleLoading(false)
                binding.giftCodeTil.isErrorEnabled = false
            }

            else -> {}
        }
    }
}
