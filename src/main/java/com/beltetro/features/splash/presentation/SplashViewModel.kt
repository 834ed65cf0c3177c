/*
 * Decides where the splash screen leads. OnCheckAppVersion starts a coroutine that checks the
 * session, then checks the app version through the repository. After a fixed wait it sends one
 * SplashEvent. Events pass through a channel read as a flow, so each one reaches a single
 * collector once.
 */
package com.beltetro.features.splash.presentation

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.beltetro.core.util.DataError
import com.beltetro.core.util.Result
import com.beltetro.features.splash.domain.model.CheckVersionRequest
import com.beltetro.features.splash.domain.repository.SplashRepository
import com.beltetro.shared.interfaces.SessionHelper
import com.beltetro.shared.interfaces.UserDataStore
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch

@HiltViewModel
class SplashViewModel @Inject constructor(
    private val sessionHelper: SessionHelper,
    private val userDataStoreHelper: UserDataStore,
    private val repository: SplashRepository,
) : ViewModel() {

    /**
     * Channel() is a rendezvous channel, so trySend succeeds only while a collector is waiting to
     * receive; an event sent with no active collector is not kept.
     */
    private val _uiEvent: Channel<SplashEvent> = Channel()
    val uiEvent: Flow<SplashEvent> = _uiEvent.receiveAsFlow()

    fun onAction(action: SplashAction) {
        when (action) {
            is SplashAction.OnCheckAppVersion -> {
                checkAppVersion()
            }
        }
    }

    private fun checkAppVersion(): Job = viewModelScope.launch {
        // Checking session first
        if (sessionHelper.isSessionExpired()) {
            // An expired session clears the stored user and skips the version check entirely; the
            // resulting error carries true.
            userDataStoreHelper.clearUser()
            delay(3000)
            _uiEvent.trySend(SplashEvent.Error(true))
            return@launch
        } else {
            val response = repository.checkAppVersion(CheckVersionRequest())
            when (response) {
                is Result.Error -> {
                    // show error
                    response.error as DataError.Network
                    delay(2000)
                    // Any repository error ends in Error(false), which lets the root tell this
                    // case apart from an expired session.
                    _uiEvent.trySend(SplashEvent.Error(false))
                    return@launch
                }

                is Result.Success -> {
                    delay(2000)
                    _uiEvent.trySend(SplashEvent.Success)
                }
            }
        }
    }


}
