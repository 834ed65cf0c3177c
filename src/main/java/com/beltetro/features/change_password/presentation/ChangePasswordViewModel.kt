/*
 * Runs a change-password form. Each field edit from the UI updates one immutable state held in a
 * MutableStateFlow, and a flow derived from that state keeps the submit flag on only while all
 * three fields have text. On submit, the form is checked synchronously against the decrypted
 * stored password and the validation use cases, and per-field error flags are written back into
 * the state. Only if that check passes is the new password sent through the repository, whose
 * NetworkResource stream toggles loading, marks success and emits one-off success or error events
 * on the inherited event channel. A logout event clears both the auth and user stores.
 */
package com.beltetro.features.change_password.presentation

import androidx.lifecycle.viewModelScope
import com.beltetro.core.resource.NetworkResource
import com.beltetro.features.change_password.domain.model.ChangePassword
import com.beltetro.features.change_password.domain.repository.ChangePasswordRepository
import com.beltetro.shared.base.BaseUIEvent
import com.beltetro.shared.base.BaseViewModel
import com.beltetro.shared.interfaces.AuthDataStore
import com.beltetro.shared.interfaces.EncryptionHelper
import com.beltetro.shared.interfaces.UserDataStore
import com.beltetro.shared.use_case.ConfirmPasswordValidationUseCase
import com.beltetro.shared.use_case.LoginPasswordValidationUseCase
import com.beltetro.shared.use_case.PasswordValidationUseCase
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking

