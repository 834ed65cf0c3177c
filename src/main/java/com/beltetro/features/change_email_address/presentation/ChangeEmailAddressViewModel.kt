/*
 * Runs a two-step email change flow: the user enters a new address, it is checked locally and then
 * by the repository, and on the OTP step a code is verified before the change is submitted. All
 * screen data lives in one MutableStateFlow exposed read-only, while one-off errors travel through
 * a Channel as events. A derived flow keeps the proceed button enabled whenever the address is
 * non-blank. A single countdown job, shared by the validate and resend paths, gates OTP resending.
 * handleChangeEmail runs only after verifyCode succeeds, which itself needs the email validated
 * first.
 */
package com.beltetro.features.change_email_address.presentation

import androidx.lifecycle.viewModelScope
import com.beltetro.core.ui.UiText
import com.beltetro.core.ui.asUiText
import com.beltetro.core.util.DataError
import com.beltetro.core.util.Result
import com.beltetro.features.change_email_address.domain.repository.ChangeEmailAddressRepository
import com.beltetro.shared.base.BaseViewModel
import com.beltetro.shared.interfaces.AuthDataStore
import com.beltetro.shared.interfaces.DateTimeHelper
import com.beltetro.shared.interfaces.UserDataStore
import com.beltetro.shared.validator.EmailDataValidator
import com.beltetro.shared.validator.asErrorUiText
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

