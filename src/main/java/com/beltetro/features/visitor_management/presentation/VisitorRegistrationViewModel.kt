package com.beltetro.features.visitor_management.presentation

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.beltetro.core.resource.NetworkResource
import com.beltetro.features.visitor_management.domain.model.AddVehicleRequest
import com.beltetro.features.visitor_management.domain.model.AddVisitRequest
import com.beltetro.features.visitor_management.domain.model.AddVisitorRequest
import com.beltetro.features.visitor_management.domain.model.EditVehicleRequest
import com.beltetro.features.visitor_management.domain.model.EditVisitorRequest
import com.beltetro.features.visitor_management.domain.model.PendingVisitorRequest
import com.beltetro.features.visitor_management.domain.model.Relationship
import com.beltetro.features.visitor_management.domain.model.RespondToWalkInRequest
import com.beltetro.features.visitor_management.domain.model.VehicleListRequest
import com.beltetro.features.visitor_management.domain.model.VisitorHistory
import com.beltetro.features.visitor_management.domain.model.VisitorListRequest
import com.beltetro.features.visitor_management.domain.use_case.AddVehicleUseCase
import com.beltetro.features.visitor_management.domain.use_case.AddVisitUseCase
import com.beltetro.features.visitor_management.domain.use_case.AddVisitorUseCase
import com.beltetro.features.visitor_management.domain.use_case.CancelVisitUseCase
import com.beltetro.features.visitor_management.domain.use_case.DeleteVehicleUseCase
import com.beltetro.features.visitor_management.domain.use_case.EditVehicleUseCase
import com.beltetro.features.visitor_management.domain.use_case.EditVisitorUseCase
import com.beltetro.features.visitor_management.domain.use_case.GetExpectedVisitorsUseCase
import com.beltetro.features.visitor_management.domain.use_case.GetPendingVisitorsUseCase
import com.beltetro.features.visitor_management.domain.use_case.GetPurposeOfVisitListUseCase
import com.beltetro.features.visitor_management.domain.use_case.GetRelationToResidentListUseCase
import com.beltetro.features.visitor_management.domain.use_case.GetVehiclesUseCase
import com.beltetro.features.visitor_management.domain.use_case.GetVisitDetailsUseCase
import com.beltetro.features.visitor_management.domain.use_case.GetVisitorHistoryUseCase
import com.beltetro.features.visitor_management.domain.use_case.RespondToWalkInUseCase
import com.beltetro.shared.interfaces.EncryptionHelper
import com.beltetro.shared.interfaces.QRCodeHelper
import com.beltetro.shared.interfaces.UserDataStore
import com.beltetro.shared.use_case.MobileNumberValidationUseCase
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/**
 * This ViewModel holds one state for visitor lists, vehicles, visit scheduling and filters.
 * Screens send every change through onAction, and one-off effects arrive on uiEvent.
 */
