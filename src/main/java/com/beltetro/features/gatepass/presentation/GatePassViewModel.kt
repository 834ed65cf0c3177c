/*
 * Runs the gate pass screens: a list searched by text, a details view, and a create form with its
 * own attachment sub-form. All screen state sits in one MutableStateFlow of GatePassState, and
 * each user input arrives through onAction, which copies the affected nested state. One-off
 * outcomes go out as GatePassEvent values on a buffered channel. At start it loads the acquired
 * properties and keeps the one matching the user's property code; the building and unit picker
 * lists are derived from it, but they only reach the form after OnInitGatePassForm starts
 * collecting them. Submitting validates first, then creates one gate pass, plus a second pull-out
 * pass when the pull-out box is checked.
 */
package com.beltetro.features.gatepass.presentation

import androidx.lifecycle.viewModelScope
import com.beltetro.core.ui.asUiText
import com.beltetro.core.ui.UiText
import com.beltetro.core.util.Result
import com.beltetro.features.building.domain.model.BuildingRepresentation
import com.beltetro.features.gatepass.domain.enum_.GatePassType
import com.beltetro.features.gatepass.domain.model.GatePass
import com.beltetro.features.gatepass.domain.repository.GatePassRepository
import com.beltetro.features.gatepass.domain.validator.GatePassFormValidator
import com.beltetro.features.property.domain.model.PropertyRepresentation
import com.beltetro.features.property.domain.model.UnitRepresentation
import com.beltetro.features.property.domain.repository.PropertyRepository
import com.beltetro.features.upload.domain.use_case.UploadSingleFileUseCase
import com.beltetro.features.workpermit.presentation.BuildingUiState
import com.beltetro.features.workpermit.presentation.UnitUiState
import com.beltetro.shared.base.BaseViewModel
import com.beltetro.shared.interfaces.DateTimeHelper
import com.beltetro.shared.interfaces.UserDataStore
import com.beltetro.shared.models.DateRepresentation
import com.beltetro.shared.models.Item
import com.beltetro.shared.models.PropertyUiState
import com.beltetro.shared.validator.asErrorUiText
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.FlowPreview
import kotlinx.coroutines.delay
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.transformLatest
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/**
 * Hilt supplies every constructor argument. gatePassRepository, _gatePassState, _gatePassEvent and
 * several handlers are internal rather than private, so classes in the same module that are given
 * this view model can read and write them.
 */
