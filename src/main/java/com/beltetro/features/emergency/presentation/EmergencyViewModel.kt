/*
 * Runs a cancellable countdown and, if it reaches zero, sends an emergency request built from the
 * stored user details. Cancelling resets the state and stops the countdown job. Each second the
 * countdown writes the remaining seconds into the state flow. At zero it sets loading, builds an
 * encrypted full name and a property code, calls the repository, and emits a one-off success or
 * error event through the channel. The state then returns to its defaults, whatever the outcome.
 */
package com.beltetro.features.emergency.presentation

import androidx.lifecycle.viewModelScope
import com.beltetro.core.ui.asUiText
import com.beltetro.core.util.Result
import com.beltetro.features.emergency.domain.repository.EmergencyRepository
import com.beltetro.shared.base.BaseViewModel
import com.beltetro.shared.interfaces.EncryptionHelper
import com.beltetro.shared.interfaces.UserDataStore
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import dagger.hilt.android.lifecycle.HiltViewModel

@HiltViewModel
class EmergencyViewModel @Inject constructor(
    private val repository: EmergencyRepository,
    private val userDataStore: UserDataStore,
    private val encryptionHelper: EncryptionHelper
): BaseViewModel() {
    private val _emergencyState = MutableStateFlow(EmergencyState())
    val emergencyState: StateFlow<EmergencyState> = _emergencyState.asStateFlow()

    /**
     * One-off events go through a channel, so each one reaches a single collector once instead of
     * being replayed like state.
     */
    private val _emergencyEvent = Channel<EmergencyEvent>()
    val emergencyEvent = _emergencyEvent.receiveAsFlow()

    fun onAction(action: EmergencyAction) {
        when (action) {
            is EmergencyAction.OnInitTimer -> {
                onHandleInitTimer()
            }
            is EmergencyAction.OnCancelTimer -> {
                onHandleCancelTimer()
            }
        }
    }

    private var timerJob: Job? = null
    private fun startTimer(initialTimeInSeconds: Long = 3L) {
        // Cancelling any earlier countdown first keeps a repeated init from running two timers
        // that would each send a request.
        timerJob?.cancel()
        _emergencyState.update {
            it.copy(
                timeLeft = "${initialTimeInSeconds}s",
                isTimerEnabled = true
            )
        }
        timerJob = viewModelScope.launch {
            var timeLeft = initialTimeInSeconds

            while (timeLeft > 0) {
                delay(1000L) // wait 1 second
                timeLeft--

                _emergencyState.update {
                    it.copy(
                        timeLeft = "${timeLeft}s",
                    )
                }
            }

            // The loop ends only at zero or below. A start of 3 shows 2s, 1s and 0s over three
            // seconds and then sends. A negative start skips both the loop and the request.
            if (timeLeft == 0L) {
                onHandleTimerFinished()
            }
        }
    }

    private fun onHandleInitTimer() {
        startTimer()


    }

    private fun onHandleCancelTimer() {
        // Resetting clears the countdown text and the enabled flag, and cancelling the job stops
        // the countdown before it can reach the request.
        _emergencyState.value = EmergencyState()
        timerJob?.cancel()
    }

    private fun onHandleTimerFinished() {
        _emergencyState.update { it.copy(isLoading = true)}
        viewModelScope.launch {
            val name = try {
                // Missing name parts are dropped and the rest are decrypted and joined with single
                // spaces. The whole name is then encrypted again. Any exception sends an empty
                // name.
                val fullName = listOfNotNull(
                    userDataStore.getUserDetails()?.firstName?.let { encryptionHelper.decrypt(it) },
                    userDataStore.getUserDetails()?.middleName?.let { encryptionHelper.decrypt(it) },
                    userDataStore.getUserDetails()?.lastName?.let { encryptionHelper.decrypt(it) }
                ).joinToString(" ").trim()

                encryptionHelper.encrypt(fullName)
            } catch (e: Exception) {
                ""
            }

            val propertyCode = userDataStore.getUserDetails()?.propertyCode ?: ""

            when (val requestEmergency = repository.requestEmergency(
                    clientName = name,
                    property = propertyCode
                )
            ) {
                is Result.Error -> {
                    _emergencyEvent.send(EmergencyEvent.Error(requestEmergency.error.asUiText()))
                }

                is Result.Success -> {
                    // If the response has no message, the event carries an empty string.
                    _emergencyEvent.send(EmergencyEvent.Success(message = requestEmergency.data.get("message") as String? ?: ""))

                }
            }

            _emergencyState.value = EmergencyState()
        }
    }
}
