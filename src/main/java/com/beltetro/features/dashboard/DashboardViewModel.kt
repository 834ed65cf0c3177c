/*
 * Handles dashboard events: on logout it clears the stored auth data and then the stored user,
 * inside a coroutine tied to the view model's lifetime.
 */
package com.beltetro.features.dashboard

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.beltetro.shared.interfaces.AuthDataStore
import com.beltetro.shared.interfaces.UserDataStore
import javax.inject.Inject
import kotlinx.coroutines.launch
import dagger.hilt.android.lifecycle.HiltViewModel

@HiltViewModel
class DashboardViewModel @Inject constructor(
  private val authDataStore: AuthDataStore,
  private val userDataStore: UserDataStore,
) : ViewModel() {

  fun onEvent(event: DashboardEvent) {
    when (event) {
      // The user is cleared only after the auth clear returns, and both are cancelled if the view
      // model is cleared first.
      DashboardEvent.Logout -> viewModelScope.launch {
        authDataStore.clearAuthDataStore()
        userDataStore.clearUser()
      }
    }
  }
}