@HiltViewModel
class GatePassViewModel @Inject constructor(
    private val userDataStore: UserDataStore,
    private val dateTimeHelper: DateTimeHelper,
    private val propertyRepository: PropertyRepository,
    internal val gatePassRepository: GatePassRepository,
    private val uploadSingleFileUseCase: UploadSingleFileUseCase,
    private val gatePassFormValidator: GatePassFormValidator
): BaseViewModel() {
    /**
     * This is the one store for list, form, attachment and details state. Every change goes
     * through update with a copy, so collectors always receive a whole new snapshot and never a
     * half-changed object.
     */
    internal val _gatePassState = MutableStateFlow(GatePassState())
    /**
     * This is the read-only view handed out by getGatePassState; only this class and same-module
     * code can write through the mutable flow.
     */
    private val gatePassState = _gatePassState.asStateFlow()

    /**
     * Buffered, so an event is kept until the screen collects it. Each event goes to one
     * collector exactly once.
     */
    internal val _gatePassEvent = Channel<GatePassEvent>(Channel.BUFFERED)
    /**
     * receiveAsFlow, unlike consumeAsFlow, lets the screen stop and start collecting again on the
     * same channel without closing it.
     */
    private val gatePassEvent = _gatePassEvent.receiveAsFlow()

    /**
     * Only the search text drives paging. debounce(300) waits for 300 ms of quiet, so typing "abc"
     * quickly yields one emission of "abc". transformLatest cancels the run for an older term when
     * a newer one arrives. map has no distinctUntilChanged here, so any state change re-emits the
     * current search text after the debounce. Each collector of this cold flow gets its own
     * pipeline.
     */
    @OptIn(FlowPreview::class, ExperimentalCoroutinesApi::class)
    private val gatePassPagingState = _gatePassState.map { it.gatePassListState.searchValue }.debounce(300).transformLatest(SearchPagingTransform(this))

    /**
     * Turns the selected property's buildings into picker Items of code, id and name. The list is
     * empty while property is null. Lazily starts the upstream on the first collector and keeps it
     * running for the lifetime of viewModelScope.
     */
    private val buildingState = _gatePassState.map { state ->
        state.property?.buildings?.map { building -> Item(building.code, building.id, building.name) } ?: emptyList()
    }.stateIn(viewModelScope, SharingStarted.Lazily, listOf())

    /**
     * Units come from the building whose code equals the form's buildingCode. For example, with
     * buildingCode "B1" the list holds B1's units, and switching to "B2" swaps it. No selection,
     * or a code that matches no building, gives an empty list.
     */
    private val unitState = _gatePassState.map { state ->
        state.property?.buildings
            ?.find { it.code == state.gatePassFormState.buildingCode.value }
            ?.units?.map { unit -> Item(unit.code, unit.id, unit.name) } ?: emptyList()
    }.stateIn(viewModelScope, SharingStarted.Lazily, listOf())

    init {
        // Selects the acquired property that matches the signed-in user's property code.
        viewModelScope.launch {
            // user may be null. Every mapped property code falls back to "" rather than null, so a
            // null user matches no property and property stays null.
            val user = userDataStore.getUserDetails()
            // On Error only an event is sent; property is left as it was, which is null at start.
            when (val propertyResult = propertyRepository.getAcquiredPropertiesV2()) {
                is Result.Error -> {
                    _gatePassEvent.send(GatePassEvent.Error(propertyResult.error.asUiText()))
                }
                is Result.Success -> {
                    // Nullable code, id and name become "", 0 and "". Buildings are read only when
                    // the property holds a BuildingObjectList, and units only when a building
                    // holds a UnitObjectList; any other representation yields an empty list. find
                    // keeps the first property whose code matches.
                    val property = propertyResult.data.map { property ->
                        PropertyUiState(
                            code = property.code ?: "",
                            id = property.id ?: 0,
                            name = property.name ?: "",
                            buildings = (property.building as? BuildingRepresentation.BuildingObjectList)?.buildings?.map { building ->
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
                    }.find { it.code == user?.propertyCode }

                    // While property is null, the building and unit pickers stay empty and
                    // submitting is refused because no building can be chosen.
                    _gatePassState.update {
                        it.copy(
                            property = property
                        )
                    }
                }
            }
        }
    }

    /**
     * The screen reads this one-shot event stream; each event is delivered to a single collector.
     */
    fun getGatePassEvent() = gatePassEvent
    fun getGatePassState() = gatePassState
    /**
     * The flow is cold, so the paging work runs only while the screen collects it.
     */
    fun getGatePassPagingState() = gatePassPagingState

    /**
     * This is the single entry point for UI input. Field edits update state synchronously. Only
     * adding an attachment, creating a pass, fetching details and initialising the form start
     * coroutines.
     */
    fun onAction(action: GatePassAction) {
        when (action) {
            is GatePassAction.OnChangeSearchValue -> _gatePassState.update {
                it.copy(gatePassListState = it.gatePassListState.copy(searchValue = action.value))
            }

            is GatePassAction.OnRequestGatePassDetails -> handleRequestGatePassDetails(action.value)
            is GatePassAction.OnResetGatePassDetails -> handleResetGatePassDetails()
            is GatePassAction.OnChangeName -> _gatePassState.update {
                // Each field edit replaces only value. hasError and errorMessage stay until the
                // next validation, so an old error remains visible while the user retypes.
                it.copy(gatePassFormState = it.gatePassFormState.copy(name = it.gatePassFormState.name.copy(value = action.value)))
            }
            is GatePassAction.OnChangeBuildingCode -> _gatePassState.update {
                // The unit list follows the new building and the selected unitCode is cleared.
                it.copy(gatePassFormState = it.gatePassFormState.copy(buildingCode = it.gatePassFormState.buildingCode.copy(value = action.value), unitCode = it.gatePassFormState.unitCode.copy(value = null)))
            }
            is GatePassAction.OnChangeUnitCode -> _gatePassState.update {
                // The chosen unit code is stored as given; nothing checks it against the current
                // unit list here.
                it.copy(gatePassFormState = it.gatePassFormState.copy(unitCode = it.gatePassFormState.unitCode.copy(value = action.value)))
            }
            is GatePassAction.OnChangeType -> _gatePassState.update {
                it.copy(gatePassFormState = it.gatePassFormState.copy(type = it.gatePassFormState.type.copy(value = action.value)))
            }
            is GatePassAction.OnChangeEmailAddress -> _gatePassState.update {
                it.copy(gatePassFormState = it.gatePassFormState.copy(emailAddress = it.gatePassFormState.emailAddress.copy(value = action.value.lowercase())))
            }
            is GatePassAction.OnChangeEndDate -> _gatePassState.update {
                it.copy(gatePassFormState = it.gatePassFormState.copy(endDate = it.gatePassFormState.endDate.copy(value = action.value)))
            }
            is GatePassAction.OnChangeIsPullOutCheck -> _gatePassState.update {
                // isPullOutChecked is a plain Boolean, not a field wrapper. Unchecking it keeps
                // the pull-out dates, but validation and submit then ignore them.
                it.copy(gatePassFormState = it.gatePassFormState.copy(isPullOutChecked = action.value))
            }
            is GatePassAction.OnChangeMobileNumber -> _gatePassState.update {
                it.copy(gatePassFormState = it.gatePassFormState.copy(mobileNumber = it.gatePassFormState.mobileNumber.copy(value = action.value)))
            }
            is GatePassAction.OnChangePullOutEndDate -> _gatePassState.update {
                it.copy(gatePassFormState = it.gatePassFormState.copy(pullOutEndDate = it.gatePassFormState.pullOutEndDate.copy(value = action.value)))
            }
            is GatePassAction.OnChangePullOutStartDate -> _gatePassState.update {
                it.copy(gatePassFormState = it.gatePassFormState.copy(pullOutStartDate = it.gatePassFormState.pullOutStartDate.copy(value = action.value)))
            }
            is GatePassAction.OnChangePurpose -> _gatePassState.update {
                it.copy(gatePassFormState = it.gatePassFormState.copy(purpose = it.gatePassFormState.purpose.copy(value = action.value)))
            }
            is GatePassAction.OnChangeStartDate -> _gatePassState.update {
                it.copy(gatePassFormState = it.gatePassFormState.copy(startDate = it.gatePassFormState.startDate.copy(value = action.value)))
            }
            is GatePassAction.OnChangeAttachmentImageUri -> _gatePassState.update {
                // The presence of imageUri decides whether adding an attachment first uploads the
                // file.
                it.copy(gatePassAttachmentState = it.gatePassAttachmentState.copy(imageUri = action.value))
            }
            is GatePassAction.OnChangeAttachmentName -> _gatePassState.update {
                it.copy(gatePassAttachmentState = it.gatePassAttachmentState.copy(name = it.gatePassAttachmentState.name.copy(value = action.value)))
            }
            is GatePassAction.OnChangeAttachmentQuantity -> _gatePassState.update {
                // The quantity is kept as entered; it is only checked by isValidAttachmentForm
                // when the attachment is added.
                it.copy(gatePassAttachmentState = it.gatePassAttachmentState.copy(quantity = it.gatePassAttachmentState.quantity.copy(value = action.value)))
            }
            is GatePassAction.OnChangeAttachmentRemarks -> _gatePassState.update {
                it.copy(gatePassAttachmentState = it.gatePassAttachmentState.copy(remarks = it.gatePassAttachmentState.remarks.copy(value = action.value)))
            }
            is GatePassAction.OnAddAttachment -> if (isValidAttachmentForm()) handleAddGatePassAttachment()
            is GatePassAction.OnResetAttachmentState -> handleResetGatePassAttachmentState()
            is GatePassAction.OnRemoveAttachmentItem -> handleRemoveGatePassAttachmentItem(action.value)

            // Each call launches two more collectors, which run until viewModelScope is cancelled.
            // Until the first call, the form's building and unit lists keep their defaults.
            GatePassAction.OnInitGatePassForm -> handleInitGatePassForm()
            GatePassAction.OnResetGatePassState -> handleResetGatePassForm()
            // Validation always runs first and writes field errors into state. Creation starts
            // only when it returns true.
            GatePassAction.OnSubmitGatePassForm -> if (isValidGatePassForm()) handleCreateWorkGatePass()
        }
    }
    /**
     * This is reached only after isValidAttachmentForm passed. It marks the attachment sub-form as
     * loading before choosing between the upload path and the plain path.
     */
    private fun handleAddGatePassAttachment() {
        viewModelScope.launch {
            _gatePassState.update {
                it.copy(
                    gatePassAttachmentState = it.gatePassAttachmentState.copy(
                        isLoading = true
                    )
                )
            }

            // imageUri is read again after the loading update.
            if (_gatePassState.value.gatePassAttachmentState.imageUri != null) {
                // The collector adds the attachment with the uploaded url only once the upload
                // succeeds, before the reset replaces the attachment form state it is built from.
                uploadSingleFileUseCase.execute(_gatePassState.value.gatePassAttachmentState.imageUri!!)
                    .collect(AddGatePassAttachmentCollector(this@GatePassViewModel))
            } else {
                // Without an image, the item is added with a null imageUrl. Success is sent before
                // the list changes, and the sub-form is reset 100 ms after the item is appended.
                _gatePassEvent.send(GatePassEvent.Success)
                handleAddGatePassAttachmentList()
                delay(100)
                handleResetGatePassAttachmentState()
            }
        }
    }
    /**
     * Requires the attachment name and quantity to be non-null, otherwise !! throws
     * NullPointerException. Remarks fall back to "". It also clears isLoading on the main form.
     */
    internal fun handleAddGatePassAttachmentList(imageUrl: String? = null) {
        // plus builds a new list with the item at the end, so attachments keep the order they were
        // added. The list is computed from the value read here, not inside update.
        val attachments = _gatePassState.value.gatePassFormState.attachments + GatePassAttachment(
            name = _gatePassState.value.gatePassAttachmentState.name.value!!,
            remarks = _gatePassState.value.gatePassAttachmentState.remarks.value ?: "",
            imageUrl = imageUrl,
            quantity = _gatePassState.value.gatePassAttachmentState.quantity.value!!
        )

        // Writes the new list into the main form and clears the main form's isLoading.
        _gatePassState.update {
            it.copy(
                gatePassFormState = it.gatePassFormState.copy(
                    isLoading = false,
                    attachments = attachments
                )
            )
        }
    }
    /**
     * Besides the date, email and mobile fields checked by isValidGatePassForm, this requires
     * name, buildingCode, unitCode, purpose and property to be non-null, otherwise !! throws
     * inside the coroutine. isLoading is set before launching, so the screen shows loading at
     * once.
     */
    private fun handleCreateWorkGatePass() {
        _gatePassState.update {
            it.copy(
                gatePassFormState = it.gatePassFormState.copy(
                    isLoading = true
                )
            )
        }

        // State is read when this IO coroutine runs, not at the moment of submit. It runs
        // alongside the pull-out coroutine below, and either may finish first.
        viewModelScope.launch(Dispatchers.IO) {
            // Unqualified GatePassAttachment resolves to this package's UI class. The domain
            // attachment is therefore written with its full name when building the request.
            val gatePass = GatePass(
                name = _gatePassState.value.gatePassFormState.name.value!!,
                building = BuildingRepresentation.BuildingString(
                    name = _gatePassState.value.gatePassFormState.buildingCode.value!!
                ),
                property = PropertyRepresentation.PropertyString(
                    name = _gatePassState.value.property!!.code
                ),
                unit = UnitRepresentation.UnitString(
                    name = _gatePassState.value.gatePassFormState.unitCode.value!!
                ),
                type = GatePassType.fromApiValue(_gatePassState.value.gatePassFormState.type.value),
                emailAddress = _gatePassState.value.gatePassFormState.emailAddress.value ?: "",
                mobileNumber = _gatePassState.value.gatePassFormState.mobileNumber.value ?: "",
                validateTo = DateRepresentation.StringDate(_gatePassState.value.gatePassFormState.endDate.value!!),
                validateFrom = DateRepresentation.StringDate(_gatePassState.value.gatePassFormState.startDate.value!!),
                attachments = _gatePassState.value.gatePassFormState.attachments.map { attachment ->
                    com.beltetro.features.gatepass.domain.model.GatePassAttachment(
                        imageUrl = attachment.imageUrl,
                        remarks = attachment.remarks,
                        name = attachment.name,
                        quantity = attachment.quantity
                    )
                },
                purpose = _gatePassState.value.gatePassFormState.purpose.value!!
            )

            // Error clears isLoading and reports the error. Success sends Success and replaces the
            // whole form with a fresh GatePassFormUiState, which drops its attachments and entered
            // values.
            when (val result = gatePassRepository.createGatePass(gatePass)) {
                is Result.Error -> {
                    _gatePassState.update { it.copy(gatePassFormState = it.gatePassFormState.copy(isLoading = false)) }
                    _gatePassEvent.send(GatePassEvent.Error(result.error.asUiText()))
                }
                is Result.Success -> {
                    _gatePassEvent.send(GatePassEvent.Success)
                    handleResetGatePassForm()
                }
            }
        }

        // Pull-out items are filed as a separate gate pass with their own dates.
        if (_gatePassState.value.gatePassFormState.isPullOutChecked) {
            // This request is independent of the first one. Each sends its own Success or Error
            // event, and a success in either resets the whole form.
            viewModelScope.launch(Dispatchers.IO) {
                // Reuses the main pass's name, building, unit, contacts, attachments and purpose.
                // Only the type is fixed to PULLOUT_TYPE, and the validity window comes from the
                // pull-out dates.
                val gatePass = GatePass(
                    name = _gatePassState.value.gatePassFormState.name.value!!,
                    building = BuildingRepresentation.BuildingString(
                        name = _gatePassState.value.gatePassFormState.buildingCode.value!!
                    ),
                    property = PropertyRepresentation.PropertyString(
                        name = _gatePassState.value.property!!.code
                    ),
                    unit = UnitRepresentation.UnitString(
                        name = _gatePassState.value.gatePassFormState.unitCode.value!!
                    ),
                    type = GatePassType.PULLOUT_TYPE,
                    emailAddress = _gatePassState.value.gatePassFormState.emailAddress.value ?: "",
                    mobileNumber = _gatePassState.value.gatePassFormState.mobileNumber.value ?: "",
                    validateTo = DateRepresentation.StringDate(_gatePassState.value.gatePassFormState.pullOutEndDate.value!!),
                    validateFrom = DateRepresentation.StringDate(_gatePassState.value.gatePassFormState.pullOutStartDate.value!!),
                    attachments = _gatePassState.value.gatePassFormState.attachments.map { attachment ->
                        com.beltetro.features.gatepass.domain.model.GatePassAttachment(
                            imageUrl = attachment.imageUrl,
                            remarks = attachment.remarks,
                            name = attachment.name,
                            quantity = attachment.quantity
                        )
                    },
                    purpose = _gatePassState.value.gatePassFormState.purpose.value!!
                )

                // On Error this path only sends the event; it does not touch isLoading.
                when (val result = gatePassRepository.createGatePass(gatePass)) {
                    is Result.Error -> _gatePassEvent.send(GatePassEvent.Error(result.error.asUiText()))
                    is Result.Success -> {
                        _gatePassEvent.send(GatePassEvent.Success)
                        handleResetGatePassForm()
                    }
                }
            }
        }
    }
    /**
     * Mirrors the derived picker lists into the form state. Because they are StateFlows, each
     * collector first receives the current list, then every later change.
     */
    private fun handleInitGatePassForm() {
        viewModelScope.launch {
            // The first collection here is what starts buildingState's Lazily shared upstream.
            buildingState.collect { buildings ->
                _gatePassState.update {
                    it.copy(
                        gatePassFormState = it.gatePassFormState.copy(
                            buildings = buildings
                        )
                    )
                }
            }
        }
        viewModelScope.launch {
            // unitState re-emits whenever the selected building changes, so the form's unit list
            // follows the building picker.
            unitState.collect { units ->
                _gatePassState.update {
                    it.copy(
                        gatePassFormState = it.gatePassFormState.copy(
                            units = units
                        )
                    )
                }
            }
        }
    }
    /**
     * index must lie in 0 until size, or removeAt throws IndexOutOfBoundsException. For example,
     * [A, B, C] with index 1 becomes [A, C]. Work is done on a mutable copy so the stored list is
     * never changed in place.
     */
    private fun handleRemoveGatePassAttachmentItem(index: Int) {
        val attachments = _gatePassState.value.gatePassFormState.attachments.toMutableList()

        attachments.removeAt(index)
        _gatePassState.update {
            it.copy(
                gatePassFormState = it.gatePassFormState.copy(
                    attachments = attachments
                )
            )
        }
    }
    /**
     * Runs on IO. It marks details as loading, then fetches the pass by id.
     */
    private fun handleRequestGatePassDetails(id: Int) {
        viewModelScope.launch(Dispatchers.IO) {
            _gatePassState.update {
                it.copy(
                    gatePassDetailsState = it.gatePassDetailsState.copy(
                        isLoading = true
                    )
                )
            }

            when (val response = gatePassRepository.getGatePassDetails(id)) {
                is Result.Error -> {
                    // The reset happens first and isLoading is set to false after it, so the final
                    // state is not loading whatever default GatePassDetailsUiState has.
                    handleResetGatePassDetails()
                    _gatePassState.update {
                        it.copy(
                            gatePassDetailsState = it.gatePassDetailsState.copy(
                                isLoading = false
                            )
                        )
                    }
                    _gatePassEvent.send(GatePassEvent.Error(response.error.asUiText()))
                }
                is Result.Success -> _gatePassState.update {
                    it.copy(
                        gatePassDetailsState = it.gatePassDetailsState.copy(
                            isLoading = false,
                            details = mapGatePassDetailsState(response.data)
                        )
                    )
                }
            }
        }
    }
    /**
     * Replaces the whole attachment sub-form, including imageUri and any field errors, with its
     * defaults.
     */
    internal fun handleResetGatePassAttachmentState() {
        _gatePassState.update {
            it.copy(
                gatePassAttachmentState = GatePassAttachmentFormUiState()
            )
        }
    }
    /**
     * Replaces all details state with defaults; the error path calls it before clearing isLoading.
     */
    private fun handleResetGatePassDetails() {
        _gatePassState.update {
            it.copy(
                gatePassDetailsState = GatePassDetailsUiState()
            )
        }
    }
    /**
     * Called after a successful create and for OnResetGatePassState. It drops every field, error,
     * attachment and picker list in the form.
     */
    private fun handleResetGatePassForm() {
        _gatePassState.update {
            it.copy(
                gatePassFormState = GatePassFormUiState()
            )
        }
    }
    /**
     * Only quantity is checked, and a null quantity is validated as "". The result is written to
     * the field, with an empty DynamicString when there is no message, and the same validity is
     * returned.
     */
    private fun isValidAttachmentForm(): Boolean {
        val quantityValidationState = gatePassFormValidator.validateQuantity(
            value = _gatePassState.value.gatePassAttachmentState.quantity.value ?: ""
        )

        _gatePassState.update {
            it.copy(
                gatePassAttachmentState = it.gatePassAttachmentState.copy(
                    quantity = it.gatePassAttachmentState.quantity.copy(
                        hasError = !quantityValidationState.isValidField,
                        errorMessage = quantityValidationState.asErrorUiText() ?: UiText.DynamicString("")
                    )
                )
            )
        }

        return quantityValidationState.isValidField
    }
    /**
     * Runs every validator against the current values, stores the errors on the fields, and then
     * combines the results. The dates are always required; the pull-out dates are required only
     * when checked; email and mobile count only when filled in.
     */
    private fun isValidGatePassForm(): Boolean {
        val isPullOutChecked = _gatePassState.value.gatePassFormState.isPullOutChecked
        val startDateValidationState = gatePassFormValidator.validateStartDate(
            value = _gatePassState.value.gatePassFormState.startDate.value ?: ""
        )
        // validateEndDate receives both dates in one map so it can compare them. The "startDate"
        // and "endDate" keys are what it is given here.
        val endDateValidationState = gatePassFormValidator.validateEndDate(
            mapOf(
                "startDate" to (_gatePassState.value.gatePassFormState.startDate.value ?: ""),
                "endDate" to (_gatePassState.value.gatePassFormState.endDate.value ?: "")
            )
        )
        // When pull-out is unchecked, these states are null and play no part in errors or the
        // result.
        val pullOutStartDateValidationState = if (isPullOutChecked) {
            gatePassFormValidator.validateStartDate(
                value = (_gatePassState.value.gatePassFormState.pullOutStartDate.value ?: "")
            )
        } else { null }
        val pullOutEndDateValidationState = if (isPullOutChecked) {
            gatePassFormValidator.validateEndDate(
                mapOf(
                    "startDate" to (_gatePassState.value.gatePassFormState.pullOutStartDate.value ?: ""),
                    "endDate" to (_gatePassState.value.gatePassFormState.pullOutEndDate.value ?: "")
                )
            )
        } else { null }
        val emailAddressValidationState = gatePassFormValidator.validateEmailAddress(
            value = _gatePassState.value.gatePassFormState.emailAddress.value ?: ""
        )
        val mobileNumberValidationState = gatePassFormValidator.validateMobileNumber(
            value = _gatePassState.value.gatePassFormState.mobileNumber.value ?: ""
        )
        // Blank means null, empty or only whitespace, so a mobile number of "  " is treated as not
        // given.
        val isMobileNumberBlank = _gatePassState.value.gatePassFormState.mobileNumber.value.isNullOrBlank()
        val isEmailAddressBlank = _gatePassState.value.gatePassFormState.emailAddress.value.isNullOrBlank()

        // Email and mobile show an error only when non-blank and invalid. The pull-out dates show
        // one only when pull-out is checked and that date is invalid or missing.
        _gatePassState.update {
            it.copy(
                gatePassFormState = it.gatePassFormState.copy(
                    startDate = it.gatePassFormState.startDate.copy(
                        hasError = !startDateValidationState.isValidField,
                        errorMessage = startDateValidationState.asErrorUiText()
                    ),
                    endDate = it.gatePassFormState.endDate.copy(
                        hasError = !endDateValidationState.isValidField,
                        errorMessage = endDateValidationState.asErrorUiText()
                    ),
                    pullOutStartDate = it.gatePassFormState.pullOutStartDate.copy(
                        hasError = isPullOutChecked && !(pullOutStartDateValidationState?.isValidField ?: false),
                        errorMessage = pullOutStartDateValidationState?.asErrorUiText() ?: UiText.DynamicString("")
                    ),
                    pullOutEndDate = it.gatePassFormState.pullOutEndDate.copy(
                        hasError = isPullOutChecked && !(pullOutEndDateValidationState?.isValidField ?: false),
                        errorMessage = pullOutEndDateValidationState?.asErrorUiText() ?: UiText.DynamicString("")
                    ),
                    emailAddress = it.gatePassFormState.emailAddress.copy(
                        hasError = !isEmailAddressBlank && !emailAddressValidationState.isValidField,
                        errorMessage = emailAddressValidationState.asErrorUiText()
                    ),
                    mobileNumber = it.gatePassFormState.mobileNumber.copy(
                        hasError = !isMobileNumberBlank && !mobileNumberValidationState.isValidField,
                        errorMessage = mobileNumberValidationState.asErrorUiText() ?: UiText.DynamicString("")
                    )
                )
            )
        }

        // Holds the two required date checks that every submit needs.
        val validationFlag = listOf(
            startDateValidationState.isValidField,
            endDateValidationState.isValidField,
        )

        // Defaults to valid so an unchecked pull-out never blocks the submit. When checked, a null
        // result counts as invalid.
        var isPullOutValid = true

        if (isPullOutChecked) {
            isPullOutValid = listOf(
                pullOutStartDateValidationState?.isValidField,
                pullOutEndDateValidationState?.isValidField,
            ).all { it ?: false }
        }

        // Despite its name, this starts as the combined date validity and then also takes in email
        // and mobile.
        var validEmailMobileNum = validationFlag.all { it }

        // Email and mobile number are optional; only filled-in values are validated.
        if (!isEmailAddressBlank) {
            validEmailMobileNum = validEmailMobileNum && emailAddressValidationState.isValidField
        }

        if (!isMobileNumberBlank) {
            validEmailMobileNum = validEmailMobileNum && mobileNumberValidationState.isValidField
        }

        // For example, with valid dates, pull-out unchecked, blank email and mobile "abc" rejected
        // by the validator, the combined value is false, so no request is sent.
        return validEmailMobileNum && isPullOutValid
    }
    /**
     * Converts a domain pass for display. Missing id, description, building and unit become 0 or
     * "". Building and unit names are read only when they are the String representations.
     */
    internal fun mapGatePassDetailsState(pass: GatePass) =
        GatePassDetails(
            id = pass.id ?: 0,
            name = pass.name,
            description = pass.description ?: "",
            buildingCode = (pass.building as? BuildingRepresentation.BuildingString)?.name ?: "",
            unitCode = (pass.unit as? UnitRepresentation.UnitString)?.name ?: "",
            startDate = try {
                // Only a LocalDate representation is formatted, as full month name, two-digit day
                // and four-digit year. Any other representation fails the cast; the exception is
                // printed and the date shows as "".
                val startDate = pass.validateFrom as DateRepresentation.LocalDate
                dateTimeHelper.formatDate(startDate.date, "MMMM dd, yyyy")
            } catch (e: Exception) {
                e.printStackTrace()
                ""
            },
            endDate = try {
                // The end date follows the same rule as the start date, so one bad date leaves
                // only that field empty.
                val endDate = pass.validateTo as DateRepresentation.LocalDate
                dateTimeHelper.formatDate(endDate.date, "MMMM dd, yyyy")
            } catch (e: Exception) {
                e.printStackTrace()
                ""
            },
            emailAddress = pass.emailAddress,
            mobileNumber = pass.mobileNumber,
            purpose = pass.purpose,
            attachment = pass.attachments.map {
                // Builds this package's UI attachment from the domain attachment, field by field.
                GatePassAttachment(
                    remarks = it.remarks,
                    name = it.name,
                    quantity = it.quantity,
                    imageUrl = it.imageUrl
                )
            },
            type = pass.type,
            status = pass.status,
        )
}
