/*
 * Drives the services screen: onAction routes OnFetchForms to fetchForms, which loads the stored
 * user, picks the active property unit and builds a forms request from user fields, values passed
 * through encryptionHelper.decrypt and the access token. It then collects the use case's results.
 * Each step and each emission rewrites the ServicesState held in _uiState, which the UI reads
 * through uiState.
 */
package com.beltetro.features.services.presentation

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.beltetro.core.resource.NetworkResource
import com.beltetro.features.fetch_forms.domain.model.FetchFormsRequest
import com.beltetro.features.fetch_forms.domain.model.FetchFormsResponse
import com.beltetro.features.fetch_forms.domain.use_case.FetchFormsUseCase
import com.beltetro.shared.enums.ResidentType
import com.beltetro.shared.interfaces.AuthDataStore
import com.beltetro.shared.interfaces.EncryptionHelper
import com.beltetro.shared.interfaces.UserDataStore
import com.beltetro.shared.models.PropertyUnit
import com.beltetro.shared.models.User

import dagger.hilt.android.lifecycle.HiltViewModel

import javax.inject.Inject

import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

@HiltViewModel
class ServicesViewModel @Inject constructor(
    private val userDataStore: UserDataStore,
    private val authDataStore: AuthDataStore,
    private val fetchFormsUseCase: FetchFormsUseCase,
    private val encryptionHelper: EncryptionHelper
): ViewModel() {

    /**
     * Only this class writes the state, and update applies each copy atomically against concurrent
     * writers.
     */
    private val _uiState: MutableStateFlow<ServicesState> = MutableStateFlow(
        ServicesState()
    )
    val uiState: StateFlow<ServicesState> = _uiState.asStateFlow()

    fun onAction(action: ServicesAction) {
        when(action) {

            ServicesAction.OnFetchForms -> fetchForms()
        }
    }

    /**
     * Each call launches a separate coroutine in viewModelScope, so it is cancelled when the
     * ViewModel is cleared; the returned Job is not kept here.
     */
    private fun fetchForms(): Job = viewModelScope.launch {
        val user: User = userDataStore.getUserDetails()

        // The user is published before the request starts, so the screen can show it even if the
        // fetch later fails.
        _uiState.update { it.copy(
            isLoading = false,
            user = user
        ) }

        // If no unit or several units match, the first unit is used; no unit is used when the user
        // has no units.
        val propertyUnits: List<PropertyUnit> = user.propertyUnits
        // The active unit is the single one matching the user's decrypted unit and building
        val activePropertyUnit: PropertyUnit? = propertyUnits.singleOrNull {
            // Matching ignores case on both name and building. With units A/B1 and C/B1, and the
            // user's values decrypting to c and b1, C/B1 is chosen; with no match it falls back to
            // A/B1. A null user.unit is compared with null and so matches no unit that has a name.
            it.unitName.equals(
                other = user.unit?.let { unit ->
                    encryptionHelper.decrypt(unit)
                },
                ignoreCase = true
            ) && it.building.equals(
                other = user.building?.let { building ->
                    encryptionHelper.decrypt(building)
                },
                ignoreCase = true
            )
        } ?: propertyUnits.firstOrNull()

        // Missing optional user fields are sent as empty strings, and the building code is
        // decrypted then uppercased, so b12 becomes B12.
        fetchFormsUseCase.execute(
            FetchFormsRequest(
                buildingCode = user.building?.let { encryptionHelper.decrypt(it) }?.uppercase() ?: "",
                token = authDataStore.getAccessToken().toString(),
                unit = activePropertyUnit?.unitName.orEmpty(),
                residentType = user.residentType?.let { ResidentType.getType(it) } ?: "",
                userType = user.userType ?: "",
                propertyCode = user.propertyCode ?: "",
                emailAddress = user.email ?: ""

            )
        ).collect { result ->

            when(result) {

                is NetworkResource.Loading -> _uiState.update { it.copy(
                    isLoading = true
                ) }
                is NetworkResource.SuccessWithResult<FetchFormsResponse> -> _uiState.update { it.copy(
                    isLoading = false,
                    activeUnit = propertyUnits.singleOrNull {
                        // The same selection is repeated here, so activeUnit is published only
                        // after a successful fetch; on Error it keeps its earlier value and only
                        // the loading flag is cleared.
                        it.unitName.equals(
                            other = user.unit?.let { unit ->
                                encryptionHelper.decrypt(unit)
                            },
                            ignoreCase = true
                        ) && it.building.equals(
                            other = user.building?.let { building ->
                                encryptionHelper.decrypt(building)
                            },
                            ignoreCase = true
                        )
                    } ?: propertyUnits.firstOrNull()
                ) }
                is NetworkResource.Error -> _uiState.update { it.copy(
                    isLoading = false
                ) }
            }
        }
    }
}
