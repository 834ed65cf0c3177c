/*
 * Drives the PIN-unblock screen. onAction stores each typed PIN, and once it has four or more
 * characters it asks the repository to confirm it for the stored user's email. Resend and request
 * actions call the repository and then start a countdown that keeps resend disabled. Screen data
 * lives in an UnblockPinState StateFlow, while one-off outcomes (errors, redirect to login) go
 * through a Channel exposed as a Flow. On success the saved user is rewritten as not blocked and
 * with a PIN set.
 */
package com.beltetro.features.unblock_pin.presentation

import androidx.lifecycle.viewModelScope
import com.beltetro.core.ui.UiText
import com.beltetro.core.ui.asUiText
import com.beltetro.core.util.DataError
import com.beltetro.core.util.Result
import com.beltetro.features.unblock_pin.domain.repository.UnblockPinRepository
import com.beltetro.shared.base.BaseViewModel
import com.beltetro.shared.interfaces.AuthDataStore
import com.beltetro.shared.interfaces.DateTimeHelper
import com.beltetro.shared.interfaces.UserDataStore
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

@HiltViewModel
class UnblockPinViewModel @Inject constructor(
    private val dateTimeHelper: DateTimeHelper,
    private val repository: UnblockPinRepository,
    private val userDataStore: UserDataStore,
    private val authDataStore: AuthDataStore
): BaseViewModel() {
    private val _unblockPinState = MutableStateFlow(UnblockPinState())
    val unblockPinState: StateFlow<UnblockPinState> = _unblockPinState.asStateFlow()

    /**
     * A Channel created with no capacity is a rendezvous channel, so send suspends the calling
     * coroutine until the screen collects the event.
     */
    private val _unblockPinEvent = Channel<UnblockPinEvent>()
    val unblockPinEvent: Flow<UnblockPinEvent> = _unblockPinEvent.receiveAsFlow()

    /**
     * Holds the one running countdown so that startTimer can cancel it before starting a new one.
     */
    private var timerJob: Job? = null

    private fun handleRequestConfirmPinCode() {
        viewModelScope.launch {
            val user = userDataStore.getUserDetails()
            // A missing stored user still sends the request, with an empty email.
            val email = user?.email ?: ""
            // The PIN is read from state after the user lookup suspends, so it is the latest value
            // at that moment.
            val pinCode = _unblockPinState.value.pinCode
            val response = repository.requestConfirmPinCode(
                email = email,
                pinCode = pinCode,
                pinCodeType = "UNBLOCK_PIN"
            )

            when (response) {
                is Result.Success -> {
                    _unblockPinState.update { it.copy(isSuccess = true) }
                    val verifiedUser = userDataStore.getUserDetails().copy(
                        isBlocked = false,
                        isPinSet = true
                    )
                    userDataStore.saveUserDetails(verifiedUser)
                }
                is Result.Error -> {
                    // Only INTERNAL_SERVER_ERROR counts toward attempts, and the check runs before
                    // the increment. Failures one to three raise the count from 0 to 3 and show
                    // the server message. The fourth failure finds 3 and redirects to login
                    // without an error event.
                    val text = if (response.error == DataError.Network.INTERNAL_SERVER_ERROR) {
                        if (_unblockPinState.value.pinCodeAttempts >= 3) {
                            _unblockPinEvent.send(UnblockPinEvent.RedirectToLogin)
                            return@launch
                        }
                        _unblockPinState.update {
                            it.copy(pinCodeAttempts = it.pinCodeAttempts + 1)
                        }
                        UiText.DynamicString(response.message!!)
                    } else {
                        // Any other error is mapped to its own text and does not change the
                        // attempt count.
                        response.error.asUiText()
                    }
                    _unblockPinEvent.send(UnblockPinEvent.Error(text))
                }
            }
        }
    }

    private fun handleResendPinCode() {
        viewModelScope.launch {
            val user = userDataStore.getUserDetails()
            val email = user?.email ?: ""
            when (val response = repository.requestResendPinCode(
                email = email,
                pinCodeType = "UNBLOCK_PIN"
            )
            ) {
                is Result.Error -> {
                    // The countdown starts even when the resend fails, so resend stays disabled
                    // for the full period either way.
                    startTimer()
                    _unblockPinEvent.send(UnblockPinEvent.Error(response.error.asUiText()))
                }

                is Result.Success -> {
                    startTimer()
                }
            }
        }
    }

    /**
     * With the default of 120, the state shows the formatted 120 at once and then drops by one
     * each second. Resend is enabled right after it reaches 0, about 120 seconds later. With 0,
     * the loop is skipped and resend is enabled at once.
     */
    private fun startTimer(initialTimeInSeconds: Long = 120) {
        timerJob?.cancel()
        _unblockPinState.update {
            it.copy(
                timeLeft = dateTimeHelper.formatSecondsToMinutesSeconds(
                    initialTimeInSeconds
                ),
                isResendEnabled = false
            )
        }

        timerJob = viewModelScope.launch {
            var remainingTime = initialTimeInSeconds
            if (remainingTime > 0) {
                delay(1000) // First tick after one second
            }

            while (remainingTime > 0) {
                remainingTime -= 1
                _unblockPinState.update {
                    it.copy(
                        timeLeft = dateTimeHelper.formatSecondsToMinutesSeconds(
                            remainingTime
                        )
                    )
                }
                // Skipping the delay after the last decrement lets resend be enabled as soon as
                // the display shows zero.
                if (remainingTime > 0) {
                    delay(1000)
                }
            }

            // Timer finished
            _unblockPinState.update { it.copy(isResendEnabled = true) }
        }
    }

    fun onAction(action: UnblockPinAction) {
        when(action) {
            is UnblockPinAction.OnChangePin -> {
                _unblockPinState.update { it.copy(pinCode = action.value) }

                // Each change of four or more characters starts a new confirmation, so a fifth
                // character sends another request.
                if(action.value.length >= 4) {
                    handleRequestConfirmPinCode()
                }
            }

            UnblockPinAction.OnClickResendCode -> {
                handleResendPinCode()
            }

            // An initial request follows the same path as a resend, including the countdown.
            UnblockPinAction.OnRequestPinCode -> {
                handleResendPinCode()
            }
        }
    }
}