@HiltViewModel
class ChangePasswordViewModel @Inject constructor(
    private val changePasswordRepository: ChangePasswordRepository,
    private val authDataStoreHelper: AuthDataStore,
    private val userDataStore: UserDataStore,
    private val encryptionHelper: EncryptionHelper,
    private val passwordValidationUseCase: PasswordValidationUseCase,
    private val loginPasswordValidationUseCase: LoginPasswordValidationUseCase,
    private val confirmPasswordValidationUseCase: ConfirmPasswordValidationUseCase
) : BaseViewModel() {

    /**
     * Single source of truth for the screen. Every write goes through update, which retries its
     * lambda on contention, so writes from the init collector and from form events never overwrite
     * each other.
     */
    private val _changePasswordState = MutableStateFlow(ChangePasswordState())
    val changePasswordState: StateFlow<ChangePasswordState> = _changePasswordState.asStateFlow()

    // True only when all three password fields are non-blank.
    private val hasFormFilledState: StateFlow<Boolean> =
        _changePasswordState.map { state ->
            listOf(
                state.currentPassword,
                state.newPassword,
                state.confirmNewPassword,
            ).all { !it.isNullOrBlank() }
        }.stateIn(
            viewModelScope,
            SharingStarted.Eagerly,
            false,
        )

    init {
        viewModelScope.launch {
            // This collector writes back into the same flow that feeds hasFormFilledState. The
            // loop stops because stateIn only emits when the Boolean changes. For example, typing
            // another character into an already filled field changes the state but emits nothing
            // new here.
            hasFormFilledState.collect { hasFormFilled ->
                _changePasswordState.update {
                    it.copy(
                        isSubmitChangePasswordEnabled = hasFormFilled,
                    )
                }
            }
        }
    }

    private fun handleUpdateChangePassword() {
        viewModelScope.launch {
            // The password sent is newPassword as it stands in state when this coroutine starts,
            // and it is sent unencrypted from this class.
            changePasswordRepository.updateChangePassword(
                ChangePassword(
                    email = userDataStore.getUserDetails().email,
                    password = _changePasswordState.value.newPassword,
                ),
            ).collect { response ->
                when (response) {
                    is NetworkResource.Error -> {
                        // trySend does not suspend, so the collector carries on straight to
                        // clearing the loading flag.
                        _eventChannel.trySend(
                            BaseUIEvent.Error(response.message),
                        )
                        // Both terminal branches clear isLoading so that a Loading emission never
                        // leaves the screen stuck in the loading state.
                        _changePasswordState.update { it.copy(isLoading = false) }
                    }

                    is NetworkResource.Success -> {
                        _eventChannel.trySend(BaseUIEvent.Success)
                        _changePasswordState.update {
                            it.copy(
                                isLoading = false,
                                isSuccess = true,
                            )
                        }
                    }

                    is NetworkResource.Loading -> {
                        _changePasswordState.update { it.copy(isLoading = true) }
                    }
                }
            }
        }
    }

    /**
     * Computes every field result before writing any state, so all errors show at once instead of
     * only the first. runBlocking blocks the calling thread, here the one handling the submit
     * event, until the stored user details are read.
     */
    private fun isFormValid(): Boolean {
        // The stored password is kept encrypted; decrypt it to compare with the entered one.
        val oldPassword =
            runBlocking { userDataStore.getUserDetails()?.password }?.let { encryptionHelper.decrypt(it) }
        val oldPasswordReceived = _changePasswordState.value.currentPassword
        // oldPassword is null when no details or password are stored. In that case it matches only
        // a null currentPassword.
        val oldPasswordMatched = oldPassword == oldPasswordReceived
        val oldPasswordResult =
            loginPasswordValidationUseCase.execute(_changePasswordState.value.currentPassword ?: "")
        val newPasswordResult =
            passwordValidationUseCase.execute(_changePasswordState.value.newPassword ?: "")
        val confirmNewPasswordResult =
            passwordValidationUseCase.execute(_changePasswordState.value.confirmNewPassword ?: "")
        val confirmNewPasswordMatch = confirmPasswordValidationUseCase.execute(
            mapOf(
                "password" to (_changePasswordState.value.newPassword ?: ""),
                "confirmPassword" to (_changePasswordState.value.confirmNewPassword ?: ""),
            ),
        )
        val hasError =
            listOf(
                oldPasswordResult,
                newPasswordResult,
                confirmNewPasswordResult,
                confirmNewPasswordMatch,
            ).any { !it.successful } || !oldPasswordMatched
        _changePasswordState.update {
            it.copy(
                currentPasswordHasError = !oldPasswordResult.successful || !oldPasswordMatched,
                currentPasswordErrorMessage = if (!oldPasswordMatched) {
                    "Old password didn't match"
                } else {
                    oldPasswordResult.errorMessage
                },
                newPasswordHasError = !newPasswordResult.successful,
                newPasswordErrorMessage = newPasswordResult.errorMessage ?: "",
                confirmNewPasswordHasError = !confirmNewPasswordMatch.successful,
                confirmNewPasswordErrorMessage = confirmNewPasswordMatch.errorMessage ?: "",
            )
        }
        return !hasError
    }

    fun onFormEvent(event: ChangePasswordFormEvent) {
        when (event) {
            is ChangePasswordFormEvent.CurrentPasswordChange -> {
                _changePasswordState.update { it.copy(currentPassword = event.value) }
            }

            is ChangePasswordFormEvent.NewPasswordChange -> {
                _changePasswordState.update { it.copy(newPassword = event.value) }
            }

            is ChangePasswordFormEvent.ConfirmNewPasswordChange -> {
                _changePasswordState.update { it.copy(confirmNewPassword = event.value) }
            }

            is ChangePasswordFormEvent.SubmitChangePasswordForm -> {
                // Submit is not gated on isSubmitChangePasswordEnabled here. Validation always
                // runs and writes its error flags, and the network call starts only when
                // validation passes.
                if (isFormValid()) {
                    handleUpdateChangePassword()
                }
            }

            is ChangePasswordFormEvent.LogoutUserState -> {
                // Both clears run one after the other in a single coroutine. No state or event is
                // emitted here, so the UI gets no signal when clearing finishes.
                viewModelScope.launch {
                    authDataStoreHelper.clearAuthDataStore()
                    userDataStore.clearUser()
                }
            }
        }
    }
}
