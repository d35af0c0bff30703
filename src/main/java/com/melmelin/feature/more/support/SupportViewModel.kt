/*
 * Builds the support screen's state at construction and exposes it as a read-only StateFlow. The
 * init block first sets a fixed list of menu rows, then tries to turn a remote-variable string
 * into a SupportMessage with Moshi. An empty string, a null parse result or a parse exception all
 * leave supportMessage null, and exceptions are only logged. Nothing here changes the state after
 * init.
 */
package com.melmelin.feature.more.support

import androidx.lifecycle.ViewModel
import com.melmelin.R
import com.melmelin.common.analytics.leanplum.LeanplumVariables
import com.melmelin.data.network.serializer.Serializer
import com.melmelin.feature.more.adapter.HelpAndSupportOptionType
import com.melmelin.feature.more.adapter.MoreItem
import com.melmelin.feature.more.adapter.MoreViewType
import com.melmelin.util.DisplayString
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import logcat.LogPriority
import logcat.logcat

class SupportViewModel @Inject constructor(
    private val serializer: Serializer
) : ViewModel() {

    /**
     * Kept private so only this class writes state; observers get the read-only view below.
     */
    private val _uiState = MutableStateFlow(SupportUiState())
    val uiState: StateFlow<SupportUiState> = _uiState.asStateFlow()

    private val termsAndConditions = MoreItem(
        name = DisplayString.ResourceString(R.string.terms_conditions),
        url = "https://company.example/terms",
        optionType = HelpAndSupportOptionType.TermsAndConditions,
        viewType = MoreViewType.Option
    )
    private val faqs = MoreItem(
        name = DisplayString.ResourceString(R.string.faq),
        url = "https://company.example/faqs",
        optionType = HelpAndSupportOptionType.Faq,
        viewType = MoreViewType.Option
    )
    /**
     * Unlike the first two options, contact and rate carry no url.
     */
    private val contact = MoreItem(
        name = DisplayString.ResourceString(R.string.contact_us),
        optionType = HelpAndSupportOptionType.ContactUs,
        viewType = MoreViewType.Option
    )
    private val rate = MoreItem(
        name = DisplayString.ResourceString(R.string.rate_melmelin),
        optionType = HelpAndSupportOptionType.Rate,
        viewType = MoreViewType.Option
    )

    init {
        // The list starts with a default-constructed MoreItem ahead of the four options, giving
        // five entries.
        _uiState.update {
            it.copy(
                items = listOf(
                    MoreItem(),
                    termsAndConditions,
                    faqs,
                    contact,
                    rate
                )
            )
        }
        // Runs after the items are set, and its copy keeps them, so both fields end up populated.
        getSupportMessage()
    }

    private fun getSupportMessage() {
        val value = LeanplumVariables.helpAndSupportMessage
        // An empty variable skips parsing entirely.
        if(value.isEmpty()) return
        @Suppress("SwallowedException", "TooGenericExceptionCaught")
        try {
            val message = serializer.moshi.adapter(SupportMessage::class.java).fromJson(value)
            // Moshi's fromJson can return null, for example for a JSON null literal, in which case
            // the state is left untouched.
            if (message != null) {
                _uiState.update { it.copy(supportMessage = message) }
            }
        } catch (e: Exception) {
            logcat(LogPriority.DEBUG) { "Error parsing support message: $e" }
        }
    }
}
