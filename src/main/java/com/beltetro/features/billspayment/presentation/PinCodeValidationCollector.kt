package com.beltetro.features.billspayment.presentation

import com.beltetro.core.resource.NetworkResource
import com.beltetro.features.pin.domain.model.SecurityPin
import com.beltetro.shared.base.BaseUIEvent
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.update

/**
 * Collector for pin code results.
 *
 * @property viewModel Current view model.
 */
class PinCodeValidationCollector(
    private val viewModel: BillsPaymentViewModel
) : FlowCollector<NetworkResource<SecurityPin?>> {

    /**
     * Reacts to a stream of validity flags and starts the PIN check only when a true flag arrives.
     */
    suspend fun emit(value: Boolean) {
        // A false flag does nothing: it neither cancels nor resets an earlier request.
        if (value) {
            viewModel.handleValidatePinCodeRequest()
        }
    }

    override suspend fun emit(value: NetworkResource<SecurityPin?>) {
        when (value) {
            is NetworkResource.Error -> {
                // update events to error..
                viewModel._eventChannel.send(BaseUIEvent.Error(message = value.message))
                // On error the entered pin is cleared and processing stops, so the user must type
                // all four digits again.
                viewModel._pinState.update { state ->
                    state.copy(isLoading = false, pinCode = "")
                }

                // check if user is many log in attempts..
                if (BaseUIEvent.Error(message = value.message).toString().contains("many")) {
                    // handle user logout state..
                    viewModel.handleLogoutUserState()
                    // Logout happens only when the error's string form contains "many"; any other
                    // error only resets the pin.
                    viewModel._billspaymentPINEvent.send(BillsPaymentEvent.OnLogoutPINManyAttempts)
                }
            }

            is NetworkResource.SuccessWithResult -> {
                // update events to success..
                viewModel._eventChannel.send(BaseUIEvent.Success)
                // Success also clears the pin. Only Loading sets isLoading to true, and other
                // resource types are ignored.
                viewModel._pinState.update { state ->
                    state.copy(isLoading = false, pinCode = "")
                }
            }
            is NetworkResource.Loading ->
                // update state to loading..
                viewModel._pinState.update { state ->
                    state.copy(isLoading = true)
                }
            else -> Unit
        }
    }
}
