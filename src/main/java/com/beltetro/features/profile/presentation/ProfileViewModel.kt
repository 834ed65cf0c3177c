/*
 * Drives the profile screen. The screen sends ProfileScreenAction values to onAction, each action
 * starts a coroutine in viewModelScope, and results go out as ProfileScreenState through uiState
 * and as one-off messages through uiEvent. Network steps share one pattern: isLoading goes true
 * while a call runs and false on an error, and the message is sent as an event. Several fields are
 * internal so that ProfileUnitsMapper, ProfileUnitsUserEnricher and FetchFormsResultHandler, which
 * receive this view model, can use its helpers and write _uiState and _uiEvent.
 */
package com.beltetro.features.profile.presentation

import android.net.Uri
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.beltetro.core.resource.NetworkResource
import com.beltetro.features.fetch_forms.domain.model.FetchFormsRequest
import com.beltetro.features.fetch_forms.domain.use_case.FetchFormsUseCase
import com.beltetro.features.profile.domain.model.ProfileUnit
import com.beltetro.features.profile.domain.model.SwitchUnitRequest
import com.beltetro.features.profile.domain.repository.ProfileRepository
import com.beltetro.features.profile.domain.use_case.SwitchUnitUseCase
import com.beltetro.features.profile.domain.use_case.UpdateProfileUrlUseCase
import com.beltetro.features.upload.domain.use_case.UploadSingleFileUseCase
import com.beltetro.shared.enums.ResidentType
import com.beltetro.shared.interfaces.AuthDataStore
import com.beltetro.shared.interfaces.EncryptionHelper
import com.beltetro.shared.interfaces.QRCodeHelper
import com.beltetro.shared.interfaces.UserDataStore
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/**
 * Holds the profile screen: the user's units (each with its electronic-ID QR and C-Res progress),
 * the active unit, the profile photo and the biometrics flag. The unit list is built by
 * ProfileUnitsMapper and published by ProfileUnitsUserEnricher; C-Res form results go through
 * FetchFormsResultHandler.
 */
