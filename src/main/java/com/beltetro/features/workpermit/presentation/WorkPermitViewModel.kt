/*
 * Backs the work-permit screens. It holds one WorkPermitState in a StateFlow, takes user input
 * through onAction, and reports one-off outcomes as Success or Error events over a buffered
 * channel. On creation it loads the acquired properties and keeps only the one whose code matches
 * the stored user's property code. Building and unit pick lists are derived from that property and
 * the selected building code. Worker, tool/equipment and supply-material sub-forms are each
 * validated, appended to the main form's lists and then reset, while a debounced search value
 * drives a paged list of permits and a details request fills a separate details state.
 */
package com.beltetro.features.workpermit.presentation

import androidx.lifecycle.viewModelScope
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import androidx.paging.map
import com.beltetro.core.resource.NetworkResource
import com.beltetro.core.ui.UiText
import com.beltetro.core.ui.asUiText
import com.beltetro.core.util.DataError
import com.beltetro.core.util.Result
import com.beltetro.features.building.domain.model.BuildingRepresentation
import com.beltetro.features.property.domain.model.PropertyRepresentation
import com.beltetro.features.property.domain.model.UnitRepresentation
import com.beltetro.features.property.domain.repository.PropertyRepository
import com.beltetro.features.upload.data.dto.UploadResponseDTO
import com.beltetro.features.upload.domain.use_case.UploadSingleFileUseCase
import com.beltetro.features.workpermit.domain.enum_.ApprovalStatus
import com.beltetro.features.workpermit.domain.model.SupplyMaterial
import com.beltetro.features.workpermit.domain.model.ToolEquipment
import com.beltetro.features.workpermit.domain.model.WorkPermit
import com.beltetro.features.workpermit.domain.model.Worker
import com.beltetro.features.workpermit.domain.repository.WorkPermitRepository
import com.beltetro.features.workpermit.domain.validator.SupplyMaterialFormValidator
import com.beltetro.features.workpermit.domain.validator.ToolEquipmentFormValidator
import com.beltetro.features.workpermit.domain.validator.WorkPermitFormValidator
import com.beltetro.features.workpermit.domain.validator.WorkerDataValidator
import com.beltetro.features.workpermit.domain.validator.asErrorUiText
import com.beltetro.shared.base.BaseViewModel
import com.beltetro.shared.interfaces.DateTimeHelper
import com.beltetro.shared.interfaces.UserDataStore
import com.beltetro.shared.models.DateRepresentation
import com.beltetro.shared.models.Item
import com.beltetro.shared.models.PropertyUiState
import com.beltetro.shared.validator.asErrorUiText
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.FlowPreview
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/**
 * Every state change goes through _workPermitState.update with copies of the nested states, so
 * each emission is a new value seen by workPermitState, buildingState, unitState and
 * workPermitsState. dateTimeHelper, workPermitRepository, _workPermitState, _workPermitEvent and
 * the worker helpers are internal rather than private, so other code in the same module can reach
 * them.
 */
