package com.beltetro.features.pet_registration.presentation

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

/**
 * Builds the pet-ownership page URL once, keyed by the encrypted email of the stored user.
 */
@HiltViewModel
class PetRegistrationViewModel @Inject constructor(
    private val userDataStore: UserDataStore,
    private val encryptionHelper: EncryptionHelper,
) : BaseViewModel() {

    private val _petRegistrationState = MutableStateFlow(PetRegistrationState())
    val petRegistrationState: StateFlow<PetRegistrationState> = _petRegistrationState.asStateFlow()

    init {
        viewModelScope.launch {
            // The stored email is already encrypted and is sent as stored. userId is null when
            // there is no user or email; a failure raises an error event and falls back to an
            // empty string.
            val userId = try {
                val user = userDataStore.getUserDetails()
                user?.email
            } catch (e: Exception) {
                _eventChannel.send(BaseUIEvent.Error(e.message))
                ""
            }

            val url = Uri.Builder()
                .scheme("https")
                .authority("https://portal.example".replace("https://", ""))
                .path("/community-residency/pet-ownership")
                .appendQueryParameter("userId", userId)
                .build()
                .toString()

            // isUrlLoad is set only here, together with the URL, so observers never see it
            // without one.
            _petRegistrationState.update { it.copy(url = url, isUrlLoad = true) }
        }
    }

    fun onAction(action: PetRegistrationAction) {
        when (action) {
            is PetRegistrationAction.OnChangeServiceTitle -> {
                _petRegistrationState.update { it.copy(serviceTitle = action.value) }
            }
        }
    }
}
