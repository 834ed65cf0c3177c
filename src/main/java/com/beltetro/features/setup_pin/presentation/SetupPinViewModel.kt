/*
 * Drives a two-step PIN setup screen. onAction stores each typed code and moves to the confirm
 * step at four characters. A four-character confirmation then either emits a mismatch error or
 * saves the PIN through the repository. Screen state is exposed as a StateFlow, while one-off
 * errors travel through a Channel.
 */
package com.beltetro.features.setup_pin.presentation

import androidx.lifecycle.viewModelScope
import com.beltetro.core.ui.UiText
import com.beltetro.core.ui.asUiText
import com.beltetro.core.util.Result
import com.beltetro.features.setup_pin.domain.repository.SetupPinRepository
import com.beltetro.shared.base.BaseViewModel
import com.beltetro.shared.interfaces.UserDataStore
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

@HiltViewModel
class SetupPinViewModel @Inject constructor(
    private val repository: SetupPinRepository,
    private val userDataStore: UserDataStore,
) : BaseViewModel() {
    private val _setupPinState = MutableStateFlow(SetupPinState())
    val setupPinState: StateFlow<SetupPinState> = _setupPinState.asStateFlow()

    /**
     * A rendezvous channel whose send suspends until a collector receives, so every send runs
     * inside viewModelScope.launch.
     */
    private val _setupPinEvent = Channel<SetupPinEvent>()
    val setupPinEvent: Flow<SetupPinEvent> = _setupPinEvent.receiveAsFlow()

    private fun handleChangePinRequest() {
        viewModelScope.launch {
            // Ends without any state change or event when no stored user or email exists.
            val user = userDataStore.getUserDetails() ?: return@launch
            val email = user.email ?: return@launch
            // Sends the first-step code, which at this point matches the confirmation.
            val pinCode = _setupPinState.value.pinCode

            // Only failure emits an event; success just sets isSuccess in setupPinState.
            when (val result = repository.changePin(email, pinCode)) {
                is Result.Error -> {
                    _setupPinEvent.send(SetupPinEvent.Error(result.error.asUiText()))
                }
                is Result.Success -> {
                    _setupPinState.update { it.copy(isSuccess = true) }
                }
            }
        }
    }

    fun onAction(action: SetupPinAction) {
        when(action) {
            is SetupPinAction.OnChangePinCode -> {
                _setupPinState.update { state ->
                    state.copy(pinCode = action.value)
                }

                // Length is read after the update, so the new value is checked. For example, 1234
                // moves to CONFIRM_PIN_CODE, while 123 only stores the code.
                if(_setupPinState.value.pinCode.length == 4) {
                    _setupPinState.update { it.copy(activeScreen = SetupPinStateSteps.CONFIRM_PIN_CODE.ordinal) }
                }
            }
            is SetupPinAction.OnChangeConfirmPinCode -> {
                 _setupPinState.update { state ->
                     state.copy(confirmPinCode = action.value)
                }

                // The codes are compared only at exactly four characters. For example, 1243
                // against 1234 emits the error and keeps the step and the typed value.
                if(_setupPinState.value.confirmPinCode.length == 4) {
                    if(_setupPinState.value.confirmPinCode != _setupPinState.value.pinCode) {
                        viewModelScope.launch {
                            _setupPinEvent.send(SetupPinEvent.Error(UiText.DynamicString("Pin Code doesn't match!")))
                        }
                    } else {
                        handleChangePinRequest()
                    }
                }
            }
            SetupPinAction.OnClickPreviousStep -> {
                // Replaces the whole state with defaults, clearing both codes and all flags.
                _setupPinState.value = SetupPinState()
                if (_setupPinState.value.activeScreen > 0) {
                    _setupPinState.update { state ->
                        state.copy(activeScreen = _setupPinState.value.activeScreen - 1)
                    }
                }
            }
        }
    }
}