@HiltViewModel
class VisitorRegistrationViewModel @Inject constructor(
    private val userDataStore: UserDataStore,
    private val encryptionHelper: EncryptionHelper,
    private val getExpectedVisitorsUseCase: GetExpectedVisitorsUseCase,
    private val getPendingVisitorsUseCase: GetPendingVisitorsUseCase,
    private val getVehiclesUseCase: GetVehiclesUseCase,
    private val getRelationToResidentListUseCase: GetRelationToResidentListUseCase,
    private val deleteVehicleUseCase: DeleteVehicleUseCase,
    private val addVehicleUseCase: AddVehicleUseCase,
    private val editVehicleUseCase: EditVehicleUseCase,
    private val getVisitorHistoryUseCase: GetVisitorHistoryUseCase,
    private val addVisitorUseCase: AddVisitorUseCase,
    private val editVisitorUseCase: EditVisitorUseCase,
    private val getPurposeOfVisitListUseCase: GetPurposeOfVisitListUseCase,
    private val mobileNumberValidationUseCase: MobileNumberValidationUseCase,
    private val addVisitUseCase: AddVisitUseCase,
    private val getVisitDetailsUseCase: GetVisitDetailsUseCase,
    private val qrCodeHelper: QRCodeHelper,
    private val cancelVisitUseCase: CancelVisitUseCase,
    private val respondToWalkInVisitUseCase: RespondToWalkInUseCase
) : ViewModel() {
    private val _uiState = MutableStateFlow(VisitorRegistrationState())
    val uiState = _uiState.asStateFlow()

    /**
     * A Channel with default capacity is rendezvous: send suspends until the screen collects the
     * event. receiveAsFlow hands each event to one collector only, so navigation and snackbars are
     * not replayed.
     */
    private val _uiEvent = Channel<VisitorRegistrationScreenEvent>()
    val uiEvent = _uiEvent.receiveAsFlow()

    /**
     * Each job is kept so the next search of the same kind can cancel it; only searches are
     * tracked here.
     */
    private var searchVisitsJob: Job? = null
    private var searchVehicleJob: Job? = null
    private var searchVisitorsJob: Job? = null

    /**
     * Stored property, unit and building are decrypted for display; null fields stay null instead
     * of being passed to decrypt.
     */
    init {
        viewModelScope.launch {
            val userDetail = userDataStore.getUserDetails()
            val propertyUnitList = userDataStore.getUserDetails()?.propertyUnits.orEmpty()
            _uiState.update {
                val decryptedUserDetail = userDetail?.copy(
                    property = userDetail.property?.let { property -> encryptionHelper.decrypt(property) },
                    unit = userDetail.unit?.let { unit -> encryptionHelper.decrypt(unit) },
                    building = userDetail.building?.let { building -> encryptionHelper.decrypt(building) }
                )
                it.copy(
                    user = decryptedUserDetail,
                    // The unit matching the user's own unit and building if exactly one matches, else the first one
                    selectedPropertyUnit = propertyUnitList.singleOrNull { propertyUnit ->
                        propertyUnit.unitName.equals(encryptionHelper.decrypt(userDataStore.getUserDetails()?.unit.toString()), ignoreCase = true) &&
                            propertyUnit.building.equals(encryptionHelper.decrypt(userDataStore.getUserDetails()?.building.toString()), ignoreCase = true)
                    } ?: propertyUnitList.firstOrNull()
                )
            }
        }
    }

    fun onAction(action: VisitorRegistrationScreenAction) {
        when (action) {
            is VisitorRegistrationScreenAction.OnGetExpectedVisitors -> {
                getExpectedVisitors(action.request)
            }

            is VisitorRegistrationScreenAction.OnGetPendingVisitors -> {
                getPendingVisitors(action.request)
            }

            is VisitorRegistrationScreenAction.OnGetVisitors -> {
                getVisitorHistory(false, action.request)
            }

            is VisitorRegistrationScreenAction.OnGetVehicles -> {
                getVehicles(false, action.request)
            }

            is VisitorRegistrationScreenAction.OnDeleteVehicle -> {
                deleteVehicle(action.vehicleId)
            }

            is VisitorRegistrationScreenAction.OnSearchVisitors -> {
                // isFromSearch has to be set before the load is launched, because the launched
                // coroutine reads it to decide whether to debounce. Clearing isFilterApplied here
                // means a search replaces, rather than narrows, an applied filter view.
                _uiState.update {
                    it.copy(
                        isFromSearch = true,
                        isFilterApplied = false
                    )
                }
                // The cancel must happen before the new launch. Otherwise two debounced searches
                // could both survive the delay and race to write visitorHistory.
                searchVisitorsJob?.cancel()
                searchVisitorsJob = getVisitorHistory(false, VisitorListRequest(
                    page = 0,
                    size = 10,
                    query = action.searchText
                ))
            }

            is VisitorRegistrationScreenAction.OnSearchVehicle -> {
                _uiState.update {
                    it.copy(
                        isFromSearch = true
                    )
                }
                searchVehicleJob?.cancel()
                searchVehicleJob = getVehicles(false, VehicleListRequest(
                    page = 0,
                    size = 10,
                    query = action.searchText
                ))
            }

            is VisitorRegistrationScreenAction.OnSearchVisits -> {
                _uiState.update {
                    it.copy(
                        isFromSearch = true,
                        isFilterApplied = false
                    )
                }
                searchVisitsJob?.cancel()
                // The 500 ms delay inside getExpectedVisitors runs before any request, so
                // cancelling the previous job drops a query that is still waiting. This debounces
                // typing. tabType is 0 only when "Previous Visits" is selected and "Expected
                // Visits" is not. So [] gives 1, ["Previous Visits"] gives 0, and both give 1.
                // Relation titles that appear among the selected names become their ids joined by
                // commas, for example "2,5". A date filter is used only if exactly one name has
                // that prefix; otherwise an empty string is sent.
                searchVisitsJob = getExpectedVisitors(VisitorListRequest(
                    page = 0,
                    size = 10,
                    tabType = if (uiState.value.selectedFilterNames.contains("Expected Visits") || uiState.value.selectedFilterNames.contains("Previous Visits").not()) 1 else 0,
                    query = action.searchText,
                    residentRelations = uiState.value.relationshipToResident.filter { it.title in uiState.value.selectedFilterNames }.joinToString(",") { it.id.toString() },
                    startDate = uiState.value.selectedFilterNames.singleOrNull { it.startsWith("Start Date: ") }?.replace("Start Date: ", "").orEmpty(),
                    endDate = uiState.value.selectedFilterNames.singleOrNull { it.startsWith("End Date: ") }?.replace("End Date: ", "").orEmpty()
                ))
            }

            is VisitorRegistrationScreenAction.OnAddVehicle -> {
                addVehicle(action.request)
            }

            is VisitorRegistrationScreenAction.OnEditVehicle -> {
                editVehicle(action.id, action.request)
            }

            is VisitorRegistrationScreenAction.OnAddVisitor -> {
                // The request is taken from state rather than from the action, so the form fields
                // must have been set through the name, gender and relation actions first.
                addVisitor(_uiState.value.createVisitorRequest)
            }

            is VisitorRegistrationScreenAction.OnAddToSelectedVisitor -> {
                // This toggles by id: a visitor already selected is removed, otherwise it is
                // appended. visitorIds is then rebuilt from the result, so the two lists stay in
                // the same order and length.
                val selectedVisitors = uiState.value.selectedVisitors.toMutableList()
                if (selectedVisitors.any { it.id == action.visitor.id }) {
                    selectedVisitors.remove(selectedVisitors.single { it.id == action.visitor.id })
                } else {
                    selectedVisitors.add(action.visitor)
                }
                _uiState.update {
                    it.copy(
                        selectedVisitors = selectedVisitors,
                        visitRequest = it.visitRequest.copy(
                            visitorIds = selectedVisitors.map { visitor -> visitor.id }
                        )
                    )
                }
            }

            is VisitorRegistrationScreenAction.OnRemoveToSelectedVisitor -> {
                val selectedVisitors = uiState.value.selectedVisitors.toMutableList()
                // single requires exactly one selected visitor with this id. It throws when none
                // or more than one match, so the action is valid only for a visitor already in the
                // selection.
                selectedVisitors.remove(selectedVisitors.single { it.id == action.visitor.id })
                _uiState.update {
                    it.copy(
                        selectedVisitors = selectedVisitors,
                        visitRequest = it.visitRequest.copy(
                            visitorIds = selectedVisitors.map { visitor -> visitor.id }
                        )
                    )
                }
            }

            is VisitorRegistrationScreenAction.OnResetSelectedVisitor -> {
                _uiState.update {
                    it.copy(
                        selectedVisitors = emptyList(),
                        localVehicles = emptyList()
                    )
                }
            }

            is VisitorRegistrationScreenAction.OnFirstNameChange -> {
                // createVisitorRequest keeps names already encrypted, one field per keystroke.
                // That is why addVisitor sends the request without encrypting it again. Any new
                // name field added here must be encrypted the same way.
                _uiState.update {
                    it.copy(
                        createVisitorRequest = it.createVisitorRequest.copy(
                            firstName = encryptionHelper.encrypt(action.firstName)
                        )
                    )
                }
            }

            is VisitorRegistrationScreenAction.OnMiddleNameChange -> {
                _uiState.update {
                    it.copy(
                        createVisitorRequest = it.createVisitorRequest.copy(
                            middleName = encryptionHelper.encrypt(action.middleName)
                        )
                    )
                }
            }

            is VisitorRegistrationScreenAction.OnLastNameChange -> {
                _uiState.update {
                    it.copy(
                        createVisitorRequest = it.createVisitorRequest.copy(
                            lastName = encryptionHelper.encrypt(action.lastName)
                        )
                    )
                }
            }

            is VisitorRegistrationScreenAction.OnGenderChange -> {
                _uiState.update {
                    it.copy(
                        createVisitorRequest = it.createVisitorRequest.copy(
                            gender = action.gender
                        )
                    )
                }
            }

            is VisitorRegistrationScreenAction.OnRelationToResidentChange -> {
                _uiState.update {
                    it.copy(
                        createVisitorRequest = it.createVisitorRequest.copy(
                            relationshipId = action.id
                        )
                    )
                }
            }

            is VisitorRegistrationScreenAction.OnAddLocalVehicle -> {
                // localVehicles keeps plain plate numbers. visitRequest.vehicles is rebuilt from
                // it on every change with the plates encrypted. Because it always derives from the
                // plain list, no plate is ever encrypted twice. Duplicates are detected by
                // equality, so an identical vehicle is added only once.
                val localVehicles = uiState.value.localVehicles.toMutableList()
                if (localVehicles.contains(action.vehicle).not())
                    localVehicles.add(action.vehicle)
                _uiState.update {
                    it.copy(
                        localVehicles = localVehicles,
                        visitRequest = it.visitRequest.copy(
                            vehicles = localVehicles.map { vehicle -> vehicle.copy(plateNumber = encryptionHelper.encrypt(vehicle.plateNumber)) }
                        )
                    )
                }
            }

            is VisitorRegistrationScreenAction.OnResetLocalVehicles -> {
                _uiState.update {
                    it.copy(
                        localVehicles = emptyList(),
                        visitRequest = it.visitRequest.copy(
                            vehicles = emptyList()
                        )
                    )
                }
            }

            is VisitorRegistrationScreenAction.OnEditLocalVehicle -> {
                val localVehicles = uiState.value.localVehicles.toMutableList()
                // The index must be within localVehicles; an out-of-range index throws from the
                // list set.
                localVehicles[action.index] = action.vehicle
                _uiState.update {
                    it.copy(
                        localVehicles = localVehicles,
                        visitRequest = it.visitRequest.copy(
                            vehicles = localVehicles.map { vehicle -> vehicle.copy(plateNumber = encryptionHelper.encrypt(vehicle.plateNumber)) }
                        )
                    )
                }
            }

            is VisitorRegistrationScreenAction.OnDeleteLocalVehicle -> {
                val localVehicles = uiState.value.localVehicles.toMutableList()
                localVehicles.remove(action.vehicle)
                _uiState.update {
                    it.copy(
                        localVehicles = localVehicles,
                        visitRequest = it.visitRequest.copy(
                            vehicles = localVehicles.map { vehicle -> vehicle.copy(plateNumber = encryptionHelper.encrypt(vehicle.plateNumber)) }
                        )
                    )
                }
            }

            is VisitorRegistrationScreenAction.OnEditVisitor -> {
                editVisitor(
                    isFromDetailScreen = action.isFromDetailScreen,
                    request = action.request
                )
            }

            is VisitorRegistrationScreenAction.OnGetRelationToResidentList -> {
                getRelationToResidentList()
            }

            is VisitorRegistrationScreenAction.OnGetPurposeOfVisit -> {
                getPurposeOfVisit()
            }

            is VisitorRegistrationScreenAction.OnSetVisitContactNumber -> {
                // The number is stored even when invalid; only contactNumberError reflects the
                // validation result, and it is null when the number passes.
                val contactNumberResult = mobileNumberValidationUseCase.execute(action.contactNumber)
                _uiState.update {
                    it.copy(
                        visitRequest = it.visitRequest.copy(
                            contactNumber = action.contactNumber
                        ),
                        contactNumberError = if (contactNumberResult.successful.not()) {
                            contactNumberResult.errorMessage
                        } else {
                            null
                        }
                    )
                }
            }

            is VisitorRegistrationScreenAction.OnSetVisitDateAndTime -> {
                _uiState.update {
                    it.copy(
                        visitRequest = it.visitRequest.copy(
                            dateTimeString = action.dateTimeString
                        )
                    )
                }
            }

            is VisitorRegistrationScreenAction.OnSetVisitPurpose -> {
                _uiState.update {
                    it.copy(
                        visitRequest = it.visitRequest.copy(
                            purposeId = action.id
                        )
                    )
                }
            }

            is VisitorRegistrationScreenAction.OnSetVisitInstructions -> {
                _uiState.update {
                    it.copy(
                        visitRequest = it.visitRequest.copy(
                            instructions = action.instructions
                        )
                    )
                }
            }

            is VisitorRegistrationScreenAction.OnScheduleVisit -> {
                // The visit request sent is the one built up by the earlier set actions, including
                // encrypted vehicle plates and visitor ids.
                addVisit(uiState.value.visitRequest)
            }

            is VisitorRegistrationScreenAction.OnResetVisitRequest -> {
                _uiState.update {
                    it.copy(
                        visitRequest = AddVisitRequest()
                    )
                }
            }

            is VisitorRegistrationScreenAction.OnApplyFilter -> {
                // The new filter names are stored before the request is built. So the start and
                // end dates, read back from uiState, already reflect this action. Example: "Start
                // Date: X" becomes startDate "X". Two names with the same prefix give an empty
                // string.
                _uiState.update {
                    it.copy(
                        isFilterApplied = true,
                        selectedFilterNames = action.selectedFilterNames
                    )
                }
                getExpectedVisitors(VisitorListRequest(
                    page = 0,
                    size = 10,
                    tabType = if (action.selectedFilterNames.contains("Expected Visits") || action.selectedFilterNames.contains("Previous Visits").not()) 1 else 0,
                    residentRelations = uiState.value.relationshipToResident
                        .filter { it.title in action.selectedFilterNames }
                        .joinToString(",") { it.id.toString() },
                    startDate = uiState.value.selectedFilterNames
                        .singleOrNull { it.startsWith("Start Date: ") }
                        ?.replace("Start Date: ", "")
                        .orEmpty(),
                    endDate = uiState.value.selectedFilterNames
                        .singleOrNull { it.startsWith("End Date: ") }
                        ?.replace("End Date: ", "")
                        .orEmpty()
                ))
            }

            is VisitorRegistrationScreenAction.OnRemoveFilter -> {
                // removeAt requires a valid index into selectedFilterNames, or it throws.
                // isFilterApplied turns false only when the last filter is removed.
                val filterList = uiState.value.selectedFilterNames.toMutableList()
                filterList.removeAt(action.index)
                _uiState.update {
                    it.copy(
                        isFilterApplied = filterList.isNotEmpty(),
                        selectedFilterNames = filterList
                    )
                }
                // This reads uiState after the update above, so the request is built from the list
                // with the chosen filter already gone.
                getExpectedVisitors(VisitorListRequest(
                    page = 0,
                    size = 10,
                    tabType = if (uiState.value.selectedFilterNames.contains("Expected Visits") || uiState.value.selectedFilterNames.contains("Previous Visits").not()) 1 else 0,
                    residentRelations = uiState.value.relationshipToResident
                        .filter { it.title in uiState.value.selectedFilterNames }
                        .joinToString(",") { it.id.toString() },
                    startDate = uiState.value.selectedFilterNames
                        .singleOrNull { it.startsWith("Start Date: ") }
                        ?.replace("Start Date: ", "")
                        .orEmpty(),
                    endDate = uiState.value.selectedFilterNames
                        .singleOrNull { it.startsWith("End Date: ") }
                        ?.replace("End Date: ", "")
                        .orEmpty()
                ))
            }

            is VisitorRegistrationScreenAction.OnGetVisitDetails -> {
                getVisitDetails(action.id)
            }

            is VisitorRegistrationScreenAction.OnCancelVisit -> {
                cancelVisit(action.visitId)
            }

            is VisitorRegistrationScreenAction.OnRespondToWalkInVisit -> {
                respondToWalkInVisit(action.request)
            }
        }
    }

    private fun getExpectedVisitors(request: VisitorListRequest) = viewModelScope.launch {
        if (uiState.value.isFromSearch) {
            // This wait runs only for searches. Because it comes before the list is cleared and
            // the request is made, a newer search that cancels this job in the meantime leaves no
            // trace. isFromSearch is reset only on Success, so after a failed search, later loads
            // of every list also wait and clear first.
            delay(500)
            _uiState.update {
                it.copy(
                    visitors = emptyList()
                )
            }
        }
        // collectLatest cancels the handler for an earlier emission when a newer one arrives, so
        // only the latest response is applied to the state.
        getExpectedVisitorsUseCase.execute(request).collectLatest { response ->
            when (response) {
                is NetworkResource.Error -> {
                    _uiState.update { it.copy(isLoading = false, isError = true) }
                    // A 401 sends the user to sign in and skips the error snackbar. The loading
                    // and error flags above are already set either way.
                    if (response.code == 401) {
                        _uiEvent.send(VisitorRegistrationScreenEvent.NavigateToSignInScreen)
                        return@collectLatest
                    }
                    _uiEvent.send(VisitorRegistrationScreenEvent.ShowSnackbar(response.message))
                }

                is NetworkResource.Loading -> {
                    _uiState.update { it.copy(isLoading = true) }
                }

                is NetworkResource.Success -> {
                    _uiState.update {
                        it.copy(
                            visits = response.data.orEmpty(),
                            networkResponse = response,
                            isLoading = false,
                            isFromSearch = false
                        )
                    }
                }
            }
        }
    }

    private fun getPendingVisitors(request: PendingVisitorRequest) = viewModelScope.launch {
        getPendingVisitorsUseCase.execute(request).collectLatest { response ->
            when (response) {
                is NetworkResource.Error -> {
                    _uiState.update { it.copy(isLoading = false, isError = true) }
                    if (response.code == 401) {
                        _uiEvent.send(VisitorRegistrationScreenEvent.NavigateToSignInScreen)
                        return@collectLatest
                    }
                    _uiEvent.send(VisitorRegistrationScreenEvent.ShowSnackbar(response.message))
                }

                is NetworkResource.Loading -> {
                    _uiState.update { it.copy(isLoading = true) }
                }

                is NetworkResource.Success -> {
                    _uiState.update {
                        it.copy(
                            pendingVisitors = response.data.orEmpty(),
                            networkResponse = response,
                            isLoading = false,
                            isFromSearch = false
                        )
                    }
                }
            }
        }
    }

    /**
     * When isFromAddOrEdit is true, a successful load also signals that the add or edit finished
     * and triggers NavigateBack.
     */
    private fun getVehicles(isFromAddOrEdit: Boolean, request: VehicleListRequest) = viewModelScope.launch {
        if (uiState.value.isFromSearch) {
            delay(500)
            _uiState.update {
                it.copy(
                    vehicles = emptyList()
                )
            }
        }
        getVehiclesUseCase.execute(request).collectLatest { response ->
            when (response) {
                is NetworkResource.Error -> {
                    _uiState.update { it.copy(isLoading = false, isError = true) }
                    if (response.code == 401) {
                        _uiEvent.send(VisitorRegistrationScreenEvent.NavigateToSignInScreen)
                        return@collectLatest
                    }
                    _uiEvent.send(VisitorRegistrationScreenEvent.ShowSnackbar(response.message))
                }

                is NetworkResource.Loading -> {
                    _uiState.update { it.copy(isLoading = true) }
                }

                is NetworkResource.Success -> {
                    _uiState.update {
                        it.copy(
                            vehicles = response.data.orEmpty(),
                            networkResponse = response,
                            isLoading = false,
                            isSuccessAddVehicle = isFromAddOrEdit,
                            isSuccessEditVehicle = isFromAddOrEdit,
                            isFromSearch = false
                        )
                    }

                    if (isFromAddOrEdit) {
                        _uiEvent.send(VisitorRegistrationScreenEvent.NavigateBack)
                    }
                }
            }
        }
    }

    private fun getVisitorHistory(isFromAddOrEdit: Boolean, request: VisitorListRequest) = viewModelScope.launch {
        if (uiState.value.isFromSearch) {
            delay(500)
            _uiState.update {
                it.copy(
                    visitorHistory = emptyList()
                )
            }
        }
        // Only page, size and query are sent; other fields of the request, such as tabType, are
        // not forwarded to this use case.
        getVisitorHistoryUseCase.execute(
            mapOf(
                "page" to request.page,
                "size" to request.size,
                "query" to request.query
            )
        ).collectLatest { response ->
            when (response) {
                is NetworkResource.Error -> {
                    _uiState.update { it.copy(isLoading = false, isError = true) }
                    if (response.code == 401) {
                        _uiEvent.send(VisitorRegistrationScreenEvent.NavigateToSignInScreen)
                        return@collectLatest
                    }
                    _uiEvent.send(VisitorRegistrationScreenEvent.ShowSnackbar(response.message))
                }

                is NetworkResource.Loading -> {
                    _uiState.update { it.copy(isLoading = true) }
                }

                is NetworkResource.Success -> {
                    _uiState.update {
                        it.copy(
                            visitorHistory = response.data.orEmpty(),
                            networkResponse = response,
                            isLoading = false,
                            isSuccessAddVisitor = isFromAddOrEdit,
                            isSuccessEditVisitor = isFromAddOrEdit,
                            isFromSearch = false
                        )
                    }

                    if (isFromAddOrEdit) {
                        _uiEvent.send(VisitorRegistrationScreenEvent.NavigateBack)
                    }
                }
            }
        }
    }

    private fun getRelationToResidentList() = viewModelScope.launch {
        getRelationToResidentListUseCase.execute(Unit).collectLatest { response ->
            when (response) {
                is NetworkResource.Error -> {
                    _uiState.update { it.copy(isLoading = false, isError = true) }
                    if (response.code == 401) {
                        _uiEvent.send(VisitorRegistrationScreenEvent.NavigateToSignInScreen)
                        return@collectLatest
                    }
                    _uiEvent.send(VisitorRegistrationScreenEvent.ShowSnackbar(response.message))
                }

                is NetworkResource.Loading -> {
                    _uiState.update { it.copy(isLoading = true) }
                }

                is NetworkResource.Success -> {
                    // Relations are appended to the existing list, and the new visitor form
                    // defaults to the first returned id, or 0 when the response is empty.
                    _uiState.update {
                        it.copy(
                            isLoading = false,
                            isError = false,
                            relationshipToResident = it.relationshipToResident + response.data.orEmpty(),
                            createVisitorRequest = it.createVisitorRequest.copy(
                                relationshipId = response.data.orEmpty().firstOrNull()?.id ?: 0
                            )
                        )
                    }
                }
            }
        }
    }

    private fun deleteVehicle(vehicleId: Int) = viewModelScope.launch {
        deleteVehicleUseCase.execute(vehicleId).collectLatest { response ->
            when (response) {
                is NetworkResource.Error -> {
                    _uiState.update {
                        it.copy(
                            isLoading = false,
                            isSuccessDeleteVehicle = false,
                            networkResponse = response
                        )
                    }
                    if (response.code == 401) {
                        _uiEvent.send(VisitorRegistrationScreenEvent.NavigateToSignInScreen)
                        return@collectLatest
                    }
                    _uiEvent.send(VisitorRegistrationScreenEvent.ShowSnackbar(response.message))
                }

                is NetworkResource.Loading -> {
                    _uiState.update {
                        it.copy(
                            isLoading = true,
                            isSuccessDeleteVehicle = false,
                            networkResponse = response
                        )
                    }
                }

                is NetworkResource.Success -> {
                    // The deleted vehicle is removed from the local list by id instead of being
                    // reloaded, which keeps the current page and search results.
                    _uiState.update {
                        it.copy(
                            isLoading = false,
                            isSuccessDeleteVehicle = true,
                            vehicles = it.vehicles.filter { vehicle -> vehicle.id != vehicleId },
                            networkResponse = response
                        )
                    }
                    _uiEvent.send(VisitorRegistrationScreenEvent.ShowSnackbar(response.message))
                }
            }
        }
    }

    private fun addVehicle(request: AddVehicleRequest) = viewModelScope.launch {
        val unitCode = userDataStore.getUserDetails()?.unitCode.orEmpty()
        // The plate number is encrypted and unitCode replaced before sending; the caller's request
        // is left as it was.
        addVehicleUseCase.execute(
            request.copy(
                plateNumber = encryptionHelper.encrypt(request.plateNumber),
                unitCode = unitCode
            )
        ).collectLatest { response ->
            when (response) {
                is NetworkResource.Error -> {
                    _uiState.update {
                        it.copy(
                            isLoading = false,
                            isSuccessAddVehicle = false,
                            networkResponse = response
                        )
                    }
                    if (response.code == 401) {
                        _uiEvent.send(VisitorRegistrationScreenEvent.NavigateToSignInScreen)
                        return@collectLatest
                    }
                    _uiEvent.send(VisitorRegistrationScreenEvent.ShowSnackbar(response.message))
                }

                is NetworkResource.Loading -> {
                    _uiState.update {
                        it.copy(
                            isLoading = true,
                            isSuccessAddVehicle = false,
                            networkResponse = response
                        )
                    }
                }

                is NetworkResource.Success -> {
                    // Passing true makes the refresh set both isSuccessAddVehicle and
                    // isSuccessEditVehicle and send NavigateBack once the list loads. launch
                    // returns at once, so the snackbar below does not wait for that refresh.
                    getVehicles(true, VehicleListRequest(
                        page = 0,
                        size = 10,
                        query = null
                    ))
                    _uiEvent.send(VisitorRegistrationScreenEvent.ShowSnackbar(response.message))
                }
            }
        }
    }

    private fun editVehicle(vehicleId: Int, request: AddVehicleRequest) = viewModelScope.launch {
        val unitCode = userDataStore.getUserDetails()?.unitCode.orEmpty()
        editVehicleUseCase.execute(
            EditVehicleRequest(
                vehicleId = vehicleId,
                request = request.copy(
                    plateNumber = encryptionHelper.encrypt(request.plateNumber),
                    unitCode = unitCode
                )
            )
        ).collectLatest { response ->
            when (response) {
                is NetworkResource.Error -> {
                    _uiState.update {
                        it.copy(
                            isLoading = false,
                            isSuccessEditVehicle = false,
                            networkResponse = response
                        )
                    }
                    if (response.code == 401) {
                        _uiEvent.send(VisitorRegistrationScreenEvent.NavigateToSignInScreen)
                        return@collectLatest
                    }
                    _uiEvent.send(VisitorRegistrationScreenEvent.ShowSnackbar(response.message))
                }

                is NetworkResource.Loading -> {
                    _uiState.update {
                        it.copy(
                            isLoading = true,
                            isSuccessEditVehicle = false,
                            networkResponse = response
                        )
                    }
                }

                is NetworkResource.Success -> {
                    getVehicles(true, VehicleListRequest(
                        page = 0,
                        size = 10,
                        query = null
                    ))
                    _uiEvent.send(VisitorRegistrationScreenEvent.ShowSnackbar(response.message))
                }
            }
        }
    }

    /**
     * unitCode is an empty string when no user details are stored.
     */
    private fun addVisitor(request: AddVisitorRequest) = viewModelScope.launch {
        val unitCode = userDataStore.getUserDetails()?.unitCode.orEmpty()
        addVisitorUseCase.execute(
            request.copy(
                unitCode = unitCode
            )
        ).collectLatest { response ->
            when (response) {
                is NetworkResource.Error -> {
                    _uiState.update {
                        it.copy(
                            isLoading = false,
                            isSuccessAddVisitor = false,
                            networkResponse = response
                        )
                    }
                    if (response.code == 401) {
                        _uiEvent.send(VisitorRegistrationScreenEvent.NavigateToSignInScreen)
                        return@collectLatest
                    }
                    _uiEvent.send(VisitorRegistrationScreenEvent.ShowSnackbar(response.message))
                }

                is NetworkResource.Loading -> {
                    _uiState.update {
                        it.copy(
                            isLoading = true,
                            isSuccessAddVisitor = false,
                            networkResponse = response
                        )
                    }
                }

                is NetworkResource.Success -> {
                    getVisitorHistory(true, VisitorListRequest(
                        page = 0,
                        size = 10,
                        tabType = 0,
                        query = null
                    ))
                    _uiEvent.send(VisitorRegistrationScreenEvent.ShowSnackbar(response.message))
                }
            }
        }
    }

    private fun editVisitor(isFromDetailScreen: Boolean, request: EditVisitorRequest) = viewModelScope.launch {
        val unitCode = userDataStore.getUserDetails()?.unitCode.orEmpty()
        // Edit requests arrive with plain names, so names and plate numbers are encrypted here,
        // unlike addVisitor, whose names were encrypted while typing. unitCode always comes from
        // the stored user, never from the caller, and is an empty string when no user details are
        // stored.
        editVisitorUseCase.execute(
            request.copy(
                request = request.request.copy(
                    firstName = encryptionHelper.encrypt(request.request.firstName),
                    middleName = encryptionHelper.encrypt(request.request.middleName),
                    lastName = encryptionHelper.encrypt(request.request.lastName),
                    unitCode = unitCode
                )
            )
        ).collectLatest { response ->
            when (response) {
                is NetworkResource.Error -> {
                    _uiState.update {
                        it.copy(
                            isLoading = false,
                            isSuccessEditVisitor = false,
                            networkResponse = response
                        )
                    }
                    if (response.code == 401) {
                        _uiEvent.send(VisitorRegistrationScreenEvent.NavigateToSignInScreen)
                        return@collectLatest
                    }
                    _uiEvent.send(VisitorRegistrationScreenEvent.ShowSnackbar(response.message))
                }

                is NetworkResource.Loading -> {
                    _uiState.update {
                        it.copy(
                            isLoading = true,
                            isSuccessEditVisitor = false,
                            networkResponse = response
                        )
                    }
                }

                is NetworkResource.Success -> {
                    // The single selected visitor is rebuilt from the request parameter, which
                    // still holds the unencrypted names. The relationship title is looked up in
                    // the loaded relation list and left empty when the id is not found.
                    _uiState.update {
                        it.copy(
                            selectedVisitors = listOf(
                                VisitorHistory(
                                    middleName = request.request.middleName,
                                    firstName = request.request.firstName,
                                    lastName = request.request.lastName,
                                    gender = request.request.gender,
                                    lastEditedDate = "",
                                    relationship = Relationship(
                                        id = request.toVisitorId,
                                        title = uiState.value.relationshipToResident
                                            .find { it.id == request.request.relationshipId }
                                            ?.title
                                            .orEmpty()
                                    ),
                                    hasExpectedVisits = false,
                                    id = request.toVisitorId,
                                )
                            )
                        )
                    }
                    // On the detail screen the visitor history is not reloaded. So no NavigateBack
                    // is sent and the add/edit success flags are not set from here.
                    if (isFromDetailScreen.not()) {
                        getVisitorHistory(true, VisitorListRequest(
                            page = 0,
                            size = 10,
                            tabType = 0,
                            query = null
                        ))
                    }
                    _uiEvent.send(VisitorRegistrationScreenEvent.ShowSnackbar(response.message))
                }
            }
        }
    }

    private fun getPurposeOfVisit() = viewModelScope.launch {
        getPurposeOfVisitListUseCase.execute(Unit).collectLatest { response ->
            when (response) {
                is NetworkResource.Error -> {
                    _uiState.update { it.copy(isLoading = false, isError = true) }
                    if (response.code == 401) {
                        _uiEvent.send(VisitorRegistrationScreenEvent.NavigateToSignInScreen)
                        return@collectLatest
                    }
                    _uiEvent.send(VisitorRegistrationScreenEvent.ShowSnackbar(response.message))
                }

                is NetworkResource.Loading -> {
                    _uiState.update { it.copy(isLoading = true) }
                }

                is NetworkResource.Success -> {
                    // Purposes are appended to whatever list is already held.
                    _uiState.update {
                        it.copy(
                            isLoading = false,
                            isError = false,
                            purposeOfVisitList = it.purposeOfVisitList + response.data.orEmpty()
                        )
                    }
                }
            }
        }
    }

    private fun addVisit(request: AddVisitRequest) = viewModelScope.launch {
        val unitCode = userDataStore.getUserDetails()?.unitCode.orEmpty()
        // visitorCount is always sent as 0 whatever the state holds, and unitCode is taken from
        // the stored user details.
        addVisitUseCase.execute(
            request.copy(
                visitorCount = 0,
                unitCode = unitCode
            )
        ).collectLatest { response ->
            when (response) {
                is NetworkResource.Error -> {
                    _uiState.update {
                        it.copy(
                            isLoading = false,
                            isSuccessAddVisit = false,
                            networkResponse = response
                        )
                    }
                    if (response.code == 401) {
                        _uiEvent.send(VisitorRegistrationScreenEvent.NavigateToSignInScreen)
                        return@collectLatest
                    }
                    _uiEvent.send(VisitorRegistrationScreenEvent.ShowSnackbar(response.message))
                }

                is NetworkResource.Loading -> {
                    _uiState.update {
                        it.copy(
                            isLoading = true,
                            isSuccessAddVisit = false,
                            networkResponse = response
                        )
                    }
                }

                is NetworkResource.Success -> {
                    // isLoading is not cleared here; the expected-visits reload launched next sets
                    // and clears it through its own Loading and Success states.
                    _uiState.update {
                        it.copy(
                            isSuccessAddVisit = true,
                            scheduledVisitResponse = response.data
                        )
                    }
                    // After a visit is scheduled, the expected tab (tabType 1) is reloaded from
                    // the first page with no query or filters.
                    getExpectedVisitors(VisitorListRequest(
                        page = 0,
                        size = 10,
                        tabType = 1,
                        query = null
                    ))
                    _uiEvent.send(VisitorRegistrationScreenEvent.ShowSnackbar(response.message))
                }
            }
        }
    }

    private fun getVisitDetails(visitId: String) = viewModelScope.launch {
        getVisitDetailsUseCase.execute(visitId).collectLatest { response ->
            when (response) {
                is NetworkResource.Error -> {
                    _uiState.update {
                        it.copy(
                            isLoading = false,
                            isSuccessGetVisitDetail = false,
                            isError = true,
                            networkResponse = response
                        )
                    }
                    if (response.code == 401) {
                        _uiEvent.send(VisitorRegistrationScreenEvent.NavigateToSignInScreen)
                        return@collectLatest
                    }
                    _uiEvent.send(VisitorRegistrationScreenEvent.ShowSnackbar(response.message))
                }

                is NetworkResource.Loading -> {
                    // The visit id is recorded as soon as loading starts, so the state names the
                    // visit being fetched even if the request later fails.
                    _uiState.update {
                        it.copy(
                            isLoading = true,
                            isSuccessGetVisitDetail = false,
                            networkResponse = response,
                            currentDetailedVisitTransactionID = visitId
                        )
                    }
                }

                is NetworkResource.Success -> {
                    _uiState.update { state ->
                        state.copy(
                            isLoading = false,
                            isSuccessGetVisitDetail = true,
                            visitorDetail = response.data
                        )
                    }
                }
            }
        }
    }

    /**
     * The cancel result only updates visitorDetail, so it assumes the detail shown is the visit
     * being cancelled.
     */
    private fun cancelVisit(visitId: Int) = viewModelScope.launch {
        cancelVisitUseCase.execute(visitId).collectLatest { response ->
            when (response) {
                is NetworkResource.Error -> {
                    _uiState.update {
                        it.copy(
                            isLoading = false,
                            isSuccessCancelVisit = false,
                            isError = true,
                            networkResponse = response
                        )
                    }
                    if (response.code == 401) {
                        _uiEvent.send(VisitorRegistrationScreenEvent.NavigateToSignInScreen)
                        return@collectLatest
                    }
                    _uiEvent.send(VisitorRegistrationScreenEvent.ShowSnackbar(response.message))
                }

                is NetworkResource.Loading -> {
                    _uiState.update {
                        it.copy(
                            isLoading = true,
                            isSuccessCancelVisit = false,
                            networkResponse = response,
                            isError = false
                        )
                    }
                }

                is NetworkResource.Success -> {
                    // The cancelled status is written locally into visitorDetail instead of being
                    // fetched again. isFilterApplied is reset, so the list no longer reports an
                    // applied filter.
                    _uiState.update { state ->
                        state.copy(
                            isLoading = false,
                            visitorDetail = state.visitorDetail?.copy(
                                status = "CANCELED",
                                statusDisplay = "Canceled"
                            ),
                            isSuccessCancelVisit = true,
                            isError = false,
                            isFilterApplied = false
                        )
                    }
                    _uiEvent.send(VisitorRegistrationScreenEvent.ShowSnackbar(response.message))
                }
            }
        }
    }

    /**
     * Error and loading states mirror the other calls, with 401 leading to sign in.
     */
    private fun respondToWalkInVisit(request: RespondToWalkInRequest) = viewModelScope.launch {
        respondToWalkInVisitUseCase.execute(request).collectLatest { response ->
            when (response) {
                is NetworkResource.Error -> {
                    _uiState.update {
                        it.copy(
                            isLoading = false,
                            isSuccessRespondWalkInVisit = false,
                            isError = true,
                            networkResponse = response
                        )
                    }
                    if (response.code == 401) {
                        _uiEvent.send(VisitorRegistrationScreenEvent.NavigateToSignInScreen)
                        return@collectLatest
                    }
                    _uiEvent.send(VisitorRegistrationScreenEvent.ShowSnackbar(response.message))
                }

                is NetworkResource.Loading -> {
                    _uiState.update {
                        it.copy(
                            isLoading = true,
                            isSuccessRespondWalkInVisit = false,
                            networkResponse = response,
                            isError = false
                        )
                    }
                }

                is NetworkResource.Success -> {
                    // Only the success flag changes; no list is reloaded after a walk-in response.
                    _uiState.update { state ->
                        state.copy(
                            isLoading = false,
                            isSuccessRespondWalkInVisit = true
                        )
                    }
                    _uiEvent.send(VisitorRegistrationScreenEvent.ShowSnackbar(response.message))
                }
            }
        }
    }
}