@HiltViewModel
class ProfileViewModel @Inject constructor(
    internal val userDataStoreHelper: UserDataStore,
    private val authDataStoreHelper: AuthDataStore,
    internal val qrCodeHelper: QRCodeHelper,
    internal val encryptionHelper: EncryptionHelper,
    internal val repository: ProfileRepository,
    private val switchUnitUseCase: SwitchUnitUseCase,
    private val uploadSingleFileUseCase: UploadSingleFileUseCase,
    private val updateProfileUrlUseCase: UpdateProfileUrlUseCase,
    private val gson: Gson,
    private val fetchFormsUseCase: FetchFormsUseCase,
) : ViewModel() {

    /**
     * Internal, not private, so the helper classes given this view model can change the state;
     * every change goes through update, so coroutines writing at the same time don't overwrite
     * each other's fields.
     */
    internal val _uiState = MutableStateFlow(ProfileScreenState())
    val uiState: StateFlow<ProfileScreenState> = _uiState.asStateFlow()

    /**
     * One-off events. The buffer lets tryEmit succeed while the screen is collecting; an event
     * sent while nothing collects is dropped.
     */
    internal val _uiEvent = MutableSharedFlow<ProfileScreenEvent>(extraBufferCapacity = 10)
    /**
     * asSharedFlow hides tryEmit from the screen; there is no replay, so a collector that starts
     * later never sees earlier events.
     */
    val uiEvent: Flow<ProfileScreenEvent> = _uiEvent.asSharedFlow()

    /**
     * Single entry point for the screen; each branch only launches a coroutine and returns at
     * once, so calls from the UI never wait on storage or network.
     */
    fun onAction(action: ProfileScreenAction) {
        when (action) {
            ProfileScreenAction.OnGetProfileUnits -> getProfileUnits()
            ProfileScreenAction.OnCheckUserHasDeactivationRequest -> checkUserHasDeactivationRequest()
            ProfileScreenAction.OnLogout -> logout()
            is ProfileScreenAction.OnEnableBiometrics -> enableBiometrics(action.enabled)
            is ProfileScreenAction.OnFetchForms -> fetchForms(action.request)
            is ProfileScreenAction.OnUploadProfilePhoto -> uploadProfilePhoto(action.uri)
            is ProfileScreenAction.OnSwitchUnit -> switchUnit(action.currentUnits, action.selectedUnit)
        }
    }

    /**
     * Loads the unit list, builds each unit's QR payload from the stored (encrypted) user details,
     * then publishes the units together with the decrypted user.
     */
    private fun getProfileUnits() {
        viewModelScope.launch {
            // This function clears isLoading only on its failure paths; on success it leaves that
            // to the mapper and enricher calls below.
            _uiState.update { it.copy(isLoading = true) }
            try {
                val user = userDataStoreHelper.getUserDetails()
                // Each name part is decrypted on its own, and a missing part becomes empty, so a
                // user with only a first name gets that name followed by one space.
                val fullName = listOf(user.firstName, user.lastName)
                    .map { value -> value?.let { encryptionHelper.decrypt(it) }.orEmpty() }
                    .joinToString(" ")
                val response = repository.getUnitList()
                // A non-2xx reply stops here with the HTTP status message, and the mapper is never
                // called.
                if (!response.isSuccessful) {
                    _uiState.update { it.copy(isLoading = false) }
                    _uiEvent.tryEmit(ProfileScreenEvent.ShowErrorMessage(response.message()))
                    return@launch
                }
                // The joined name is encrypted again before it goes to the mapper; each list the
                // mapper's flow emits is handed to the enricher in turn.
                ProfileUnitsMapper(
                    viewModel = this@ProfileViewModel,
                    email = user.email.orEmpty(),
                    encryptedFullName = encryptionHelper.encrypt(fullName),
                    profilePhoto = user.profilePhoto,
                )(response).collect { units ->
                    ProfileUnitsUserEnricher(this@ProfileViewModel)(units)
                }
            } catch (e: Exception) {
                // Any exception from the store, decryption or network ends loading and shows its
                // message, which may be null.
                _uiState.update { it.copy(isLoading = false) }
                _uiEvent.tryEmit(ProfileScreenEvent.ShowErrorMessage(e.message))
            }
        }
    }

    /**
     * Re-reads the stored deactivation flag, which the delete-account screen may have changed.
     */
    private fun checkUserHasDeactivationRequest() {
        viewModelScope.launch {
            // Only the flag is copied into the current user; if no user has been loaded yet, user
            // stays null and the flag is dropped.
            val hasDeactivationRequest = userDataStoreHelper.getUserDetails().hasDeactivationRequest
            _uiState.update {
                it.copy(user = it.user?.copy(hasDeactivationRequest = hasDeactivationRequest))
            }
        }
    }

    private fun logout() {
        viewModelScope.launch {
            // Auth data is cleared before the user data; no state or event is emitted here.
            authDataStoreHelper.clearAuthDataStore()
            userDataStoreHelper.clearUser()
        }
    }

    private fun enableBiometrics(enabled: Boolean) {
        viewModelScope.launch {
            // The stored copy is written before the screen state, so if the write throws, the
            // switch shown on screen keeps its old value.
            userDataStoreHelper.saveUserDetails(
                userDataStoreHelper.getUserDetails().copy(isBiometricsEnabled = enabled)
            )
            _uiState.update { it.copy(user = it.user?.copy(isBiometricsEnabled = enabled)) }
        }
    }

    /**
     * The screen fills the unit's C-Res fields; the access token and the stored e-mail are added
     * here.
     */
    private fun fetchForms(request: FetchFormsRequest) {
        viewModelScope.launch {
            // Any token or e-mail already in the request is replaced; a missing token or e-mail
            // becomes an empty string instead of failing.
            val formsRequest = request.copy(
                token = authDataStoreHelper.getAccessToken().orEmpty(),
                emailAddress = userDataStoreHelper.getUserDetails().email.orEmpty()
            )
            // Every resource the use case emits, loading states included, is passed to
            // FetchFormsResultHandler.
            fetchFormsUseCase.execute(formsRequest).collect { resource ->
                FetchFormsResultHandler(this@ProfileViewModel)(resource)
            }
        }
    }

    /**
     * Uploads the picked image, then saves its URL as the user's profile photo on the server and
     * in the stored user.
     */
    private fun uploadProfilePhoto(uri: Uri) {
        viewModelScope.launch {
            // The profile update is collected inside the Success branch, so the upload flow waits
            // for it before handling any further emission.
            uploadSingleFileUseCase.execute(uri).collect { upload ->
                when (upload) {
                    is NetworkResource.Loading -> _uiState.update { it.copy(isLoading = true) }
                    is NetworkResource.Success -> {
                        // A success without a URL still goes on, with an empty string as the photo
                        // URL.
                        val url = upload.data?.url.orEmpty()
                        // Builds the JSON body {"profile_photo": url} with the injected Gson.
                        val body = gson.toJsonTree(mapOf("profile_photo" to url)).asJsonObject
                        updateProfileUrlUseCase.execute(body).collect { update ->
                            onProfileUrlUpdated(update, url)
                        }
                    }
                    is NetworkResource.DataError -> {
                        _uiState.update { it.copy(isLoading = false) }
                        _uiEvent.tryEmit(ProfileScreenEvent.ShowErrorMessage(upload.message))
                    }
                    else -> {}
                }
            }
        }
    }

    /**
     * Suspends because it reads and writes the data store; it runs inside the collector of the
     * update flow.
     */
    private suspend fun onProfileUrlUpdated(resource: NetworkResource<JsonObject>, url: String) {
        when (resource) {
            is NetworkResource.Success -> {
                // The store is updated before the screen state, so a later getUserDetails already
                // returns the new photo.
                userDataStoreHelper.saveUserDetails(
                    userDataStoreHelper.getUserDetails().copy(profilePhoto = url)
                )
                _uiState.update { it.copy(isLoading = false, user = it.user?.copy(profilePhoto = url)) }
                _uiEvent.tryEmit(ProfileScreenEvent.ShowSuccessMessage("Profile photo updated"))
            }
            is NetworkResource.DataError -> {
                // The file upload has already succeeded here; only the saved photo URL stays
                // unchanged.
                _uiState.update { it.copy(isLoading = false) }
                _uiEvent.tryEmit(ProfileScreenEvent.ShowErrorMessage(resource.message))
            }
            else -> {}
        }
    }

    /**
     * Makes selectedUnit the user's active unit on the server, stores it in the forms the login
     * stores (property name, building and unit encrypted; property and unit codes plain) and
     * publishes the same units again with the new user.
     */
    private fun switchUnit(currentUnits: List<ProfileUnit>, selectedUnit: ProfileUnit) {
        viewModelScope.launch {
            // residentType is converted with ResidentType.getType and falls back to the raw value
            // when that gives null; a unit without a resident type sends an empty string.
            val request = SwitchUnitRequest(
                building = selectedUnit.building.orEmpty(),
                property = selectedUnit.property?.code.orEmpty(),
                residentType = selectedUnit.residentType?.let { ResidentType.getType(it) }
                    ?: selectedUnit.residentType.orEmpty(),
                unit = selectedUnit.unitName.orEmpty()
            )
            try {
                // Loading keeps the spinner on; only DataError and exceptions turn it off here,
                // and Success hands the result to the enricher.
                switchUnitUseCase.execute(request).collect { resource ->
                    when (resource) {
                        is NetworkResource.Loading -> _uiState.update { it.copy(isLoading = true) }
                        is NetworkResource.Success -> {
                            // Read again inside Success, so the write starts from the latest
                            // stored user. selectedUnit.unit is decrypted into unitCode, and a
                            // null unit stores a null code.
                            val user = userDataStoreHelper.getUserDetails()
                            userDataStoreHelper.saveUserDetails(
                                user.copy(
                                    building = encryptionHelper.encrypt(request.building),
                                    unit = encryptionHelper.encrypt(request.unit),
                                    unitCode = selectedUnit.unit?.let { encryptionHelper.decrypt(it) },
                                    property = encryptionHelper.encrypt(selectedUnit.property?.name.orEmpty()),
                                    propertyCode = request.property,
                                    residentType = selectedUnit.residentType,
                                    userType = selectedUnit.userType
                                )
                            )
                            // The unit list is not fetched again; the list the screen passed in is
                            // published again against the updated stored user.
                            ProfileUnitsUserEnricher(this@ProfileViewModel)(currentUnits)
                        }
                        is NetworkResource.DataError -> {
                            _uiState.update { it.copy(isLoading = false) }
                            _uiEvent.tryEmit(ProfileScreenEvent.ShowErrorMessage(resource.message))
                        }
                        else -> {}
                    }
                }
            } catch (e: Exception) {
                // The request is built outside the try, so only failures while running or
                // collecting the switch flow end up here.
                _uiState.update { it.copy(isLoading = false) }
                _uiEvent.tryEmit(ProfileScreenEvent.ShowErrorMessage(e.message))
            }
        }
    }
}
