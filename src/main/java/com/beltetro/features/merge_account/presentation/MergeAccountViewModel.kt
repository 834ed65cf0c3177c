/*
 * Runs an account-merge flow with three steps: email check, one-time code verification, then
 * review and confirmation. All screen data lives in one MutableStateFlow that the UI observes.
 * One-off error messages go through a Channel instead. The UI calls onAction, which either changes
 * the state directly or launches a repository call in viewModelScope that writes its result back
 * later. The OTP, resend and confirm requests all read the email that the first step validated,
 * and a single countdown job gates when a code can be resent.
 */
package com.beltetro.features.merge_account.presentation

import androidx.lifecycle.viewModelScope
import com.beltetro.core.ui.UiText
import com.beltetro.core.ui.asUiText
import com.beltetro.core.util.DataError
import com.beltetro.core.util.Result
import com.beltetro.features.merge_account.domain.repository.MergeAccountRepository
import com.beltetro.features.property.domain.model.PropertyRepresentation
import com.beltetro.features.property.domain.model.UnitRepresentation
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
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

@HiltViewModel
class MergeAccountViewModel @Inject constructor(
    private val mergeAccountRepository: MergeAccountRepository,
    private val dateTimeHelper: DateTimeHelper,
    private val emailDataValidator: EmailDataValidator,
    private val userDataStore: UserDataStore,
    private val authDataStore: AuthDataStore,
): BaseViewModel() {

    /**
     * Every change goes through update with copy, so concurrent writers from the launched
     * coroutines and the timer do not overwrite each other's fields.
     */
    private val _mergeAccountState = MutableStateFlow(MergeAccountState())
    val mergeAccountState = _mergeAccountState.asStateFlow()

    /**
     * The Channel is created without a capacity, so send suspends until a collector takes the
     * event. Each event reaches one collector and is not replayed the way state is.
     */
    private val _mergeAccountEvent = Channel<MergeAccountEvent>()
    val mergeAccountEvent = _mergeAccountEvent.receiveAsFlow()

    // True while the email address field holds non-blank text
    private val hasEmailAddressFilledState = _mergeAccountState.map {
        // Both null and whitespace-only text count as empty. For example, "  " maps to false and
        // "a" maps to true.
        !it.emailAddress.value.isNullOrBlank()
    }.stateIn(viewModelScope, SharingStarted.Lazily, false)

    /**
     * Holds the running countdown so that startTimer can cancel it before launching another one.
     */
    private var timerJob: Job? = null

    /**
     * The Lazily-shared flow starts on its first subscriber, and this collector is that
     * subscriber. From then on, isEmailAddressProceedEnabled follows every email change for the life of
     * the ViewModel.
     */
    init {
        viewModelScope.launch {
            hasEmailAddressFilledState.collect { hasEmailAddress ->
                _mergeAccountState.update {
                    it.copy(
                        isEmailAddressProceedEnabled = hasEmailAddress
                    )
                }
            }
        }
    }

    /**
     * Some branches only edit state synchronously, while others launch coroutines whose results
     * arrive after onAction has returned.
     */
    fun onAction(action: MergeAccountAction) {
        when (action) {
            is MergeAccountAction.OnClickMergeAccount -> handleConfirmMergeAccountRequest()

            is MergeAccountAction.OnClickProceedCheckEmail -> {
                // orEmpty passes an empty string when the field is null. The error fields are
                // written for both outcomes, so a valid entry resets hasError to false.
                val emailResult = emailDataValidator.validate(_mergeAccountState.value.emailAddress.value.orEmpty())
                _mergeAccountState.update { state ->
                    state.copy(
                        emailAddress = state.emailAddress.copy(
                            hasError = !emailResult.isValidField,
                            errorMessage = emailResult.asErrorUiText()
                        )
                    )
                }

                // Only input that passes local validation is sent to the repository.
                if (emailResult.isValidField) {
                    handleValidateEmailRequest()
                }
            }

            is MergeAccountAction.OnClickProceedOtp -> handleValidateOtpVerificationCode()

            MergeAccountAction.OnClickResendOtp -> handleResendVerificationCodeRequest()

            is MergeAccountAction.OnChangeEmailAddress -> {
                _mergeAccountState.update { state ->
                    state.copy(
                        emailAddress = state.emailAddress.copy(
                            value = action.value
                        )
                    )
                }
            }

            is MergeAccountAction.OnClickPreviousStep -> {
                val activeScreen = _mergeAccountState.value.activeScreen

                // Stops the step index from going below 0. For example, a value of 1 becomes 0,
                // and 0 stays unchanged.
                if (activeScreen <= 0) return

                _mergeAccountState.update { state ->
                    state.copy(
                        activeScreen = _mergeAccountState.value.activeScreen - 1
                    )
                }
            }

            // isCancel is set here and cleared by OnClickDialogCancel below, so the two actions
            // toggle one flag.
            MergeAccountAction.OnClickCancelOtp -> {
                _mergeAccountState.update { state ->
                    state.copy(
                        isCancel = true
                    )
                }
            }

            MergeAccountAction.OnClickDialogCancel -> {
                _mergeAccountState.update { state ->
                    state.copy(
                        isCancel = false
                    )
                }
            }

            is MergeAccountAction.OnChangeOtpCode -> {
                // Only stores the typed code. Verification waits for OnChangeOtpCodeComplete(true)
                // or OnClickProceedOtp.
                _mergeAccountState.update { state ->
                    state.copy(
                        otp = state.otp.copy(
                            otpCode = action.value
                        )
                    )
                }
            }

            is MergeAccountAction.OnChangeOtpCodeComplete -> {
                // The flag is stored before verification starts. A false value only clears the
                // flag.
                _mergeAccountState.update { state ->
                    state.copy(otp = state.otp.copy(isOTPFilled = action.value))
                }
                // Completion triggers verification automatically.
                if (action.value) {
                    handleValidateOtpVerificationCode()
                }
            }

            is MergeAccountAction.OnChangeReviewCheck -> {
                _mergeAccountState.update { state ->
                    state.copy(
                        isReviewChecked = action.value
                    )
                }
            }

            // The entered code is cleared and the email request is repeated. On success that
            // request restarts the countdown and sets the OTP step again.
            MergeAccountAction.OnResetOTPState -> {
                _mergeAccountState.update { state ->
                    state.copy(
                        otp = state.otp.copy(
                            otpCode = ""
                        )
                    )
                }

                handleValidateEmailRequest()
            }

            MergeAccountAction.OnLogoutUser -> handleUserLogout()
        }
    }

    /**
     * isLoading is raised before the call and lowered in both result branches.
     */
    private fun handleValidateEmailRequest() {
        viewModelScope.launch {
            _mergeAccountState.update { state ->
                state.copy(
                    isLoading = true
                )
            }

            // Sends the email value held in state when the coroutine runs.
            val result = mergeAccountRepository.validateEmail(
                emailAddress = _mergeAccountState.value.emailAddress.value!!
            )

            when (result) {
                is Result.Error -> {
                    // The cast requires this call's errors to be DataError.Network.
                    val error = result.error as DataError.Network

                    _mergeAccountState.update { state ->
                        state.copy(
                            isLoading = false,
                            emailAddress = state.emailAddress.copy(
                                hasError = true,
                                errorMessage = if (error == DataError.Network.INTERNAL_SERVER_ERROR) {
                                    // For INTERNAL_SERVER_ERROR the message returned with the
                                    // result is shown verbatim. Every other error is mapped
                                    // through asUiText.
                                    UiText.DynamicString(result.message!!)
                                } else error.asUiText()
                            )
                        )
                    }
                }

                is Result.Success -> {
                    // The countdown starts and the code is cleared before the step changes, so the
                    // OTP step opens with a fresh timer.
                    startTimer()

                    _mergeAccountState.update { state ->
                        state.copy(
                            isLoading = false,
                            activeScreen = MergeAccountSteps.OTP_VERIFICATION.ordinal,
                            isValidEmailAddress = true
                        )
                    }
                }
            }
        }
    }

    /**
     * Unlike the email check, this sets no loading flag, and failures are reported as events
     * rather than field errors.
     */
    private fun handleResendVerificationCodeRequest() {
        viewModelScope.launch {
            // This uses the same accountActionType value as verifyCode.
            val result = mergeAccountRepository.resendVerificationCode(
                emailAddress = _mergeAccountState.value.emailAddress.value!!,
                accountActionType = "MERGE_ACCOUNT"
            )

            when (result) {
                is Result.Error -> {
                    // Here every error, including INTERNAL_SERVER_ERROR, is mapped through
                    // asUiText and never uses the result message.
                    val error = result.error as DataError.Network

                    _mergeAccountEvent.send(
                        MergeAccountEvent.Error(
                            error = error.asUiText()
                        )
                    )
                }
                is Result.Success -> {
                    // A successful resend restarts the full countdown and disables resending
                    // again.
                    startTimer()
                }
            }
        }
    }

    private fun handleValidateOtpVerificationCode() {
        viewModelScope.launch {
            // Sends whatever otpCode holds when the coroutine starts, together with the same
            // action type as the resend call.
            val result = mergeAccountRepository.verifyCode(
                emailAddress = _mergeAccountState.value.emailAddress.value!!,
                accountActionType = "MERGE_ACCOUNT",
                oneTimePinCode = _mergeAccountState.value.otp.otpCode
            )

            when (result) {
                is Result.Error -> {
                    val error = result.error as DataError.Network

                    // A failure only emits an event. State stays on the OTP step, so the user can
                    // retry.
                    _mergeAccountEvent.send(
                        MergeAccountEvent.Error(
                            error = if (error == DataError.Network.INTERNAL_SERVER_ERROR) {
                                UiText.DynamicString(result.message!!)
                            } else {
                                error.asUiText()
                            }
                        )
                    )
                }
                is Result.Success -> {
                    // Moves to the review step and copies the account details that were returned.
                    // Null strings become empty strings.
                    _mergeAccountState.update { state ->
                        state.copy(
                            activeScreen = MergeAccountSteps.MERGE_VERIFICATION.ordinal,
                            details = state.details.copy(
                                username = result.data.username.orEmpty(),
                                emailAddress = result.data.emailAddress.orEmpty(),
                                propertyList = (result.data.property as? PropertyRepresentation.PropertyStringList)?.let { it.names }.orEmpty(),
                                unitList = (result.data.unit as? UnitRepresentation.UnitStringList)?.let { it.names }.orEmpty()
                            )
                        )
                    }
                }
            }
        }
    }

    private fun handleConfirmMergeAccountRequest() {
        viewModelScope.launch {
            // Confirms the merge for the validated email. This handler sets no loading flag.
            val result = mergeAccountRepository.confirmMergeAccount(
                emailAddress = _mergeAccountState.value.emailAddress.value!!
            )

            when (result) {
                is Result.Error -> {
                    val error = result.error as DataError.Network

                    _mergeAccountEvent.send(
                        MergeAccountEvent.Error(
                            error = if (error == DataError.Network.INTERNAL_SERVER_ERROR) {
                                // Same error mapping as OTP verification: the server message is
                                // used for INTERNAL_SERVER_ERROR and asUiText for the rest.
                                UiText.DynamicString(result.message!!)
                            } else {
                                error.asUiText()
                            }
                        )
                    )
                }

                is Result.Success -> {
                    // Only isSuccess changes. Reacting to the finished merge is left to whatever
                    // observes the state.
                    _mergeAccountState.update { state ->
                        state.copy(
                            isSuccess = true
                        )
                    }
                }
            }
        }
    }

    /**
     * Counts down in whole seconds from duration, which defaults to 120, and shows the remaining
     * time as text such as "120s".
     */
    private fun startTimer(duration: Long = 120L) {
        // Cancelling first keeps a single countdown running. Without it, two loops would write
        // timeLeft alternately.
        timerJob?.cancel()

        // Before the first tick, the full duration is shown, resending is disabled and any entered
        // code is cleared.
        _mergeAccountState.update {
            it.copy(
                otp = it.otp.copy(
                    timeLeft = "${duration}s",
                    isResendEnabled = false,
                    otpCode = ""
                )
            )
        }

        timerJob = viewModelScope.launch {
            var timeLeft = duration

            // Each pass waits one second, then decrements. With duration 3 the text goes "3s",
            // "2s", "1s", "0s" over about three seconds.
            while (timeLeft > 0) {
                delay(1000)
                timeLeft--

                _mergeAccountState.update {
                    it.copy(
                        otp = it.otp.copy(
                            timeLeft = "${timeLeft}s"
                        )
                    )
                }
            }

            // Resending becomes possible only after the loop ends. A job cancelled by a newer
            // startTimer call leaves this to its replacement.
            _mergeAccountState.update {
                it.copy(
                    otp = it.otp.copy(
                        isResendEnabled = true
                    )
                )
            }
        }
    }

    /**
     * Clears the auth store first, then the user store, in sequence inside one coroutine. No flow
     * state changes here.
     */
    private fun handleUserLogout() {
        viewModelScope.launch {
            authDataStore.clearAuthDataStore()
            userDataStore.clearUser()
        }
    }
}
