/*
 * Builds the community page's web address from stored user details and exposes it, with the chosen
 * service title, as observable state. On creation, a coroutine reads the email and the property
 * code and sends an error event if a read throws. It then assembles the https URL and marks it
 * loaded. Screen actions go through onAction, which replaces the title in the same state.
 */
package com.beltetro.features.community.presentation

import android.net.Uri
import androidx.lifecycle.viewModelScope
import com.beltetro.features.pet_registration.presentation.CommunityState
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
class CommunityViewModel @Inject constructor(
    private val userDataStore: UserDataStore,
    private val encryptionHelper: EncryptionHelper
): BaseViewModel() {

    /**
     * Only this class writes the state, while the screen observes the read-only view below.
     */
    private val _communityState = MutableStateFlow(CommunityState())
    val communityState: StateFlow<CommunityState> = _communityState.asStateFlow()

    init {
        viewModelScope.launch {
            // The stored email is already encrypted, so it goes into the query string as stored.
            // If reading fails, an error event is sent and an empty string is used instead.
            val email = try {
                userDataStore.getUserDetails()?.email
            } catch (e: Exception){
                _eventChannel.send(
                    BaseUIEvent.Error(e.message)
                )
                ""
            }

            // The details are read a second time rather than reused, so if both reads throw, two
            // error events are sent.
            val propertyCode = try {
                userDataStore.getUserDetails()?.propertyCode
            } catch (e: Exception){
                _eventChannel.send(
                    BaseUIEvent.Error(e.message)
                )
                ""
            }

            val url = Uri.Builder()
                .scheme("https")
                .authority("https://portal.example".replace("https://", ""))
                .path("/community/$propertyCode")
                .appendQueryParameter("userId", email)
                .build()
                .toString()

            // isUrlLoad becomes true even after a failed read, so the screen always gets a URL.
            _communityState.update {
                it.copy(
                    url = url,
                    isUrlLoad = true
                )
            }
        }
    }

    fun onAction(action: CommunityAction){
        when(action){
            is CommunityAction.OnChangeServiceTitle -> {
                // update retries its copy atomically, so a title change racing with the init
                // update does not overwrite the URL.
                _communityState.update {
                    it.copy(
                        serviceTitle = action.value
                    )
                }
            }
        }
    }

}