@HiltViewModel
class WorkPermitViewModel @Inject constructor(
    private val userDataStore: UserDataStore,
    internal val dateTimeHelper: DateTimeHelper,
    private val propertyRepository: PropertyRepository,
    private val uploadSingleFileUseCase: UploadSingleFileUseCase,
    private val workerDataValidator: WorkerDataValidator,
    private val toolEquipmentFormValidator: ToolEquipmentFormValidator,
    private val supplyMaterialFormValidator: SupplyMaterialFormValidator,
    private val workPermitFormValidator: WorkPermitFormValidator,
    internal val workPermitRepository: WorkPermitRepository
) : BaseViewModel() {

    /**
     * Single store for every form, the list search and the details screen. Handlers read .value
     * and write through update, and every derived flow below is built by mapping it.
     */
    internal val _workPermitState = MutableStateFlow(WorkPermitState())
    /**
     * Read-only view for the UI; changes come in through onAction.
     */
    val workPermitState = _workPermitState.asStateFlow()

    /**
     * Buffered, so send and trySend keep an event until a collector takes it.
     */
    internal val _workPermitEvent = Channel<WorkPermitEvent>(Channel.BUFFERED)
    /**
     * receiveAsFlow hands each event to one collector only, so if several collectors are active,
     * an event reaches just one of them.
     */
    val workPermitEvent = _workPermitEvent.receiveAsFlow()

    /**
     * Holds the collectors started by OnInitWorkPermitForm, so a repeated init can cancel the
     * earlier ones before starting new ones.
     */
    private var onActionBuildingsJob: Job? = null
    private var onActionUnitsJob: Job? = null

    // buildings of the selected property
    private val buildingState: StateFlow<List<Item>> = _workPermitState.map { state ->
        state.property?.buildings?.map { building ->
            Item(building.code, building.id, building.name)
        } ?: emptyList()
    }
        .stateIn(
            viewModelScope,
            SharingStarted.Eagerly,
            emptyList()
        )

    // units of the selected building
    private val unitState: StateFlow<List<Item>> = _workPermitState.map { state ->
        state.property?.buildings
            ?.find { it.code == _workPermitState.value.workPermitFormState.buildingCode.value }
            ?.units?.map { unit ->
                Item(unit.code, unit.id, unit.name)
            } ?: emptyList()
    }
        .stateIn(
            viewModelScope,
            SharingStarted.Eagerly,
            emptyList()
        )

    /**
     * Any update to _workPermitState emits the current search value again. debounce(300) waits for
     * 300 ms without a new emission, then flatMapLatest cancels the previous Pager flow and starts
     * a new one for that value, 10 items per page. Property, building and unit names come only
     * from the String variants, and dates are formatted only from the LocalDate variant; any other
     * variant or null becomes "". A null id becomes 0 and a null status becomes PENDING.
     */
    @OptIn(FlowPreview::class, ExperimentalCoroutinesApi::class)
    val workPermitsState: Flow<PagingData<WorkPermitDetailsUiState>> = _workPermitState
        .map { it.workPermitListState.searchValue }
        .debounce(300)
        .flatMapLatest { searchValue ->

            Pager(PagingConfig(pageSize = 10)) { workPermitRepository.getPageableWorkPermit(searchValue) }.flow
                .map { pagingData ->
                    pagingData.map { workPermit ->
                        WorkPermitDetailsUiState(
                            id = workPermit.id ?: 0,
                            property = (workPermit.property as? PropertyRepresentation.PropertyString)?.name ?: "",
                            unit = (workPermit.unit as? UnitRepresentation.UnitString)?.name ?: "",
                            building = (workPermit.building as? BuildingRepresentation.BuildingString)?.name ?: "",
                            description = workPermit.description,
                            notes = workPermit.notes,
                            validDateFrom = (workPermit.validDateFrom as? DateRepresentation.LocalDate)?.date?.let { date ->
                                dateTimeHelper.formatDate(date, "MMMM dd, yyyy")
                            } ?: "",
                            validDateTo = (workPermit.validDateTo as? DateRepresentation.LocalDate)?.date?.let { date ->
                                dateTimeHelper.formatDate(date, "MMMM dd, yyyy")
                            } ?: "",
                            workers = workPermit.workers,
                            toolEquipments = workPermit.toolEquipments,
                            supplyMaterials = workPermit.supplyMaterials,
                            status = workPermit.statusCode ?: ApprovalStatus.PENDING
                        )
                    }
                }
        }

    /**
     * Starts three coroutines in viewModelScope that run side by side: the property load and two
     * collectors. The collectors first receive whatever list is current, which is empty until the
     * property is loaded, and then each new list.
     */
    init {
        viewModelScope.launch {
            // Suspends to read the stored user before the property request, so the code to match
            // against is known when the results arrive.
            val currentUser = userDataStore.getUserDetails()
            // If there is no stored user or no property code, nothing below matches, and
            // property stays null.
            val propertyCode = currentUser?.propertyCode

            // An Error result only sends an Error event and leaves state unchanged, so property
            // stays null and both pick lists stay empty.
            when (val result = propertyRepository.getAcquiredPropertiesV2()) {
                is Result.Error -> {
                    _workPermitEvent.send(WorkPermitEvent.Error((result.error as DataError.Network).asUiText()))
                }

                is Result.Success -> {

                    // Keeps only the property whose code equals the user's property code. If there
                    // is no match, property becomes null, and both the building list and the
                    // unit list derived from it are empty.
                    _workPermitState.update { it.copy(
                            property = result.data
                                .map {
                                    // Each acquired property becomes a PropertyUiState, with a
                                    // null code, id or name turned into "", 0 or "". Buildings are
                                    // read only when building is a BuildingObjectList, and units
                                    // only when unit is a UnitObjectList; any other variant gives
                                    // an empty list. All properties are mapped before find keeps
                                    // the first with a matching code; for example, with codes A
                                    // and B and a user code of B, only B is kept.
                                    PropertyUiState(
                                        code = it.code ?: "",
                                        id = it.id ?: 0,
                                        name = it.name ?: "",
                                        buildings = (it.building as? BuildingRepresentation.BuildingObjectList)
                                            ?.buildings?.map { building ->
                                                BuildingUiState(
                                                    id = building.id,
                                                    code = building.code,
                                                    name = building.name,
                                                    units = (building.unit as? UnitRepresentation.UnitObjectList)?.units?.map { unit ->
                                                        UnitUiState(
                                                            id = unit.id,
                                                            code = unit.code,
                                                            name = unit.name
                                                        )
                                                    } ?: emptyList()
                                                )
                                            } ?: emptyList()

                                    )
                                }
                                .find { it.code == propertyCode },
                        )
                    }
                }
            }
        }

        viewModelScope.launch {
            // Feeds each list of buildings derived from the selected property to
            // BuildingsCollector. A StateFlow never completes, so this collection runs until
            // viewModelScope is cancelled.
            buildingState.collect(BuildingsCollector(this@WorkPermitViewModel))
        }

        viewModelScope.launch {
            // Same for the unit list. It changes when either the property or the selected building
            // code changes.
            unitState.collect(UnitsCollector(this@WorkPermitViewModel))
        }
    }

    /**
     * Reached only after isValidSupplyMaterial returned true. The Success event is queued first,
     * then the item is appended. The sub-form reset comes last because the append reads the
     * sub-form's current values.
     */
    private fun handleAddSupplyMaterial() {
        _workPermitEvent.trySend(WorkPermitEvent.Success)
        handleAddSupplyMaterialItem()
        handleResetSupplyMaterialFormState()
    }

    private fun handleAddSupplyMaterialItem() {
        // Works on a mutable copy, so the list held in the old state is not changed in place, and
        // the update below swaps in the new list.
        val supplyMaterials = _workPermitState.value.workPermitFormState.supplyMaterials.toMutableList()
        // Appends at the end, so list order follows the order in which items were added.
        supplyMaterials.add(
            SupplyMaterial(
                name = _workPermitState.value.workPermitFormSupplyMaterialState.name.value!!,
                quantity = _workPermitState.value.workPermitFormSupplyMaterialState.quantity.value!!,
                measurement = _workPermitState.value.workPermitFormSupplyMaterialState.measurement.value!!
            )
        )

        // Replaces only supplyMaterials in the main form; other form fields and the sub-forms keep
        // their values.
        _workPermitState.update { it.copy(
            workPermitFormState = it.workPermitFormState.copy(
                supplyMaterials = supplyMaterials
            )
        ) }
    }

    /**
     * Same order as for supply materials: event, append, then a reset of the tool/equipment
     * sub-form, which must follow the append that reads it.
     */
    private fun handleAddToolEquipment() {
        _workPermitEvent.trySend(WorkPermitEvent.Success)
        handleAddToolEquipmentItem()
        handleResetToolEquipmentFormState()
    }

    private fun handleAddToolEquipmentItem() {
        // Appends a ToolEquipment built from the sub-form's name and quantity to a copy of the
        // main form's list.
        val toolEquipments = _workPermitState.value.workPermitFormState.toolEquipments.toMutableList()
        toolEquipments.add(
            ToolEquipment(
                name = _workPermitState.value.workPermitFormToolEquipmentState.name.value!!,
                quantity = _workPermitState.value.workPermitFormToolEquipmentState.quantity.value!!
            )
        )

        _workPermitState.update { it.copy(
            workPermitFormState = it.workPermitFormState.copy(
                toolEquipments = toolEquipments
            )
        ) }
    }

    /**
     * Uploads the worker image, if any, before adding the worker.
     */
    private fun handleAddWorker() {
        // Runs in a coroutine because the upload is a flow collected here. isLoading is set true
        // first. Every outcome below sets it back to false, except Idle and Loading, which keep it
        // true.
        viewModelScope.launch {
            _workPermitState.update { it.copy(
                workPermitFormWorkerState = it.workPermitFormWorkerState.copy(
                    isLoading = true
                )
            ) }
            val uri = _workPermitState.value.workPermitFormWorkerState.imageUri

            // With no image, the worker is added at once with an empty imageUrl. The Success event
            // is queued before the append, and return@launch skips the upload.
            if (uri == null) {
                _workPermitState.update { it.copy(
                    workPermitFormWorkerState = it.workPermitFormWorkerState.copy(
                        isLoading = false
                    )
                ) }
                _workPermitEvent.trySend(WorkPermitEvent.Success)
                handleAddWorkerItem()

                // The reset follows handleAddWorkerItem because that call reads the worker
                // sub-form.
                handleResetWorkerFormState()
                return@launch
            }
            // Each NetworkResource the upload emits is handled in turn until the flow completes.
            // An exception thrown by the upload flow, upstream of catch, goes to catch and ends
            // the collection.
            uploadSingleFileUseCase.execute(uri!!)
                .catch {
                    // On an exception, no worker is added and the sub-form is kept, so the entered
                    // data stays for another attempt. A null message becomes an empty text.
                    _workPermitState.update {
                        it.copy(
                            workPermitFormWorkerState = it.workPermitFormWorkerState.copy(
                                isLoading = false
                            )
                        )
                    }
                    _workPermitEvent.send(WorkPermitEvent.Error(UiText.DynamicString(it.message ?: "")))
                }
                .collect { res ->

                    /**
                     * if error ; send back the error
                     * if success ; [see handleAddWorkerItem()]
                     */
                    when (res) {
                        is NetworkResource.Error -> {
                            // A NetworkResource.Error is handled the same way: loading off, error
                            // text from res.message or empty, and no worker added.
                            _workPermitState.update {
                                it.copy(
                                    workPermitFormWorkerState = it.workPermitFormWorkerState.copy(
                                        isLoading = false
                                    )
                                )
                            }
                            _workPermitEvent.send(WorkPermitEvent.Error(UiText.DynamicString(res.message ?: "")))
                        }

                        is NetworkResource.Idle -> {
                            // Idle and Loading both keep the loading flag on while the upload is
                            // pending.
                            _workPermitState.update {
                                it.copy(
                                    workPermitFormWorkerState = it.workPermitFormWorkerState.copy(
                                        isLoading = true
                                    )
                                )
                            }
                        }

                        is NetworkResource.Loading -> {
                            _workPermitState.update {
                                it.copy(
                                    workPermitFormWorkerState = it.workPermitFormWorkerState.copy(
                                        isLoading = true
                                    )
                                )
                            }
                        }

                        is NetworkResource.Success -> {
                            _workPermitState.update {
                                it.copy(
                                    workPermitFormWorkerState = it.workPermitFormWorkerState.copy(
                                        isLoading = false
                                    )
                                )
                            }
                            // A Success without data ends this emission with loading already off.
                            // No worker is added, no event is sent and the sub-form is kept.
                            val data: UploadResponseDTO = res.data ?: return@collect

                            // The url returned by the upload is stored as the worker's image.
                            handleAddWorkerItem(data.url)

                            // Unlike the no-image path, the event is sent here after the append,
                            // and the reset follows both.
                            _workPermitEvent.send(WorkPermitEvent.Success)
                            handleResetWorkerFormState()
                        }
                    }
                }
        }
    }

    /**
     * Appends a Worker built from the worker sub-form to a copy of the main form's list. First and
     * last name are read with !!, so both must be set before this runs. Middle name, mobile number
     * and email fall back to "" when null. imageKey defaults to null and then becomes "", so a
     * worker added without an upload gets an empty imageUrl.
     */
    internal fun handleAddWorkerItem(imageKey: String? = null) {
        val workers = _workPermitState.value.workPermitFormState.workers.toMutableList()
        workers.add(
            Worker(
                firstName = _workPermitState.value.workPermitFormWorkerState.firstName.value!!,
                middleName = _workPermitState.value.workPermitFormWorkerState.middleName.value ?: "",
                lastName = _workPermitState.value.workPermitFormWorkerState.lastName.value!!,
                mobileNumber = _workPermitState.value.workPermitFormWorkerState.mobileNumber.value ?: "",
                emailAddress = _workPermitState.value.workPermitFormWorkerState.emailAddress.value ?: "",
                imageUrl = imageKey ?: ""
            )
        )

        _workPermitState.update { it.copy(
            workPermitFormState = it.workPermitFormState.copy(
                workers = workers
            )
        ) }
    }


    /**
     * if error ; send back the error
     * if success ; [see handleResetWorkPermitForm()]
     */
    private fun handleCreateWorkPermit() {
        // Builds the request from the stored user's property code, or "" when there is no user or
        // code, and from the main form. Building, unit, title and both dates are read with !!, so
        // they must be set. Dates are sent as StringDate wrapping the form text, and the three
        // item lists are passed as they are.
        viewModelScope.launch {
            val user = userDataStore.getUserDetails()

            val workPermit = WorkPermit(
                property = PropertyRepresentation.PropertyString(user?.propertyCode?: ""),
                building = BuildingRepresentation.BuildingString(_workPermitState.value.workPermitFormState.buildingCode.value!!),
                unit = UnitRepresentation.UnitString(_workPermitState.value.workPermitFormState.unitCode.value!!),
                description = _workPermitState.value.workPermitFormState.workTitle.value!!,
                validDateFrom = DateRepresentation.StringDate(_workPermitState.value.workPermitFormState.startDate.value!!),
                validDateTo = DateRepresentation.StringDate(_workPermitState.value.workPermitFormState.endDate.value!!),
                workers = _workPermitState.value.workPermitFormState.workers,
                supplyMaterials = _workPermitState.value.workPermitFormState.supplyMaterials,
                toolEquipments = _workPermitState.value.workPermitFormState.toolEquipments
            )

            // On Error, the form is kept and the network error is turned into text. On Success,
            // the event is queued before the reset, which replaces the whole main form, added
            // items included.
            when (val result =  workPermitRepository.createWorkPermit(workPermit))
            {
                is Result.Error -> {
                    val error = result.error as DataError.Network
                    val uiText = error.asUiText()
                    _workPermitEvent.send(WorkPermitEvent.Error(uiText))
                }
                is Result.Success -> {
                    _workPermitEvent.send(WorkPermitEvent.Success)

                    handleResetWorkPermitForm()
                }
            }
        }
    }

    /**
     * index must lie in 0 until size, or removeAt throws IndexOutOfBoundsException. For a list [a,
     * b, c], index 1 leaves [a, c]; later items shift down by one, so their indices change.
     */
    private fun handleRemoveSupplyMaterial(index: Int) {
        val supplyMaterials = _workPermitState.value.workPermitFormState.supplyMaterials.toMutableList()
        supplyMaterials.removeAt(index)

        _workPermitState.update { it.copy(
            workPermitFormState = it.workPermitFormState.copy(
                supplyMaterials = supplyMaterials
            )
        ) }
    }

    /**
     * Same index rule and shifting as the supply-material removal, applied to the tool/equipment
     * list.
     */
    private fun handleRemoveToolEquipment(index: Int) {
        val toolEquipments = _workPermitState.value.workPermitFormState.toolEquipments.toMutableList()
        toolEquipments.removeAt(index)

        _workPermitState.update { it.copy(
            workPermitFormState = it.workPermitFormState.copy(
                toolEquipments = toolEquipments
            )
        ) }
    }

    /**
     * Same index rule on the workers list; only the list entry is removed.
     */
    private fun handleRemoveWorker(index: Int) {
        val workers = _workPermitState.value.workPermitFormState.workers.toMutableList()
        workers.removeAt(index)

        _workPermitState.update { it.copy(
            workPermitFormState = it.workPermitFormState.copy(
                workers = workers
            )
        ) }
    }

    /**
     * Replaces the sub-form with a fresh default, clearing values, error flags and texts together.
     */
    private fun handleResetSupplyMaterialFormState() {
        _workPermitState.update { it.copy(
            workPermitFormSupplyMaterialState = WorkPermitFormSupplyMaterialUiState()
        ) }
    }

    private fun handleResetToolEquipmentFormState() {
        _workPermitState.update { it.copy(
            workPermitFormToolEquipmentState = WorkPermitFormToolEquipmentUiState()
        ) }
    }

    /**
     * Replaces the whole main form, including its building and unit codes, dates and its worker,
     * tool/equipment and supply-material lists. The sub-forms, list state and details state are
     * kept.
     */
    private fun handleResetWorkPermitForm() {
        _workPermitState.update { it.copy(
            workPermitFormState = WorkPermitFormUiState()
        ) }
    }

    /**
     * Resets only the worker sub-form; workers already added to the main form stay.
     */
    internal fun handleResetWorkerFormState() {
        _workPermitState.update { it.copy(
            workPermitFormWorkerState = WorkPermitFormWorkerUiState()
        ) }
    }

    /**
     * The result is written to workPermitDetailsState rather than returned. An Error leaves the
     * previous details in place and sends an Error event. Fields are mapped as in
     * workPermitsState: names from String variants, dates from LocalDate, and 0, "" or PENDING as
     * fallbacks.
     */
    private fun handleWorkPermitDetails(id: Int) {
        viewModelScope.launch {
            when (val result = workPermitRepository.getWorkPermitDetails(id))
            {
                is Result.Error -> {
                    _workPermitEvent.send(WorkPermitEvent.Error((result.error as DataError.Network).asUiText()))
                }
                is Result.Success -> {
                    _workPermitState.update {
                        it.copy(
                            workPermitDetailsState = WorkPermitDetailsUiState(
                                id = result.data.id ?: 0,
                                property = (result.data.property as? PropertyRepresentation.PropertyString)?.name ?: "",
                                unit = (result.data.unit as? UnitRepresentation.UnitString)?.name ?: "",
                                building = (result.data.building as? BuildingRepresentation.BuildingString)?.name ?: "",
                                description = result.data.description,
                                notes = result.data.notes,
                                validDateFrom = (result.data.validDateFrom as? DateRepresentation.LocalDate)?.date?.let { date ->
                                    dateTimeHelper.formatDate(date, "MMMM dd, yyyy")
                                } ?: "",
                                validDateTo = (result.data.validDateTo as? DateRepresentation.LocalDate)?.date?.let { date ->
                                    dateTimeHelper.formatDate(date, "MMMM dd, yyyy")
                                } ?: "",
                                workers = result.data.workers,
                                toolEquipments = result.data.toolEquipments,
                                supplyMaterials = result.data.supplyMaterials,
                                status = result.data.statusCode ?: ApprovalStatus.PENDING
                            )
                        )
                    }
                }
            }
        }
    }

    /**
     * Validates the sub-form and writes the error flags and texts into state, so the UI shows
     * them. Returns true only if every checked field passes. Name, quantity and measurement are
     * checked. A null value is validated as "".
     */
    private fun isValidSupplyMaterial(): Boolean {
        val nameValidator = supplyMaterialFormValidator.validateName(_workPermitState.value.workPermitFormSupplyMaterialState.name.value ?: "")

        val quantityValidator = supplyMaterialFormValidator.validateQuantity(_workPermitState.value.workPermitFormSupplyMaterialState.quantity.value ?: "")

        val measurementValidator = supplyMaterialFormValidator.validateMeasurement(_workPermitState.value.workPermitFormSupplyMaterialState.measurement.value ?: "")

        // Name and quantity results expose isValidField. The measurement result exposes successful
        // and a plain errorMessage string, so its text is wrapped in a DynamicString here, or ""
        // when there is none.
        _workPermitState.update {
            it.copy(
                workPermitFormSupplyMaterialState = it.workPermitFormSupplyMaterialState.copy(
                    name = it.workPermitFormSupplyMaterialState.name.copy(
                        hasError = !nameValidator.isValidField,
                        errorMessage = nameValidator.asErrorUiText(),
                    ),
                    quantity = it.workPermitFormSupplyMaterialState.quantity.copy(
                        hasError = !quantityValidator.isValidField,
                        errorMessage = quantityValidator.asErrorUiText() ?: UiText.DynamicString(""),
                    ),
                    measurement = it.workPermitFormSupplyMaterialState.measurement.copy(
                        hasError = !measurementValidator.successful,
                        errorMessage = UiText.DynamicString(measurementValidator.errorMessage ?: ""),
                    )
                )
            )
        }

        // All three validations have run and written their flags before this check, so every
        // failing field shows its error at once instead of stopping at the first.
        val isValidForm = listOf(
            nameValidator.isValidField,
            quantityValidator.isValidField,
            measurementValidator.successful,
        ).all { it }

        return isValidForm
    }

    /**
     * Validates name and quantity of the tool/equipment sub-form, with null taken as "". It writes
     * each field's error flag and text into state and returns true only when both pass.
     */
    private fun isValidToolEquipment(): Boolean {
        val nameValidator = toolEquipmentFormValidator.validateName(_workPermitState.value.workPermitFormToolEquipmentState.name.value ?: "")

        val quantityValidator = toolEquipmentFormValidator.validateQuantity(_workPermitState.value.workPermitFormToolEquipmentState.quantity.value ?: "")

        _workPermitState.update {
            it.copy(
                workPermitFormToolEquipmentState = it.workPermitFormToolEquipmentState.copy(
                    name = it.workPermitFormToolEquipmentState.name.copy(
                        hasError = !nameValidator.isValidField,
                        errorMessage = nameValidator.asErrorUiText(),
                    ),
                    quantity = it.workPermitFormToolEquipmentState.quantity.copy(
                        hasError = !quantityValidator.isValidField,
                        errorMessage = quantityValidator.asErrorUiText() ?: UiText.DynamicString(""),
                    )
                )
            )
        }

        // Combined only after state is written, so both errors can show together.
        val isValidForm = listOf(
            nameValidator.isValidField,
            quantityValidator.isValidField,
        ).all { it }

        return isValidForm
    }

    /**
     * Checks only the start and end dates of the main form, with null taken as "". The end-date
     * validator gets both dates in a map keyed "startDate" and "endDate", so it can judge the end
     * date against the start.
     */
    private fun isValidWorkPermitForm(): Boolean {
        val startDateValidator = workPermitFormValidator.validateStartDate(_workPermitState.value.workPermitFormState.startDate.value ?: "")
        val endDateValidator = workPermitFormValidator.validateEndDate(
            mapOf(
                "startDate" to (_workPermitState.value.workPermitFormState.startDate.value ?: ""),
                "endDate" to (_workPermitState.value.workPermitFormState.endDate.value ?: ""),
            )
        )

        println("endDateValidator ===> $endDateValidator")

        // Flags for both dates are written before the result is returned, so OnSubmitForm shows
        // them even when it does not submit.
        _workPermitState.update {
            it.copy(
                workPermitFormState = it.workPermitFormState.copy(
                    startDate = it.workPermitFormState.startDate.copy(
                        hasError = !startDateValidator.isValidField,
                        errorMessage = startDateValidator.asErrorUiText(),
                    ),
                    endDate = it.workPermitFormState.endDate.copy(
                        hasError = !endDateValidator.isValidField,
                        errorMessage = endDateValidator.asErrorUiText(),
                    )
                )
            )
        }


        val isValidForm = listOf(
            startDateValidator.isValidField,
            endDateValidator.isValidField
        ).all { it }

        return isValidForm
    }

    /**
     * Runs all five worker validators, writes their flags and texts into state, and returns the
     * combined result. First and last name are required; middle name, email and mobile number are
     * optional.
     */
    private fun isValidWorkerForm(): Boolean {
        val firstNameValidator = workerDataValidator.validateFirstName(_workPermitState.value.workPermitFormWorkerState.firstName.value ?: "")
        val middleNameValidator = workerDataValidator.validateMiddleName(_workPermitState.value.workPermitFormWorkerState.middleName.value ?: "")
        val lastNameValidator = workerDataValidator.validateLastName(_workPermitState.value.workPermitFormWorkerState.lastName.value ?: "")
        val emailAddressValidator = workerDataValidator.validateEmailAddress(_workPermitState.value.workPermitFormWorkerState.emailAddress.value ?: "")
        val mobileNumberValidator = workerDataValidator.validateMobileNumberDataValidator(_workPermitState.value.workPermitFormWorkerState.mobileNumber.value ?: "")

        // For the optional fields, hasError is true only when the field is non-blank and fails. An
        // empty or blank optional field never shows an error, even if its validator rejects "".
        _workPermitState.update {
            it.copy(
                workPermitFormWorkerState = it.workPermitFormWorkerState.copy(
                    firstName = it.workPermitFormWorkerState.firstName.copy(
                        hasError = !firstNameValidator.isValidField,
                        errorMessage = firstNameValidator.asErrorUiText(),
                    ),
                    middleName = it.workPermitFormWorkerState.middleName.copy(
                        hasError = (_workPermitState.value.workPermitFormWorkerState.middleName.value?.isNotBlank() ?: false) && !middleNameValidator.isValidField,
                        errorMessage = middleNameValidator.asErrorUiText() ?: UiText.DynamicString(""),
                    ),
                    lastName = it.workPermitFormWorkerState.lastName.copy(
                        hasError = !lastNameValidator.isValidField,
                        errorMessage = lastNameValidator.asErrorUiText(),
                    ),
                    emailAddress = it.workPermitFormWorkerState.emailAddress.copy(
                        hasError = (_workPermitState.value.workPermitFormWorkerState.emailAddress.value?.isNotBlank() ?: false) && !emailAddressValidator.isValidField,
                        errorMessage = emailAddressValidator.asErrorUiText(),
                    ),
                    mobileNumber = it.workPermitFormWorkerState.mobileNumber.copy(
                        hasError = (_workPermitState.value.workPermitFormWorkerState.mobileNumber.value?.isNotBlank() ?: false) && !mobileNumberValidator.isValidField,
                        errorMessage = mobileNumberValidator.asErrorUiText() ?: UiText.DynamicString(""),
                    )
                )
            )
        }

        val isValidForm = listOf(
            firstNameValidator.isValidField,
            lastNameValidator.isValidField
        ).toMutableList()

        // optional fields only count when filled in
        if (_workPermitState.value.workPermitFormWorkerState.middleName.value?.isNotBlank() == true) middleNameValidator.isValidField.let { isValidForm.add(it) }
        if (_workPermitState.value.workPermitFormWorkerState.emailAddress.value?.isNotBlank() == true) emailAddressValidator.isValidField.let { isValidForm.add(it) }
        if (_workPermitState.value.workPermitFormWorkerState.mobileNumber.value?.isNotBlank() == true) mobileNumberValidator.isValidField.let { isValidForm.add(it) }

        // Example: first and last name pass, middle name is blank, email "abc" fails and mobile is
        // blank. That gives [true, true, false], so the result is false. With the email cleared it
        // is [true, true], and the result is true.
        return isValidForm.all{ it }
    }

    /**
     * Single entry point for UI input. Field-change actions set one field of one form at once. Add
     * and submit actions validate first and call their handler only on success. Upload, creation
     * and details loading run in viewModelScope and report back through events and state.
     */
    fun onAction(action: WorkPermitAction) {
        when (action) {
            is WorkPermitAction.OnChangeBuildingCode -> {
                // Changing the building clears unitCode. unitState recomputes on each state
                // emission, so the unit list follows the newly selected building.
                _workPermitState.update {
                    it.copy(
                        workPermitFormState = it.workPermitFormState.copy(
                            buildingCode = it.workPermitFormState.buildingCode.copy(
                                value = action.value
                            ),
                            unitCode = it.workPermitFormState.unitCode.copy(value = null)
                        )
                    )
                }
            }

            is WorkPermitAction.OnChangeEndDate -> {
                _workPermitState.update {
                    it.copy(
                        workPermitFormState = it.workPermitFormState.copy(
                            endDate = it.workPermitFormState.endDate.copy(
                                value = action.value
                            )
                        )
                    )
                }
            }

            is WorkPermitAction.OnChangeStartDate -> {
                _workPermitState.update {
                    it.copy(
                        workPermitFormState = it.workPermitFormState.copy(
                            startDate = it.workPermitFormState.startDate.copy(
                                value = action.value
                            )
                        )
                    )
                }
            }

            is WorkPermitAction.OnChangeResidentTypeCode -> {

            }

            is WorkPermitAction.OnChangeUnitCodeChange -> {
                // Sets only unitCode; the building code and the derived unit list stay as they
                // are.
                _workPermitState.update {
                    it.copy(
                        workPermitFormState = it.workPermitFormState.copy(
                            unitCode = it.workPermitFormState.unitCode.copy(
                                value = action.value
                            )
                        )
                    )
                }
            }

            is WorkPermitAction.OnChangeWorkTitle -> {
                _workPermitState.update {
                    it.copy(
                        workPermitFormState = it.workPermitFormState.copy(
                            workTitle = it.workPermitFormState.workTitle.copy(
                                value = action.value
                            )
                        )
                    )
                }
            }

            is WorkPermitAction.OnSubmitForm -> {
                // Validation writes error flags whether it passes or not, and creation starts only
                // on true.
                val state = isValidWorkPermitForm()
                if (state) {
                    handleCreateWorkPermit()
                }
            }

            is WorkPermitAction.OnChangeWorkerEmailAddress -> {
                _workPermitState.update {
                    it.copy(
                        workPermitFormWorkerState = it.workPermitFormWorkerState.copy(
                            emailAddress = it.workPermitFormWorkerState.emailAddress.copy(
                                value = action.value
                            )
                        )
                    )
                }
            }

            is WorkPermitAction.OnChangeWorkerFirstName -> {
                _workPermitState.update {
                    it.copy(
                        workPermitFormWorkerState = it.workPermitFormWorkerState.copy(
                            firstName = it.workPermitFormWorkerState.firstName.copy(
                                value = action.value
                            )
                        )
                    )
                }
            }

            is WorkPermitAction.OnChangeWorkerImageUri -> {
                // Only the uri is stored here; the upload happens when the worker is added.
                _workPermitState.update {
                    it.copy(
                        workPermitFormWorkerState = it.workPermitFormWorkerState.copy(
                            imageUri = action.value
                        )
                    )
                }
            }

            is WorkPermitAction.OnChangeWorkerLastName -> {
                _workPermitState.update {
                    it.copy(
                        workPermitFormWorkerState = it.workPermitFormWorkerState.copy(
                            lastName = it.workPermitFormWorkerState.lastName.copy(
                                value = action.value
                            )
                        )
                    )
                }
            }

            is WorkPermitAction.OnChangeWorkerMiddleName -> {
                _workPermitState.update {
                    it.copy(
                        workPermitFormWorkerState = it.workPermitFormWorkerState.copy(
                            middleName = it.workPermitFormWorkerState.middleName.copy(
                                value = action.value
                            )
                        )
                    )
                }
            }

            is WorkPermitAction.OnChangeWorkerMobileNumber -> {
                _workPermitState.update {
                    it.copy(
                        workPermitFormWorkerState = it.workPermitFormWorkerState.copy(
                            mobileNumber = it.workPermitFormWorkerState.mobileNumber.copy(
                                value = action.value
                            )
                        )
                    )
                }
            }

            is WorkPermitAction.OnRemoveWorkerItem -> {
                handleRemoveWorker(index = action.value)
            }

            is WorkPermitAction.OnAddWorkerItem -> {
                // Validation is synchronous, but the add may wait on the image upload, so the
                // worker can appear in the list later.
                val state = isValidWorkerForm()
                if (state) {
                    handleAddWorker()
                }
            }

            is WorkPermitAction.OnChangeSupplyMaterialName -> {
                _workPermitState.update {
                    it.copy(
                        workPermitFormSupplyMaterialState = it.workPermitFormSupplyMaterialState.copy(
                            name = it.workPermitFormSupplyMaterialState.name.copy(
                                value = action.value
                            )
                        )
                    )
                }
            }

            is WorkPermitAction.OnChangeSupplyMaterialMeasurement -> {
                _workPermitState.update {
                    it.copy(
                        workPermitFormSupplyMaterialState = it.workPermitFormSupplyMaterialState.copy(
                            measurement = it.workPermitFormSupplyMaterialState.measurement.copy(
                                value = action.value
                            )
                        )
                    )
                }
            }

            is WorkPermitAction.OnChangeSupplyMaterialQuantity -> {
                _workPermitState.update {
                    it.copy(
                        workPermitFormSupplyMaterialState = it.workPermitFormSupplyMaterialState.copy(
                            quantity = it.workPermitFormSupplyMaterialState.quantity.copy(
                                value = action.value
                            )
                        )
                    )
                }
            }


            is WorkPermitAction.OnAddSupplyMaterialItem -> {
                // Only a valid sub-form is appended; otherwise the sub-form stays as entered with
                // its error flags set.
                val state = isValidSupplyMaterial()
                if (state) {
                    handleAddSupplyMaterial()
                }
            }

            is WorkPermitAction.OnRemoveSupplyMaterialItem -> {
                handleRemoveSupplyMaterial(index = action.value)
            }

            is WorkPermitAction.OnChangeToolEquipmentName -> {
                _workPermitState.update {
                    it.copy(
                        workPermitFormToolEquipmentState = it.workPermitFormToolEquipmentState.copy(
                            name = it.workPermitFormToolEquipmentState.name.copy(
                                value = action.value
                            )
                        )
                    )
                }
            }

            is WorkPermitAction.OnChangeToolEquipmentQuantity -> {
                _workPermitState.update {
                    it.copy(
                        workPermitFormToolEquipmentState = it.workPermitFormToolEquipmentState.copy(
                            quantity = it.workPermitFormToolEquipmentState.quantity.copy(
                                value = action.value
                            )
                        )
                    )
                }
            }

            is WorkPermitAction.OnAddToolsEquipmentItem -> {
                // Same rule for tools and equipment: append only when both fields pass.
                val state = isValidToolEquipment()
                if (state) {
                    handleAddToolEquipment()
                }
            }

            is WorkPermitAction.OnRemoveToolEquipmentItem -> {
                handleRemoveToolEquipment(index = action.value)
            }

            is WorkPermitAction.OnChangeSearchValue -> {
                // Each change here reaches workPermitsState, which pages the new search after 300
                // ms with no further emission.
                _workPermitState.update {
                    it.copy(
                        workPermitListState = it.workPermitListState.copy(
                            searchValue = action.value
                        )
                    )
                }
            }

            is WorkPermitAction.OnRequestWorPermitDetails -> {
                // The details arrive later in workPermitDetailsState; nothing is returned here.
                handleWorkPermitDetails(action.value)
            }

            is WorkPermitAction.OnResetSupplyMaterialState -> { handleResetSupplyMaterialFormState() }

            is WorkPermitAction.OnResetToolEquipmentState -> { handleResetToolEquipmentFormState() }

            is WorkPermitAction.OnResetWorkerState -> { handleResetWorkerFormState() }

            is WorkPermitAction.OnResetWorkPermitForm -> { handleResetWorkPermitForm() }

            is WorkPermitAction.OnInitWorkPermitForm -> {
                // Cancels the collector from an earlier init before starting a new one, so
                // repeated inits keep a single OnActionBuildingsCollector running. The new
                // collector first gets the current building list, since a StateFlow replays its
                // value.
                onActionBuildingsJob?.cancel()
                onActionBuildingsJob = viewModelScope.launch {
                    buildingState.collect(OnActionBuildingsCollector(this@WorkPermitViewModel))
                }

                // Same replacement for the unit collector.
                onActionUnitsJob?.cancel()
                onActionUnitsJob = viewModelScope.launch {
                    unitState.collect(OnActionUnitsCollector(this@WorkPermitViewModel))
                }
            }
        }
    }
}