@HiltViewModel
class ChangeEmailAddressViewModel @Inject constructor(
    private val changeEmailAddressRepository: ChangeEmailAddressRepository,
    private val dateTimeHelper: DateTimeHelper,
    private val emailDataValidator: EmailDataValidator,
    private val userDataStore: UserDataStore,
    private val authDataStore: AuthDataStore
): BaseViewModel() {
    /**
     * Holds the current countdown so startTimer can cancel it before launching another; it stays
     * null until the first countdown starts.
     */
    private var timerJob: Job? = null

    private val _changeEmailAddressState = MutableStateFlow(ChangeEmailAddressState())
    val changeEmailAddressState: StateFlow<ChangeEmailAddressState> = _changeEmailAddressState.asStateFlow()

    /**
     * A default Channel is rendezvous, so send suspends the launching coroutine until the UI
     * collects. receiveAsFlow hands each event to one collector only, so an error is shown once
     * rather than replayed.
     */
    private val _changeEmailAddressEvent = Channel<ChangeEmailAddressEvent>()
    val changeEmailAddressEvent: Flow<ChangeEmailAddressEvent> = _changeEmailAddressEvent.receiveAsFlow()

    /**
     * Must stay declared above the init block, because Kotlin runs initializers in order and init
     * collects this flow. stateIn with Eagerly starts mapping right away, and its StateFlow drops
     * repeated values.
     */
    private val hasEmailAddressFilledState: Flow<Boolean> = _changeEmailAddressState
        .map { !it.emailAddress.value.isNullOrBlank() }
        .stateIn(viewModelScope, SharingStarted.Eagerly, false)

    init {
        viewModelScope.launch {
            // Mirrors the boolean into isEmailAddressProceedEnabled. Typing "a" flips false to
            // true; later letters map to true again and are dropped, so this write does not loop
            // back through the map.
            hasEmailAddressFilledState.collect { isValid ->
                _changeEmailAddressState.update { it.copy(isEmailAddressProceedEnabled = isValid) }
            }
        }
    }

    /**
     * Reads the email with !!, relying on it having been set and validated earlier. Success only
     * sets isSuccess; failures go out as an event rather than into field state.
     */
    private fun handleChangeEmail() {
        viewModelScope.launch {
            when(
                val response = changeEmailAddressRepository.updateChangeEmail(
                    email = changeEmailAddressState.value.emailAddress.value!!)
            ){
                is Result.Error -> {
                    // For an internal server error, the server's own message is shown verbatim and
                    // message is assumed non-null. Every other error maps through asUiText.
                    val error = if (response.error == DataError.Network.INTERNAL_SERVER_ERROR) {
                        UiText.DynamicString(response.message!!)
                    } else {
                        response.error.asUiText()
                    }

                    _changeEmailAddressEvent.send(ChangeEmailAddressEvent.Error(error))
                }

                is Result.Success -> {
                    _changeEmailAddressState.update{
                        it.copy(
                            isSuccess = true
                        )
                    }
                }
            }
        }
    }

    /**
     * Both stores are cleared one after the other inside a single coroutine.
     */
    private fun handleLogoutUserState() {
        viewModelScope.launch {
            userDataStore.clearUser()
            authDataStore.clearAuthDataStore()
        }
    }

    /**
     * Uses the same "CHANGE_EMAIL" action type as verifyCode. Success restarts the full countdown,
     * and errors always use asUiText without the server-message branch.
     */
    private fun handleResendVerificationCodeRequest() {
        viewModelScope.launch {
            when(
                val response = changeEmailAddressRepository.resendVerificationCode(
                    accountActionType = "CHANGE_EMAIL",
                    email = changeEmailAddressState.value.emailAddress.value!!
                )
            ) {
                is Result.Error -> {
                    _changeEmailAddressEvent.send(ChangeEmailAddressEvent.Error(response.error.asUiText()))
                }

                is Result.Success -> {
                    startTimer()
                }
            }
        }
    }

    /**
     * isLoading is set before the request and cleared in both branches. Unlike the other requests,
     * an error here is attached to the email field instead of being sent as an event.
     */
    private fun handleValidateEmailRequest() {
        viewModelScope.launch {
            _changeEmailAddressState.update {
                it.copy(
                    isLoading = true
                )
            }
            when(
                val response = changeEmailAddressRepository.validateEmail(
                    email = changeEmailAddressState.value.emailAddress.value!!)
            ){
                is Result.Error -> {
                    val error = if (response.error == DataError.Network.INTERNAL_SERVER_ERROR) {
                        UiText.DynamicString(response.message!!)
                    } else {
                        response.error.asUiText()
                    }

                    _changeEmailAddressState.update {
                        it.copy(
                            isLoading = false,
                            emailAddress = it.emailAddress.copy(
                                hasError = true,
                                errorMessage = error
                            )
                        )
                    }
                }

                is Result.Success -> {
                    // The countdown state is set before the screen switch, so the OTP step already
                    // shows the full window. activeScreen holds the enum ordinal, so reordering
                    // ChangeEmailAddressSteps changes which screen this selects.
                    startTimer()
                    _changeEmailAddressState.update {
                        it.copy(
                            isLoading = false,
                            activeScreen = ChangeEmailAddressSteps.OTP_VERIFICATION.ordinal
                        )
                    }
                }
            }
        }
    }

    /**
     * Reached both from the OTP auto-complete path and from the proceed button, with the code
     * taken from current state. Success chains straight into handleChangeEmail.
     */
    private fun handleValidateOtpVerificationCode() {
        viewModelScope.launch {
            when(
                val response = changeEmailAddressRepository.verifyCode(
                    accountActionType = "CHANGE_EMAIL",
                    email = changeEmailAddressState.value.emailAddress.value!!,
                    oneTimePinCode = changeEmailAddressState.value.otp.otpCode
                )
            ) {
                is Result.Error -> {
                    val error = if (response.error == DataError.Network.INTERNAL_SERVER_ERROR) {
                        UiText.DynamicString(response.message!!)
                    } else {
                        response.error.asUiText()
                    }

                    _changeEmailAddressEvent.send(ChangeEmailAddressEvent.Error(error))
                }

                is Result.Success -> {
                    handleChangeEmail()
                }
            }
        }
    }

    /**
     * Runs a countdown for the OTP resend window. Any previous countdown is cancelled first, so
     * only one loop updates timeLeft. With the default of 120, the text shows 120, then 119 after
     * one second. After 120 one-second ticks it reaches 0 and isResendEnabled becomes true.
     */
    private fun startTimer(seconds: Long = 120L) {
        timerJob?.cancel() // Cancel any existing timer
        _changeEmailAddressState.update {
            it.copy(
                otp = it.otp.copy(
                    timeLeft = dateTimeHelper.formatSecondsToSeconds(seconds = seconds),
                    isResendEnabled = false
                )
            )
        }
        // Cancelling this job throws at delay, so a cancelled loop never reaches the final update,
        // and isResendEnabled stays as the newer countdown sets it.
        timerJob = viewModelScope.launch {
            var remainingTime = seconds
            while (remainingTime > 0) {
                delay(1000L)
                remainingTime--
                _changeEmailAddressState.update {
                    it.copy(
                        otp = it.otp.copy(
                            timeLeft = dateTimeHelper.formatSecondsToSeconds(seconds = remainingTime)
                        )
                    )
                }
            }
            _changeEmailAddressState.update {
                it.copy(
                    otp = it.otp.copy(
                        isResendEnabled = true
                    )
                )
            }
        }
    }

    fun onAction(action: ChangeEmailAddressAction) {
        when (action) {
            is ChangeEmailAddressAction.OnChangeEmailAddress -> {
                val emailAddress = action.value.lowercase()
                _changeEmailAddressState.update {
                    it.copy(
                        emailAddress = it.emailAddress
                            .copy(
                                value = emailAddress.trim()
                            )
                    )
                }
            }

            is ChangeEmailAddressAction.OnChangeOtpCode -> {
                _changeEmailAddressState.update {
                    it.copy(
                        otp = it.otp.copy(
                            otpCode = action.value
                        )
                    )
                }
            }

            ChangeEmailAddressAction.OnClickProceedCheckEmail -> {
                // orEmpty makes a null address validate as an empty string.
                val emailResult = emailDataValidator.validate(
                    value = changeEmailAddressState.value.emailAddress.value.orEmpty()
                )

                // The error flag and message are rewritten on every click, so a now-valid address
                // clears an earlier error. The network check runs only when local validation
                // passes.
                _changeEmailAddressState.update {
                    it.copy(
                        emailAddress = it.emailAddress.copy(
                            hasError = !emailResult.isValidField,
                            errorMessage = emailResult.asErrorUiText()
                        )
                    )
                }

                if (emailResult.isValidField) {
                    handleValidateEmailRequest()
                }
            }

            ChangeEmailAddressAction.OnLogoutUserState -> {
                handleLogoutUserState()
            }

            is ChangeEmailAddressAction.OnChangeOtpCodeComplete -> {
                // isOTPFilled follows the input's completion flag, and verification fires only
                // when it turns true.
                _changeEmailAddressState.update {
                    it.copy(otp = it.otp.copy(isOTPFilled = action.value))
                }
                if (action.value) {
                    handleValidateOtpVerificationCode()
                }
            }
            ChangeEmailAddressAction.OnClickProceedOtp -> {
                handleValidateOtpVerificationCode()
            }

            ChangeEmailAddressAction.OnClickResendOtp -> {
                handleResendVerificationCodeRequest()
            }

            ChangeEmailAddressAction.OnClickCancelOtp -> {
                // isCancel is set here and cleared by OnClickDialogCancel, which presumably drives
                // a confirmation dialog in the UI.
                _changeEmailAddressState.update { it.copy(isCancel = true) }
            }

            ChangeEmailAddressAction.OnClickPreviousStep -> {

                // Keeps the step index from going below zero; from step 1 this moves to 0, and at
                // 0 it does nothing.
                if (changeEmailAddressState.value.activeScreen > 0) {
                    val prevStep = changeEmailAddressState.value.activeScreen - 1
                    _changeEmailAddressState.update { it.copy(activeScreen = prevStep) }
                }
            }

            ChangeEmailAddressAction.OnClickDialogCancel -> {
                _changeEmailAddressState.update { it.copy(isCancel = false) }
            }

            ChangeEmailAddressAction.OnResetOTPState -> {
                // Replaces the whole OTP sub-state with a default-constructed one. timerJob is not
                // cancelled here, so a running countdown's next tick writes timeLeft into the
                // fresh state.
                _changeEmailAddressState.update {
                    it.copy(
                        otp = ChangeEmailAddressStepsOTPUiState()
                    )
                }
            }
        }
    }

}
