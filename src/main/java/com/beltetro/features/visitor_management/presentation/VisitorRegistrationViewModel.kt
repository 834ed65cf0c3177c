/*
 * Backs the visitor screens: it turns user actions into state changes and server calls for
 * visitors, visits, vehicles and filters. Screens send every action through onAction, which either
 * edits the state directly or launches a coroutine that runs a use case and passes each emitted
 * NetworkResource to a handler or collector object. Those objects receive this ViewModel, so they
 * write results into the shared _uiState and send one-shot events through _uiEvent. Names and
 * plate numbers are encrypted before they are stored in request objects or sent, and user details
 * are decrypted once at start. Search loads wait briefly first, so a newer search can cancel an
 * older one.
 */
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
 * Holds one VisitorRegistrationState for all visitor screens; every action comes in through
 * onAction, and every load runs in viewModelScope, so it is cancelled when the ViewModel is
 * cleared.
 */
@HiltViewModel
class VisitorRegistrationViewModel @Inject constructor(
    private val userDataStore: UserDataStore,
    internal val encryptionHelper: EncryptionHelper,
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
    internal val qrCodeHelper: QRCodeHelper,
    private val cancelVisitUseCase: CancelVisitUseCase,
    private val respondToWalkInVisitUseCase: RespondToWalkInUseCase
) : ViewModel() {
    /**
     * Internal, so the result handlers and collectors constructed with this ViewModel can write
     * results here; screens read only uiState.
     */
    internal val _uiState = MutableStateFlow(VisitorRegistrationState())
    /**
     * Read-only view of _uiState for the screens.
     */
    val uiState = _uiState.asStateFlow()

    /**
     * Buffered, so an event is kept until the screen collects it. receiveAsFlow hands each event to
     * one collector only, so navigation and snackbars are not replayed.
     */
    internal val _uiEvent = Channel<VisitorRegistrationScreenEvent>(Channel.BUFFERED)
    val uiEvent = _uiEvent.receiveAsFlow()

    /**
     * The last launched search per list is kept so that the next keystroke can cancel it; only the
     * search branches store their job here, so plain loads and filter loads are never cancelled
     * this way.
     */
    private var searchVisitsJob: Job? = null
    private var searchVehicleJob: Job? = null
    private var searchVisitorsJob: Job? = null

    /**
     * Runs once when the ViewModel is created and fills userDetails and activeUnit before the
     * screens need them.
     */
    init {
        viewModelScope.launch {
            val userDetail = userDataStore.getUserDetails()
            // The property unit list is read from the stored user details; with no stored user it
            // becomes an empty list.
            val propertyUnitList = userDataStore.getUserDetails()?.propertyUnits.orEmpty()
            _uiState.update {
                // Only property, unit and building are decrypted; a null field stays null, and a
                // missing user gives null userDetails.
                val decryptedUserDetail = userDetail?.copy(
                    property = userDetail.property?.let { property -> encryptionHelper.decrypt(property) },
                    unit = userDetail.unit?.let { unit -> encryptionHelper.decrypt(unit) },
                    building = userDetail.building?.let { building -> encryptionHelper.decrypt(building) }
                )
                // Example: units "101/Tower A" and "101/Tower B" with the user's unit "101" and
                // building "tower b" pick the second unit, since the match ignores case. A null
                // building on the user matches nothing, so the first unit is used, and an empty
                // unit list gives a null activeUnit.
                it.copy(
                    userDetails = decryptedUserDetail,
                    // The unit matching the user's own unit and building if exactly one matches, else the first one
                    activeUnit = propertyUnitList.singleOrNull { propertyUnit ->
                        propertyUnit.unitName.equals(decryptedUserDetail?.unit, ignoreCase = true) &&
                            propertyUnit.building.equals(decryptedUserDetail?.building, ignoreCase = true)
                    } ?: propertyUnitList.firstOrNull()
                )
            }
        }
    }

    /**
     * Single entry point for the screens. Each branch either updates _uiState synchronously or
     * starts a coroutine whose result arrives later through the handlers.
     */
    fun onAction(action: VisitorRegistrationScreenAction) {
        when (action) {
            is VisitorRegistrationScreenAction.OnGetExpectedVisitors -> {
                // Launched without keeping the job, so a later search does not cancel this load.
                getExpectedVisitors(action.request)
            }

            is VisitorRegistrationScreenAction.OnGetPendingVisitors -> {
                getPendingVisitors(action.request)
            }

            is VisitorRegistrationScreenAction.OnGetVisitors -> {
                // false marks a plain list load rather than the reload that follows an add or
                // edit.
                getVisitorHistory(false, action.request)
            }

            is VisitorRegistrationScreenAction.OnGetVehicles -> {
                getVehicles(false, action.request)
            }

            is VisitorRegistrationScreenAction.OnDeleteVehicle -> {
                // The id is also passed to the result handler, together with the result.
                deleteVehicle(action.vehicleId)
            }

            is VisitorRegistrationScreenAction.OnSearchVisitors -> {
                // isFromSearch has to be set before the load is launched, because the launched
                // coroutine reads it to decide whether to debounce. Clearing isFromFilter here
                // means a search replaces, rather than narrows, an applied filter view.
                _uiState.update {
                    it.copy(
                        isFromSearch = true,
                        isFromFilter = false
                    )
                }
                // Cancelling while the previous job is still in its 500 ms wait means that query
                // is never sent.
                searchVisitorsJob?.cancel()
                // A search always starts again at page 0 with 10 items, whatever page was shown
                // before.
                searchVisitorsJob = getVisitorHistory(false, VisitorListRequest(
                    page = 0,
                    size = 10,
                    query = action.searchText
                ))
            }

            is VisitorRegistrationScreenAction.OnSearchVehicle -> {
                // Unlike the visitor and visit searches, isFromFilter is left unchanged here.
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
                        isFromFilter = false
                    )
                }
                searchVisitsJob?.cancel()
                // The 500 ms delay inside getExpectedVisitors runs before any request, so
                // cancelling the previous job drops a query that is still waiting. This debounces
                // typing. status is 0 only when "Previous Visits" is selected and "Expected
                // Visits" is not. So [] gives 1, ["Previous Visits"] gives 0, and both give 1.
                // Relation titles that appear among the selected names become their ids joined by
                // commas, for example "2,5". A date filter is used only if exactly one name has
                // that prefix; otherwise an empty string is sent.
                searchVisitsJob = getExpectedVisitors(VisitorListRequest(
                    page = 0,
                    size = 10,
                    status = if (uiState.value.selectedFilterNames.contains("Expected Visits") || uiState.value.selectedFilterNames.contains("Previous Visits").not()) 1 else 0,
                    query = action.searchText,
                    relationship = uiState.value.relationshipToResident.filter { it.title in uiState.value.selectedFilterNames }.joinToString(",") { it.id.toString() },
                    startDate = uiState.value.selectedFilterNames.singleOrNull { it.startsWith("Start Date: ") }?.replace("Start Date: ", "").orEmpty(),
                    endDate = uiState.value.selectedFilterNames.singleOrNull { it.startsWith("End Date: ") }?.replace("End Date: ", "").orEmpty()
                ))
            }

            is VisitorRegistrationScreenAction.OnAddVehicle -> {
                // The plate number is encrypted and the unit is filled in inside addVehicle, not
                // here.
                addVehicle(action.request)
            }

            is VisitorRegistrationScreenAction.OnEditVehicle -> {
                // action.id identifies the vehicle being replaced; the request goes through the
                // same encryption as an add.
                editVehicle(action.id, action.request)
            }

            is VisitorRegistrationScreenAction.OnAddVisitor -> {
                // Sends the request built up by the name, gender and relation actions; the names
                // in it are already encrypted, so addVisitor only adds the unit.
                addVisitor(_uiState.value.createVisitorRequest)
            }

            is VisitorRegistrationScreenAction.OnAddToSelectedVisitor -> {
                // Toggles membership by id. Example: selected ids [3, 7]; tapping 7 leaves [3],
                // and tapping 9 gives [3, 7, 9].
                val selectedVisitors = uiState.value.selectedVisitors.toMutableList()
                if (selectedVisitors.any { it.id == action.visitor.id }) {
                    // single expects exactly one entry with this id; this branch adds a visitor
                    // only when no entry with that id exists.
                    selectedVisitors.remove(selectedVisitors.single { it.id == action.visitor.id })
                } else {
                    selectedVisitors.add(action.visitor)
                }
                // visitorIds is rebuilt from the list on every change, so the visit request always
                // matches the selection shown.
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
                // single throws if the visitor is not in the list, so this action must be sent
                // only for a visitor that is already selected.
                val selectedVisitors = uiState.value.selectedVisitors.toMutableList()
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
                // Clears visitors and vehicles together, both in the display lists and in the
                // pending visit request.
                _uiState.update {
                    it.copy(
                        selectedVisitors = emptyList(),
                        localVehicles = emptyList(),
                        visitRequest = it.visitRequest.copy(
                            visitorIds = emptyList(),
                            vehicle = emptyList()
                        )
                    )
                }
            }

            is VisitorRegistrationScreenAction.OnFirstNameChange -> {
                // Each change is stored already encrypted, so createVisitorRequest never holds the
                // plain name; addVisitor sends it without encrypting again.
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
                // Stored as given, without encryption.
                _uiState.update {
                    it.copy(
                        createVisitorRequest = it.createVisitorRequest.copy(
                            gender = action.gender
                        )
                    )
                }
            }

            is VisitorRegistrationScreenAction.OnRelationToResidentChange -> {
                // Stores the relation id, not its title.
                _uiState.update {
                    it.copy(
                        createVisitorRequest = it.createVisitorRequest.copy(
                            relationshipToResident = action.id
                        )
                    )
                }
            }

            is VisitorRegistrationScreenAction.OnAddLocalVehicle -> {
                // contains uses the vehicle's equals, so adding a vehicle equal to one already
                // listed leaves the list unchanged.
                val localVehicles = uiState.value.localVehicles.toMutableList()
                if (localVehicles.contains(action.vehicle).not())
                    localVehicles.add(action.vehicle)
                // localVehicles keeps plain plate numbers for display, while visitRequest.vehicle
                // holds encrypted copies. Rebuilding the copies from the plain list each time
                // means a plate is never encrypted twice.
                _uiState.update {
                    it.copy(
                        localVehicles = localVehicles,
                        visitRequest = it.visitRequest.copy(
                            vehicle = localVehicles.map { vehicle -> vehicle.copy(plateNumber = encryptionHelper.encrypt(vehicle.plateNumber)) }
                        )
                    )
                }
            }

            is VisitorRegistrationScreenAction.OnResetLocalVehicles -> {
                // Clears the plain list and the encrypted copies together, so the two never
                // disagree.
                _uiState.update {
                    it.copy(
                        localVehicles = emptyList(),
                        visitRequest = it.visitRequest.copy(
                            vehicle = emptyList()
                        )
                    )
                }
            }

            is VisitorRegistrationScreenAction.OnEditLocalVehicle -> {
                // The index must lie within localVehicles, otherwise the assignment throws
                // IndexOutOfBoundsException.
                val localVehicles = uiState.value.localVehicles.toMutableList()
                localVehicles[action.index] = action.vehicle
                _uiState.update {
                    it.copy(
                        localVehicles = localVehicles,
                        visitRequest = it.visitRequest.copy(
                            vehicle = localVehicles.map { vehicle -> vehicle.copy(plateNumber = encryptionHelper.encrypt(vehicle.plateNumber)) }
                        )
                    )
                }
            }

            is VisitorRegistrationScreenAction.OnDeleteLocalVehicle -> {
                val localVehicles = uiState.value.localVehicles.toMutableList()
                // Removes the first equal vehicle; if none matches, the list stays the same and
                // the copies are only re-encrypted.
                localVehicles.remove(action.vehicle)
                _uiState.update {
                    it.copy(
                        localVehicles = localVehicles,
                        visitRequest = it.visitRequest.copy(
                            vehicle = localVehicles.map { vehicle -> vehicle.copy(plateNumber = encryptionHelper.encrypt(vehicle.plateNumber)) }
                        )
                    )
                }
            }

            is VisitorRegistrationScreenAction.OnEditVisitor -> {
                // isFromDetailScreen is handed through to the result handler along with the plain
                // request.
                editVisitor(
                    isFromDetailScreen = action.isFromDetailScreen,
                    request = action.request
                )
            }

            is VisitorRegistrationScreenAction.OnGetRelationToResidentList -> {
                // Fills relationshipToResident, which the visit filters use to turn titles into
                // ids.
                getRelationToResidentList()
            }

            is VisitorRegistrationScreenAction.OnGetPurposeOfVisit -> {
                // Loads the purposes of visit; the screen stores the chosen id through
                // OnSetVisitPurpose.
                getPurposeOfVisit()
            }

            is VisitorRegistrationScreenAction.OnSetVisitContactNumber -> {
                // The number is stored even when invalid; only mobileNumberError reflects the
                // validation result, and it is null when the number passes.
                val contactNumberResult = mobileNumberValidationUseCase.execute(action.contactNumber)
                // The number is written whatever the result, so the error shown always belongs to
                // the latest input.
                _uiState.update {
                    it.copy(
                        visitRequest = it.visitRequest.copy(
                            mobileNumber = action.contactNumber
                        ),
                        mobileNumberError = if (contactNumberResult.successful.not()) {
                            contactNumberResult.errorMessage
                        } else {
                            null
                        }
                    )
                }
            }

            is VisitorRegistrationScreenAction.OnSetVisitDateAndTime -> {
                // The string is stored as the screen formats it; no parsing or checking happens
                // here.
                _uiState.update {
                    it.copy(
                        visitRequest = it.visitRequest.copy(
                            dateOfVisit = action.dateTimeString
                        )
                    )
                }
            }

            is VisitorRegistrationScreenAction.OnSetVisitPurpose -> {
                // Stores the purpose id chosen from the purpose list.
                _uiState.update {
                    it.copy(
                        visitRequest = it.visitRequest.copy(
                            purposeOfVisit = action.id
                        )
                    )
                }
            }

            is VisitorRegistrationScreenAction.OnSetVisitInstructions -> {
                // Stored as typed, without encryption.
                _uiState.update {
                    it.copy(
                        visitRequest = it.visitRequest.copy(
                            specialInstruction = action.instructions
                        )
                    )
                }
            }

            is VisitorRegistrationScreenAction.OnScheduleVisit -> {
                // Sends the visit request as assembled so far; addVisit sets the unit before
                // sending.
                addVisit(uiState.value.visitRequest)
            }

            is VisitorRegistrationScreenAction.OnResetVisitRequest -> {
                // Only the request is reset; selectedVisitors and localVehicles stay until
                // OnResetSelectedVisitor or OnResetLocalVehicles clears them.
                _uiState.update {
                    it.copy(
                        visitRequest = AddVisitRequest()
                    )
                }
            }

            is VisitorRegistrationScreenAction.OnApplyFilter -> {
                // The names are saved before the load, so the dates below, read from uiState,
                // already see the new selection. If isFromSearch is still set, this load also
                // waits 500 ms and clears the list first.
                _uiState.update {
                    it.copy(
                        isFromFilter = true,
                        selectedFilterNames = action.selectedFilterNames
                    )
                }
                // Example: names ["Previous Visits", "Friend"], with Friend having id 4 in the
                // relation list, give status 0, relationship "4" and empty start and end dates.
                getExpectedVisitors(VisitorListRequest(
                    page = 0,
                    size = 10,
                    status = if (action.selectedFilterNames.contains("Expected Visits") || action.selectedFilterNames.contains("Previous Visits").not()) 1 else 0,
                    relationship = uiState.value.relationshipToResident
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
                // isFromFilter turns false only when the last filter is removed.
                val filterList = uiState.value.selectedFilterNames.toMutableList()
                filterList.removeAt(action.index)
                // selectedFilterNames is updated first, because the request below reads the
                // remaining names from uiState.
                _uiState.update {
                    it.copy(
                        isFromFilter = filterList.isNotEmpty(),
                        selectedFilterNames = filterList
                    )
                }
                // Reloads with the names that are left. Removing the last one gives status 1, an
                // empty relationship and empty dates.
                getExpectedVisitors(VisitorListRequest(
                    page = 0,
                    size = 10,
                    status = if (uiState.value.selectedFilterNames.contains("Expected Visits") || uiState.value.selectedFilterNames.contains("Previous Visits").not()) 1 else 0,
                    relationship = uiState.value.relationshipToResident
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
                // The id is a String here, while cancelVisit takes an Int.
                getVisitDetails(action.id)
            }

            is VisitorRegistrationScreenAction.OnCancelVisit -> {
                cancelVisit(action.visitId)
            }

            is VisitorRegistrationScreenAction.OnRespondToWalkInVisit -> {
                // The request is passed on unchanged; the result goes to
                // RespondToWalkInVisitCollector.
                respondToWalkInVisit(action.request)
            }
        }
    }

    /**
     * Returns the launched Job, which OnSearchVisits keeps so that it can cancel it.
     */
    private fun getExpectedVisitors(request: VisitorListRequest) = viewModelScope.launch {
        if (uiState.value.isFromSearch) {
            // This wait runs only for searches. Because it comes before the list is cleared and
            // the request is made, a newer search that cancels this job in the meantime leaves no
            // trace. Only a successful visitor history load resets isFromSearch, so until then
            // later loads of every list also wait and clear first.
            delay(500)
            // Clearing before the request means results for the old query are not shown while the
            // new ones load.
            _uiState.update {
                it.copy(
                    expectedVisitors = emptyList()
                )
            }
        }
        // collectLatest drops the work for an older emission when a newer one arrives, and a new
        // handler is built for each emission.
        getExpectedVisitorsUseCase.execute(request).collectLatest { ExpectedVisitorsResultHandler(this@VisitorRegistrationViewModel).handle(it) }
    }

    /**
     * No debounce or clearing here; pending visitors load as soon as the action arrives.
     */
    private fun getPendingVisitors(request: PendingVisitorRequest) = viewModelScope.launch {
        getPendingVisitorsUseCase.execute(request).collectLatest { PendingVisitorsResultHandler(this@VisitorRegistrationViewModel).handle(it) }
    }

    /**
     * When isFromAddOrEdit is true, a successful load also signals that the add or edit finished
     * and sends Success.
     */
    internal fun getVehicles(isFromAddOrEdit: Boolean, request: VehicleListRequest) = viewModelScope.launch {
        // Uses the same search wait and clearing as the visit list, but it empties vehicles
        // instead.
        if (uiState.value.isFromSearch) {
            delay(500)
            _uiState.update {
                it.copy(
                    vehicles = emptyList()
                )
            }
        }
        // The collector is called as a function with each emission and carries isFromAddOrEdit for
        // its Success handling.
        getVehiclesUseCase.execute(request).collectLatest { VehiclesCollector(this@VisitorRegistrationViewModel, isFromAddOrEdit)(it) }
    }

    /**
     * Internal, so code holding this ViewModel can reload the history, for example with
     * isFromAddOrEdit set to true.
     */
    internal fun getVisitorHistory(isFromAddOrEdit: Boolean, request: VisitorListRequest) = viewModelScope.launch {
        if (uiState.value.isFromSearch) {
            delay(500)
            _uiState.update {
                it.copy(
                    visitors = emptyList()
                )
            }
        }
        // Only page, size and query are sent; other fields of the request, such as status, are
        // not forwarded to this use case.
        getVisitorHistoryUseCase.execute(
            hashMapOf<String, Any>(
                "page" to request.page,
                "size" to request.size,
                "query" to request.query
            )
        ).collectLatest { VisitorHistoryCollector(this@VisitorRegistrationViewModel, isFromAddOrEdit)(it) }
    }

    /**
     * The request takes no input, so Unit is passed.
     */
    private fun getRelationToResidentList() = viewModelScope.launch {
        getRelationToResidentListUseCase.execute(Unit).collectLatest { RelationToResidentListCollector(this@VisitorRegistrationViewModel)(it) }
    }

    /**
     * Returns the launched Job; the deleted id goes with each result to handleDeleteVehicleResult.
     */
    private fun deleteVehicle(vehicleId: Int) = viewModelScope.launch {
        deleteVehicleUseCase.execute(vehicleId).collectLatest { handleDeleteVehicleResult(it, vehicleId) }
    }

    private fun addVehicle(request: AddVehicleRequest) = viewModelScope.launch {
        // With no stored user, unitCode becomes an empty string, and that is what gets sent.
        val unitCode = userDataStore.getUserDetails()?.unitCode.orEmpty()
        // The plate number is encrypted and unit replaced before sending; the caller's request
        // is left as it was.
        addVehicleUseCase.execute(
            request.copy(
                plateNumber = encryptionHelper.encrypt(request.plateNumber),
                unit = unitCode
            )
        ).collectLatest { handleAddVehicleResult(it) }
    }

    /**
     * Builds the same encrypted copy as addVehicle and wraps it with the vehicle id.
     */
    private fun editVehicle(vehicleId: Int, request: AddVehicleRequest) = viewModelScope.launch {
        val unitCode = userDataStore.getUserDetails()?.unitCode.orEmpty()
        editVehicleUseCase.execute(
            EditVehicleRequest(
                id = vehicleId,
                request = request.copy(
                    plateNumber = encryptionHelper.encrypt(request.plateNumber),
                    unit = unitCode
                )
            )
        ).collectLatest { handleEditVehicleResult(it) }
    }

    /**
     * Only unit is replaced here, since the names were encrypted when they were typed.
     */
    private fun addVisitor(request: AddVisitorRequest) = viewModelScope.launch {
        val unitCode = userDataStore.getUserDetails()?.unitCode.orEmpty()
        addVisitorUseCase.execute(
            request.copy(
                unit = unitCode
            )
        ).collectLatest { handleAddVisitorResult(it) }
    }

    /**
     * Unlike addVisitor, the three names arrive in plain text and are encrypted here; the handler
     * receives the original plain request, not the encrypted copy.
     */
    private fun editVisitor(isFromDetailScreen: Boolean, request: EditVisitorRequest) = viewModelScope.launch {
        val unitCode = userDataStore.getUserDetails()?.unitCode.orEmpty()
        editVisitorUseCase.execute(
            request.copy(
                request = request.request.copy(
                    firstName = encryptionHelper.encrypt(request.request.firstName),
                    middleName = encryptionHelper.encrypt(request.request.middleName),
                    lastName = encryptionHelper.encrypt(request.request.lastName),
                    unit = unitCode
                )
            )
        ).collectLatest { EditVisitorResultHandler(this@VisitorRegistrationViewModel, isFromDetailScreen, request).handle(it) }
    }

    /**
     * The handler writes the purpose list into the state.
     */
    private fun getPurposeOfVisit() = viewModelScope.launch {
        getPurposeOfVisitListUseCase.execute(Unit).collectLatest { PurposeOfVisitResultHandler(this@VisitorRegistrationViewModel).handle(it) }
    }

    /**
     * The visitors and vehicles in the request were already set by the selection actions; the
     * vehicle plates in it are encrypted.
     */
    private fun addVisit(request: AddVisitRequest) = viewModelScope.launch {
        val unitCode = userDataStore.getUserDetails()?.unitCode.orEmpty()
        // unit is taken from the stored user's unitCode.
        addVisitUseCase.execute(
            request.copy(
                unit = unitCode
            )
        ).collectLatest { handleAddVisitResult(it) }
    }

    /**
     * visitId is passed to the collector along with each result.
     */
    private fun getVisitDetails(visitId: String) = viewModelScope.launch {
        getVisitDetailsUseCase.execute(visitId).collectLatest { VisitDetailsCollector(this@VisitorRegistrationViewModel, visitId)(it) }
    }

    /**
     * The visit is cancelled by its numeric id, and each result goes to handleCancelVisitResult.
     */
    private fun cancelVisit(visitId: Int) = viewModelScope.launch {
        cancelVisitUseCase.execute(visitId).collectLatest { handleCancelVisitResult(it) }
    }

    /**
     * Error and loading states mirror the other calls.
     */
    private fun respondToWalkInVisit(request: RespondToWalkInRequest) = viewModelScope.launch {
        // A new collector is built for each emission and receives this ViewModel.
        respondToWalkInVisitUseCase.execute(request).collectLatest { RespondToWalkInVisitCollector(this@VisitorRegistrationViewModel)(it) }
    }
}
