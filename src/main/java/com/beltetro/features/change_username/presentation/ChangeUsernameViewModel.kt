/*
 * Drives a change-username screen: form events update one state flow, a derived flow keeps submit
 * enabled only while the username has non-blank text, and a submission is validated before the
 * lowercased, trimmed name goes to the repository. Each repository result sets the loading and
 * success flags and sends an event on the inherited event channel. A logout event clears the
 * stored auth and user data.
 */
package com.beltetro.features.change_username.presentation

import androidx.lifecycle.viewModelScope
import com.beltetro.core.resource.NetworkResource
import com.beltetro.features.change_username.domain.model.ChangeUsername
import com.beltetro.features.change_username.domain.repository.ChangeUsernameRepository
import com.beltetro.shared.base.BaseUIEvent
import com.beltetro.shared.base.BaseViewModel
import com.beltetro.shared.interfaces.AuthDataStore
import com.beltetro.shared.interfaces.EncryptionHelper
import com.beltetro.shared.interfaces.UserDataStore
import com.beltetro.shared.use_case.UsernameValidationUseCase
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class ChangeUsernameViewModel @Inject constructor(
    private val changeUsernameRepository: ChangeUsernameRepository,
    private val authDataStore: AuthDataStore,
    private val userDataStore: UserDataStore,
    private val encryptionHelper: EncryptionHelper,
    private val usernameUseCase: UsernameValidationUseCase,
) : BaseViewModel() {
    private val _changeUsernameState = MutableStateFlow(ChangeUsernameState())
    val changeUsernameState: StateFlow<ChangeUsernameState> = _changeUsernameState.asStateFlow()

    /**
     * Eager sharing starts collecting at once in viewModelScope, with false before the first
     * emission. When the init block writes the flag back into the state, this map emits the same
     * boolean again, and a StateFlow drops equal values, so there is no feedback loop.
     */
    private val hasUsernameFilledState: Flow<Boolean> =
        _changeUsernameState.map { it.username.isNullOrBlank().not() }
            .stateIn(viewModelScope, SharingStarted.Eagerly, false)

    init {
        viewModelScope.launch {
            // For example, a username of "  " gives false and disables submit, while "ab" gives
            // true.
            hasUsernameFilledState.collect { hasPasswordFilled ->
                _changeUsernameState.update { state ->
                    state.copy(isChangeUsernameEnabled = hasPasswordFilled)
                }
            }
        }
    }

    private fun handleUpdateChangeUsername() {
        viewModelScope.launch {
            // Lowercasing happens before trimming, so "  Alice " becomes "alice".
            var usernameForm = ChangeUsername(
                username = _changeUsernameState.value.username!!.lowercase().trim()
            )

            changeUsernameRepository.updateChangeUsername(usernameForm).collect { resource ->
                if(resource is NetworkResource.Error) {
                    // trySend does not suspend, and its result is ignored. An error only clears
                    // isLoading and leaves isSuccess as it was.
                    _eventChannel.trySend(BaseUIEvent.Error(resource.message))
                    _changeUsernameState.update { state ->
                        state.copy(
                            isLoading = false
                        )
                    }
                } else if (resource is NetworkResource.Success) {
                    _eventChannel.trySend(BaseUIEvent.Success)
                    _changeUsernameState.update { state ->
                        state.copy(
                            isLoading = false,
                            isSuccess = true
                        )
                    }
                } else if (resource is NetworkResource.Loading) {
                    // isLoading stays true until a Success or Error result arrives.
                    _changeUsernameState.update { state ->
                        state.copy(isLoading = true)
                    }
                }
            }
        }
    }

    /**
     * A null username is checked as an empty string. The error flag and message are written into
     * state so the UI can show them, with "" when the use case gives no message.
     */
    private fun isFormValid(): Boolean {
        val usernameResult = usernameUseCase.execute(_changeUsernameState.value.username ?: "")
        _changeUsernameState.update { state ->
            state.copy(
                usernameHasError = !usernameResult.successful,
                usernameErrorMessage = usernameResult.errorMessage ?: "",
            )
        }
        return usernameResult.successful
    }

    fun onFormEvent(event: ChangeUsernameFormEvent) {
        when (event) {
            is ChangeUsernameFormEvent.UsernameChange -> {
                _changeUsernameState.update { state ->
                    state.copy(username = event.value)
                }
            }

            is ChangeUsernameFormEvent.SubmitChangeUsernameForm -> {
                // When validation fails, only the error fields change and no request starts.
                if (isFormValid()) {
                    handleUpdateChangeUsername()
                }
            }

            is ChangeUsernameFormEvent.LogoutUserState -> {
                // Both clears run in order in one coroutine, so user data is cleared only after
                // the auth store clear returns.
                viewModelScope.launch {
                    authDataStore.clearAuthDataStore()
                    userDataStore.clearUser()
                }
            }
        }
    }
}
