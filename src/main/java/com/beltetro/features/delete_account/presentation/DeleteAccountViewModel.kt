/*
 * Deletes the account or cancels a pending deletion, and shows the result through a state flow and
 * one-off events. Both actions set isLoading, call the repository, and on success flip
 * hasDeactivationRequest on the stored user. The user is then re-read from the store into uiState.
 * Errors clear isLoading and send an Error event with the repository message.
 */
package com.beltetro.features.delete_account.presentation

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.beltetro.core.util.Result
import com.beltetro.features.delete_account.domain.repository.DeleteAccountRepository
import com.beltetro.shared.base.BaseUIEvent
import com.beltetro.shared.interfaces.UserDataStore
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

@HiltViewModel
class DeleteAccountViewModel @Inject constructor(
    private val repository: DeleteAccountRepository,
    private val userDataStore: UserDataStore,
) : ViewModel() {
    /**
     * Holds the user and isLoading; the init job and both action jobs write it through update.
     */
    private val _uiState = MutableStateFlow(DeleteAccountState())
    val uiState = _uiState.asStateFlow()

    /**
     * Buffered so trySend keeps an event until a collector is waiting.
     * receiveAsFlow hands each event to one collector only.
     */
    private val _uiEvent = Channel<BaseUIEvent>(Channel.BUFFERED)
    val uiEvent = _uiEvent.receiveAsFlow()

    /**
     * Until getUserDetails returns, uiState keeps the default DeleteAccountState.
     */
    init {
        viewModelScope.launch {
            _uiState.update {
                it.copy(user = userDataStore.getUserDetails())
            }
        }
    }

    /**
     * Each call starts its own coroutine in viewModelScope.
     */
    fun onAction(action: DeleteAccountAction) {
        when (action) {
            is DeleteAccountAction.OnDeleteAccount -> deleteAccount()
            is DeleteAccountAction.OnCancelDeleteAccount -> cancelDeleteAccount()
        }
    }

    private fun cancelDeleteAccount() {
        viewModelScope.launch {
            _uiState.update {
                it.copy(isLoading = true)
            }

            // isLoading stays true while this suspends; both branches below set it back to false.
            val result = repository.cancelDeleteAccount()
            when (result) {
                is Result.Success -> {
                    val user = userDataStore.getUserDetails()
                    // With no stored user, nothing is saved, and the state's user becomes whatever
                    // the next read returns.
                    user?.let { userDataStore.saveUserDetails(user.copy(hasDeactivationRequest = false)) }
                    _uiState.update {
                        // Re-reading the store rather than using the copy keeps uiState equal to
                        // what was persisted.
                        it.copy(isLoading = false, user = userDataStore.getUserDetails())
                    }
                    _uiEvent.trySend(BaseUIEvent.Success)
                }

                is Result.Error -> {
                    _uiState.update { it.copy(isLoading = false) }
                    // The result of trySend is not checked, so a send that fails is dropped
                    // without notice.
                    _uiEvent.trySend(BaseUIEvent.Error(result.message))
                }
            }
        }
    }

    private fun deleteAccount() {
        viewModelScope.launch {
            _uiState.update {
                it.copy(isLoading = true)
            }

            val result = repository.deleteAccount()
            when (result) {
                is Result.Success -> {
                    val user = userDataStore.getUserDetails()
                    // Setting the flag true here is the reverse of cancelDeleteAccount, which sets
                    // it false.
                    user?.let { userDataStore.saveUserDetails(user.copy(hasDeactivationRequest = true)) }
                    // Success sends no event; the change is visible only through user.hasDeactivationRequest
                    // in uiState.
                    _uiState.update {
                        it.copy(isLoading = false, user = userDataStore.getUserDetails())
                    }
                }

                is Result.Error -> {
                    _uiState.update { it.copy(isLoading = false) }
                    _uiEvent.trySend(BaseUIEvent.Error(result.message))
                }
            }
        }
    }
}
