/*
 * Builds the web address for the household registration screen from the user's stored e-mail and
 * exposes it, with a service title, through one state flow. On creation the init block reads the
 * user details once, reports a failed read through the base class's event channel, and then writes
 * the address and the load flag. After that, onAction is the only writer, and it changes just the
 * title.
 */
package com.beltetro.features.household_registration.presentation

import android.net.Uri
import androidx.lifecycle.viewModelScope
import com.beltetro.shared.base.BaseUIEvent
import com.beltetro.shared.base.BaseViewModel
import com.beltetro.shared.interfaces.EncryptionHelper
import com.beltetro.shared.interfaces.UserDataStore
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

@HiltViewModel
class HouseholdRegistrationViewModel @Inject constructor(
    private val userDataStore: UserDataStore,
    private val encryptionHelper: EncryptionHelper
) : BaseViewModel() {

    /**
     * Only this class writes the mutable flow; the screen reads the read-only view declared below
     * it.
     */
    private val _householdRegistrationState = MutableStateFlow(HouseholdRegistrationState())
    val householdRegistrationState: StateFlow<HouseholdRegistrationState> = _householdRegistrationState.asStateFlow()

    init {
        viewModelScope.launch {
            // Stays empty on failure; null when the user or the e-mail is missing. The stored
            // e-mail is already encrypted, so it is sent as stored.
            var userId: String? = ""
            try {
                userId = userDataStore.getUserDetails()?.email
            } catch (e: Exception) {
                _eventChannel.send(BaseUIEvent.Error(e.message))
            }
            val url = Uri.Builder()
                .scheme("https")
                .authority(
                    "https://portal.example".replace("https://", "")
                )
                .path("/community-residency/household-information")
                .appendQueryParameter("userId", userId)
                .build()
                .toString()
            // isUrlLoad becomes true on every path, including after a failed read.
            _householdRegistrationState.update { it.copy(
                url = url,
                isUrlLoad = true
            ) }
        }
    }

    fun onAction(action: HouseholdRegistrationAction) {
        when (action) {
            is HouseholdRegistrationAction.OnChangeServiceTitle -> {
                // update applies the copy atomically, so a title change made while init is writing
                // the address does not overwrite the url.
                _householdRegistrationState.update { it.copy(
                    serviceTitle = action.value
                ) }
            }
        }
    }
}
