/*
 * Copies each user emitted by UserDataStore into a read-only StateFlow of ServiceContainerState.
 * Collection starts as soon as the view model is built and runs in viewModelScope, so it stops
 * when the view model is cleared.
 */
package com.beltetro.components.container

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.beltetro.shared.interfaces.UserDataStore
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

@HiltViewModel
class ServiceContainerViewModel
    @Inject
    constructor(
        private val userDataStore: UserDataStore,
    ) : ViewModel() {
        private val _state = MutableStateFlow(ServiceContainerState())
        val state = _state.asStateFlow()

        init {
            viewModelScope.launch {
                // collectLatest cancels an unfinished handler when a newer user arrives, and copy
                // replaces only the user field.
                userDataStore.getObservableUserDetails().collectLatest { user ->
                    _state.update {
                        it.copy(user = user)
                    }
                }
            }
        }
    }
