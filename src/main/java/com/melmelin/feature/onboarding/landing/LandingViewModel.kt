/*
 * Holds the landing screen's state and runs its sign-in request. Screen state lives in one
 * StateFlow, which the init block, authenticate and errorMessageHandled each update by copying. A
 * successful sign-in is also sent as a one-time event on a channel exposed as a Flow.
 * getSerializedContent stands apart from the state: it turns slide JSON into carousel items, or
 * falls back to a built-in list.
 */
package com.melmelin.feature.onboarding.landing

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.melmelin.R
import com.melmelin.data.network.common.Resource
import com.melmelin.data.network.payload.AuthenticationPayload
import com.melmelin.data.network.response.AuthenticationResponse
import com.melmelin.data.network.serializer.Serializer
import com.melmelin.domain.model.CLandingItem
import com.melmelin.domain.repository.AuthenticateRepository
import com.melmelin.extension.getCLandingSlidesFromJson
import com.melmelin.extension.getErrorMessageStringRes
import com.melmelin.extension.toErrorMessage
import javax.inject.Inject
import kotlinx.coroutines.delay
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class LandingViewModel @Inject constructor(
    private val serializer: Serializer,
    private val authenticateRepository: AuthenticateRepository
) : ViewModel() {

    private val _uiState = MutableStateFlow(LandingUiState())
    val uiState: StateFlow<LandingUiState> = _uiState.asStateFlow()

    /**
     * A default Channel is rendezvous, so send suspends until a collector of loginSuccess takes
     * the event. With receiveAsFlow, each event reaches only one collector, unlike the StateFlow,
     * which replays its latest value.
     */
    private val loginSuccessChannel = Channel<AuthSuccessResult>()
    val loginSuccess: Flow<AuthSuccessResult> = loginSuccessChannel.receiveAsFlow()

    private val defaultCLandingItems = listOf(
        CLandingItem(
            "A family photo sharing\napp that turns moments\ninto memories",
            "snow",
            3,
            R.drawable.c_landing_carousel_1
        ),
        CLandingItem(
            "Get your photos & videos\nin order effortlessly",
            "bedtime",
            2,
            R.drawable.c_landing_carousel_2
        ),
        CLandingItem(
            "The easiest way to safely\nstore & share snapshots\nof your little ones",
            "snow",
            3,
            R.drawable.c_landing_carousel_3
        ),
        CLandingItem(
            "Keep family close with\ndaily email updates",
            "bedtime",
            2,
            R.drawable.c_landing_carousel_4
        ),
        CLandingItem(
            "Your daily dose of joy and\nnconnection",
            "snow",
            2,
            R.drawable.c_landing_carousel_5
        ),
    )

    init {
        // Advances the testimonial once after a 3 second delay
        viewModelScope.launch {
            delay(3000)
            // The modulo keeps the index in 0..4 for five testimonials: 4 wraps to 0, and 2
            // becomes 3.
            _uiState.update { currentState ->
                currentState.copy(currentTestimonialItem = (currentState.currentTestimonialItem + 1) % 5)
            }
        }
    }

    fun getSerializedContent(json: String): List<CLandingItem> {
        val cLandingSlides = getCLandingSlidesFromJson(serializer, json)
        // Each parsed slide's image is overwritten by its position, whatever the JSON held; a
        // sixth slide (index 5) or later reuses carousel_1.
        cLandingSlides?.slides?.forEachIndexed { index, cLandingItem ->
            cLandingItem.imageResourceId = when(index) {
                0 -> R.drawable.c_landing_carousel_1
                1 -> R.drawable.c_landing_carousel_2
                2 -> R.drawable.c_landing_carousel_3
                3 -> R.drawable.c_landing_carousel_4
                4 -> R.drawable.c_landing_carousel_5
                else -> R.drawable.c_landing_carousel_1
            }
        }

        // A null parse result or null slides list yields the defaults, while an empty list is
        // returned as is.
        return cLandingSlides?.slides ?: defaultCLandingItems
    }

    fun authenticate(payload: AuthenticationPayload, loginSource: String) {
        viewModelScope.launch {
            // loading is set before the suspending repository call and reset to false in both the
            // success and error branches.
            _uiState.update { it.copy(loading = true) }
            when (val result = authenticateRepository.authenticate(payload)) {
                is Resource.Success -> {
                    _uiState.update { it.copy(loading = false, signUpError = null) }
                    // The safe cast means data that is null, or not an AuthenticationResponse,
                    // counts as no new user.
                    val didCreateUser = (result.data as? AuthenticationResponse)?.didCreateUser == true
                    // State is updated before send, since send can suspend until the event is
                    // collected and loading would otherwise stay true meanwhile.
                    loginSuccessChannel.send(AuthSuccessResult(
                        signUpSource = loginSource,
                        newUserCreated = didCreateUser
                    ))
                }
                is Resource.Error -> {
                    // Any null link in this chain leaves signUpError null, so loading ends with no
                    // error set.
                    val errorMessageRes = result.exception?.toErrorMessage()?.getErrorMessageStringRes()
                    _uiState.update { it.copy(loading = false, signUpError = errorMessageRes) }
                }
                else -> {}
            }
        }
    }

    fun errorMessageHandled() {
        // StateFlow replays its latest value to new collectors, so clearing signUpError keeps a
        // handled error from being delivered again.
        _uiState.update { it.copy(signUpError = null) }
    }
}
