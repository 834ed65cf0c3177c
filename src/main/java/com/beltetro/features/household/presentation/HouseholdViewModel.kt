/*
 * Backs the household screens with one view model: the paged resident list, the create and edit
 * form, the details view and contract reactivation, each with its own StateFlow. Screens send
 * events to onListEvent, onFormEvent, onDetailsEvent and onReactivationEvent. These either update
 * the matching state at once or launch a coroutine that calls HouseholdRepository and reports the
 * outcome as a BaseUIEvent Success or Error on the inherited event channel. The details state is
 * shared context: the loaded household supplies the id for update, cancel and reactivation, and
 * the values copied into the form for editing, so details must be loaded before those actions.
 * Form and reactivation submits run validation use cases first, writing error flags into state,
 * and send a request only when they pass. Stored user details are decrypted before they reach any
 * state.
 */
package com.beltetro.features.household.presentation

import androidx.lifecycle.viewModelScope
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import androidx.paging.map
import com.beltetro.core.resource.NetworkResource
import com.beltetro.features.building.domain.model.BuildingRepresentation
import com.beltetro.features.household.domain.enum_.HouseholdStatus
import com.beltetro.features.household.domain.model.Household
import com.beltetro.features.household.domain.model.ResidentType
import com.beltetro.features.household.domain.repository.HouseholdRepository
import com.beltetro.features.household.presentation.household_details.HouseholdDetails
import com.beltetro.features.household.presentation.household_details.HouseholdDetailsEvent
import com.beltetro.features.household.presentation.household_details.HouseholdDetailsState
import com.beltetro.features.household.presentation.household_form.HouseholdFormEvent
import com.beltetro.features.household.presentation.household_form.HouseholdFormState
import com.beltetro.features.household.presentation.household_landing.list_screen.HouseholdListEvent
import com.beltetro.features.household.presentation.household_landing.list_screen.HouseholdListItem
import com.beltetro.features.household.presentation.household_landing.list_screen.HouseholdListState
import com.beltetro.features.household.presentation.household_reactivation.HouseholdReactivationEvent
import com.beltetro.features.household.presentation.household_reactivation.HouseholdReactivationState
import com.beltetro.features.property.domain.model.PropertyRepresentation
import com.beltetro.features.property.domain.model.UnitRepresentation
import com.beltetro.features.upload.domain.use_case.UploadSingleFileUseCase
import com.beltetro.shared.base.BaseUIEvent
import com.beltetro.shared.base.BaseViewModel
import com.beltetro.shared.interfaces.DateTimeHelper
import com.beltetro.shared.interfaces.EncryptionHelper
import com.beltetro.shared.interfaces.FileHelper
import com.beltetro.shared.interfaces.UserDataStore
import com.beltetro.shared.models.DateRepresentation
import com.beltetro.shared.use_case.EmailValidationUseCase
import com.beltetro.shared.use_case.EndDateValidationUseCase
import com.beltetro.shared.use_case.FirstNameValidationUseCase
import com.beltetro.shared.use_case.LastNameValidationUseCase
import com.beltetro.shared.use_case.MiddleNameValidationUseCase
import com.beltetro.shared.use_case.MobileNumberValidationUseCase
import com.beltetro.shared.use_case.StartDateValidationUseCase
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/**
 * Hilt supplies every dependency. Each validation use case returns a result whose successful flag
 * and errorMessage are copied into state; the end-date use case takes a start/end map rather than
 * a single value.
 */
@HiltViewModel
class HouseholdViewModel @Inject constructor(
    private val householdRepository: HouseholdRepository,
    private val uploadSingleFileUseCase: UploadSingleFileUseCase,
    private val firstNameValidationUseCase: FirstNameValidationUseCase,
    private val middleNameValidationUseCase: MiddleNameValidationUseCase,
    private val lastNameValidationUseCase: LastNameValidationUseCase,
    private val emailValidationUseCase: EmailValidationUseCase,
    private val mobileNumberValidationUseCase: MobileNumberValidationUseCase,
    private val startDateValidationUseCase: StartDateValidationUseCase,
    private val endDateValidationUseCase: EndDateValidationUseCase,
    private val userDataStore: UserDataStore,
    private val fileHelper: FileHelper,
    private val encryptionHelper: EncryptionHelper,
    private val dateTimeHelper: DateTimeHelper,
) : BaseViewModel() {
    /**
     * Shared by the create and edit flows. Field events write into it, isFormValid adds error
     * flags, and the two init collectors keep hasFormFilled and isProceedEnabled in step with it.
     */
    private val _formState = MutableStateFlow(HouseholdFormState())
    val formState: StateFlow<HouseholdFormState> = _formState.asStateFlow()

    private val _listState = MutableStateFlow(HouseholdListState())
    val listState: StateFlow<HouseholdListState> = _listState.asStateFlow()

    /**
     * Holds both the raw Household and its display form. The edit, cancel, reactivation and
     * form-population paths read ids and values from here, so they depend on
     * RequestHouseHoldDetails having succeeded first.
     */
    private val _detailsState = MutableStateFlow(HouseholdDetailsState())
    val detailsState: StateFlow<HouseholdDetailsState> = _detailsState.asStateFlow()

    /**
     * Holds the two new contract dates with their error flags, plus the name, status and contract
     * copied in by SetHouseholdReactivationDetails.
     */
    private val _reactivationState = MutableStateFlow(HouseholdReactivationState())
    val reactivationState: StateFlow<HouseholdReactivationState> = _reactivationState.asStateFlow()

    /**
     * True as soon as any one field holds something, so a form with only an image picked counts as
     * filled. The contract start date counts only for tenant types: residentType TYPE_DRIVER with
     * a start date entered gives true, while a start date on a type that isTenantType rejects does
     * not count. Started eagerly with false, so it tracks the form from construction.
     */
    private val hasFormFilledState: StateFlow<Boolean> = _formState
        .map { state ->
            !state.firstName.isNullOrBlank() ||
                !state.middleName.isNullOrBlank() ||
                !state.lastName.isNullOrBlank() ||
                !state.mobileNumber.isNullOrBlank() ||
                !state.emailAddress.isNullOrBlank() ||
                state.imageUri != null ||
                (isTenantType(state.residentType) && !state.tenantContractStartDate.isNullOrBlank())
        }
        .stateIn(viewModelScope, SharingStarted.Eagerly, false)

    /**
     * List events only change filters. householdPageableState reacts to those changes by building
     * a new pager, so no load is started here.
     */
    fun onListEvent(event: HouseholdListEvent) {
        when (event) {
            is HouseholdListEvent.ChangeStatusType -> {
                // A new status tab becomes the pager's query, so the list reloads from its first
                // page.
                _listState.update { it.copy(statusType = event.value) }
            }

            is HouseholdListEvent.ChangeResidentTypes -> {
                // Toggles membership: with A already selected, an event for A removes it, and an
                // event for B leaves A and B selected.
                _listState.update { state ->
                    val newTypes = if (listState.value.selectedResidentType.contains(event.value)) {
                        listState.value.selectedResidentType - event.value
                    } else {
                        listState.value.selectedResidentType + event.value
                    }
                    state.copy(selectedResidentType = newTypes)
                }
            }
        }
    }

    fun onReactivationEvent(event: HouseholdReactivationEvent) {
        when (event) {
            is HouseholdReactivationEvent.ChangeNewContractEndDate -> {
                _reactivationState.update {
                    it.copy(newContractEndDate = event.value)
                }
            }

            is HouseholdReactivationEvent.ChangeNewContractStartDate -> {
                _reactivationState.update {
                    it.copy(newContractStartDate = event.value)
                }
            }

            is HouseholdReactivationEvent.SubmitForm -> {
                // Validation writes its error flags into the reactivation state before this check,
                // so the screen shows what failed even when nothing is sent.
                val valid = isReactivationValid()

                if (valid) {
                    handleReactivationRequest()
                }
            }

            is HouseholdReactivationEvent.SetHouseholdReactivationDetails -> {
                // Only display fields are copied; the new contract dates and their errors keep
                // their current values.
                _reactivationState.update {
                    it.copy(
                        name = event.value.name,
                        status = event.value.status,
                        contract = event.value.contract
                    )
                }
            }
        }
    }

    /**
     * The household id comes from the loaded details, falling back to 0 when none are loaded. Both
     * new contract dates must be non-null here, or the !! throws inside the coroutine. A success
     * sends the Success event; only failures that carry a message are reported.
     */
    private fun handleReactivationRequest() {
        viewModelScope.launch {
            householdRepository.updateReactivateHousehold(
                id = detailsState.value.householdDetails?.id ?: 0,
                leasingStartDate = reactivationState.value.newContractStartDate!!,
                leasingEndDate = reactivationState.value.newContractEndDate!!
            ).collect { resource ->
                if (resource is NetworkResource.Success) {
                    // send suspends until the event is accepted, while the error path uses
                    // trySend, which never suspends.
                    _eventChannel.send(BaseUIEvent.Success)
                } else {
                    resource.message?.let { _eventChannel.trySend(BaseUIEvent.Error(it)) }
                }
            }
        }
    }

    /**
     * Most branches copy one field. Only the email and mobile number are validated as the user
     * types; the other fields wait for isFormValid on submit.
     */
    fun onFormEvent(event: HouseholdFormEvent) {
        when (event) {
            is HouseholdFormEvent.EmailAddressChange -> {
                // The check runs on the text as typed, while the stored value is lowercased. A
                // missing errorMessage is stored as an empty string.
                val result = emailValidationUseCase.execute(event.value)

                _formState.update {
                    it.copy(
                        emailAddress = event.value.lowercase(),
                        emailAddressHasError = !result.successful,
                        emailAddressErrorMessage = result.errorMessage ?: ""
                    )
                }
            }

            is HouseholdFormEvent.FirstNameChange -> {
                _formState.update {
                    it.copy(firstName = event.value)
                }
            }

            is HouseholdFormEvent.GenderChange -> {
                _formState.update {
                    it.copy(gender = event.value)
                }
            }

            is HouseholdFormEvent.SubmitCreateForm -> {
                // Validation writes field errors into the form state first; the create request is
                // launched only when every applicable check passes.
                val valid = isFormValid()

                if (valid) {
                    handleRequestHandleCreateHousehold()
                }
            }

            is HouseholdFormEvent.ImageUriChange -> {
                // Set from a newly picked image. On submit only imageUri causes an upload, while
                // imageUrl holds an image that is already stored.
                _formState.update { it.copy(imageUri = event.value) }
            }

            is HouseholdFormEvent.LastNameChange -> {
                _formState.update {
                    it.copy(lastName = event.value)
                }
            }

            is HouseholdFormEvent.MiddleNameChange -> {
                _formState.update { it.copy(middleName = event.value) }
            }

            is HouseholdFormEvent.BirthDateChange -> {
                _formState.update { it.copy(birthDate = event.value) }
            }

            is HouseholdFormEvent.MobileNumberChange -> {
                // Unlike the email branch, errorMessage is stored exactly as returned, null
                // included.
                val result = mobileNumberValidationUseCase.execute(event.value)

                _formState.update {
                    it.copy(
                        mobileNumber = event.value,
                        mobileNumberHasError = !result.successful,
                        mobileNumberErrorMessage = result.errorMessage
                    )
                }
            }

            is HouseholdFormEvent.ResidentTypeChange -> {
                // Moving to a non-tenant type clears both contract dates. Moving between tenant
                // types, such as TYPE_TENANT_LEASING to TYPE_DRIVER, keeps any dates already
                // entered.
                val isTenantChecked = isTenantType(event.value)

                _formState.update {
                    it.copy(
                        isTenant = isTenantChecked,
                        residentType = event.value,
                        tenantContractStartDate = if (isTenantChecked) formState.value.tenantContractStartDate else null,
                        tenantContractEndDate = if (isTenantChecked) formState.value.tenantContractEndDate else null
                    )
                }
            }
            is HouseholdFormEvent.TenantContractEndDateChange -> {
                _formState.update {
                    it.copy(tenantContractEndDate = event.value)
                }
            }

            is HouseholdFormEvent.TenantContractStartDateChange -> {
                _formState.update {
                    it.copy(tenantContractStartDate = event.value)
                }
            }

            // Loads the stored user and replaces property, unit and building with their decrypted
            // values, so the form state holds them as readable text.
            HouseholdFormEvent.OnInit -> {
                viewModelScope.launch {
                    _formState.update { state ->
                        val user = userDataStore.getUserDetails()
                        val property = userDataStore.getUserDetails()?.property?.let { encryptionHelper.decrypt(it) }
                        val unit = userDataStore.getUserDetails()?.unit?.let { encryptionHelper.decrypt(it) }
                        val building = userDataStore.getUserDetails()?.building?.let { encryptionHelper.decrypt(it) }

                        state.copy(
                            userDetails = user.copy(
                                property = property,
                                unit = unit,
                                building = building
                            )
                        )
                    }
                }
            }

            is HouseholdFormEvent.SubmitUpdateForm -> {
                // Uses the same validation as create. The update then sends the household under
                // the id of the loaded details.
                if (isFormValid()) {
                    handleRequestHandleUpdateHousehold()
                }
            }

            is HouseholdFormEvent.ResetFormState -> {
                resetFormState()
            }

            is HouseholdFormEvent.PopulateFormForUpdate -> {
                // Copies the loaded household into the form for editing. Run it after details have
                // loaded: with no raw details, every copied field becomes null and isTenant false.
                // Each date that is present must be a DateRepresentation.LocalDate or the cast
                // throws, and it is written as MM/dd/yyyy text. residentType is stored as the
                // enum's name. imageUrl is filled but imageUri is not, which lets the update path
                // tell a newly picked image from the stored one.
                _formState.update { state ->
                    state.copy(
                        imageUrl = detailsState.value.householdDetailsRaw?.imageUrl,
                        firstName = detailsState.value.householdDetailsRaw?.firstName,
                        middleName = detailsState.value.householdDetailsRaw?.middleName,
                        lastName = detailsState.value.householdDetailsRaw?.lastName,
                        tenantContractStartDate = detailsState.value.householdDetailsRaw?.leasingStartDate?.let {
                            dateTimeHelper.formatDate(
                                (it as DateRepresentation.LocalDate).date,
                                "MM/dd/yyyy"
                            )
                        },
                        tenantContractEndDate = detailsState.value.householdDetailsRaw?.leasingEndDate?.let {
                            dateTimeHelper.formatDate(
                                (it as DateRepresentation.LocalDate).date,
                                "MM/dd/yyyy"
                            )
                        },
                        mobileNumber = detailsState.value.householdDetailsRaw?.mobileNumber,
                        emailAddress = detailsState.value.householdDetailsRaw?.emailAddress,
                        gender = detailsState.value.householdDetailsRaw?.gender,
                        residentType = detailsState.value.householdDetailsRaw?.residentType?.name,
                        birthDate = detailsState.value.householdDetailsRaw?.birthDate?.let {
                            dateTimeHelper.formatDate(
                                (it as DateRepresentation.LocalDate).date,
                                "MM/dd/yyyy"
                            )
                        },
                        isTenant = detailsState.value.householdDetailsRaw?.isTenant ?: false
                    )
                }
            }
        }
    }

    fun onDetailsEvent(event: HouseholdDetailsEvent) {
        when (event) {
            is HouseholdDetailsEvent.RequestHouseHoldDetails -> {
                handleRequestGetHouseholdDetails(event.value)
            }

            // Mirrors the form's OnInit, storing the user with decrypted property, unit and
            // building in the details state.
            HouseholdDetailsEvent.OnInit -> {
                viewModelScope.launch {
                    _detailsState.update { state ->
                        val user = userDataStore.getUserDetails()
                        val property = userDataStore.getUserDetails()?.property?.let { encryptionHelper.decrypt(it) }
                        val unit = userDataStore.getUserDetails()?.unit?.let { encryptionHelper.decrypt(it) }
                        val building = userDataStore.getUserDetails()?.building?.let { encryptionHelper.decrypt(it) }

                        state.copy(
                            userDetails = user.copy(
                                property = property,
                                unit = unit,
                                building = building
                            )
                        )
                    }
                }
            }

            is HouseholdDetailsEvent.RequestCancelAdding -> {
                handleRequestUpdateCancelAdding()
            }
        }
    }

    /**
     * Every emission is handled. SuccessWithResult stores the raw household and its mapped
     * HouseholdDetails, and any other emission that has a message is sent as an error. A null data
     * still overwrites the raw copy and leaves householdDetails null.
     */
    private fun handleRequestGetHouseholdDetails(id: Int) {
        viewModelScope.launch {
            householdRepository.getHouseholdDetails(id)
                .collect { resource ->
                    if (resource is NetworkResource.SuccessWithResult) {
                        _detailsState.update {
                            it.copy(
                                householdDetailsRaw = resource.data,
                                householdDetails = resource.data?.let { household -> toHouseholdDetails(household) }
                            )
                        }
                    } else {
                        resource.message?.let { _eventChannel.trySend(BaseUIEvent.Error(it)) }
                    }
                }
        }
    }

    /**
     * Marks the loaded household CANCELLED. The id comes from the raw details and is 0 when none
     * are loaded. Success sends the Success event and changes no state.
     */
    private fun handleRequestUpdateCancelAdding() {
        viewModelScope.launch {
            householdRepository.updateCancelCreateHousehold(
                id = detailsState.value.householdDetailsRaw?.id ?: 0,
                status = HouseholdStatus.CANCELLED
            ).collect { resource ->
                if (resource is NetworkResource.Success) {
                    _eventChannel.send(BaseUIEvent.Success)
                } else {
                    resource.message?.let { _eventChannel.trySend(BaseUIEvent.Error(it)) }
                }
            }
        }
    }

    /**
     * Uploads the picked image first so its URL can go into the create request. A failed upload
     * throws, the catch below turns that into an Error event, and no household is created. Without
     * an image, imageUrl stays null. On Success the form is reset before the event is sent, so the
     * reset is already in state when the screen receives Success.
     */
    private fun handleRequestHandleCreateHousehold() {
        viewModelScope.launch {
            try {
                val imageUri = formState.value.imageUri
                val uploadedFileUrl = if (imageUri != null) {
                    // Only the first emission after Loading is read. If it is not
                    // SuccessWithResult, the save is aborted.
                    val resource = uploadSingleFileUseCase.execute(imageUri).first { it !is NetworkResource.Loading }
                    if (resource !is NetworkResource.SuccessWithResult) {
                        throw Exception(resource.message)
                    }
                    resource.data?.url ?: ""
                } else {
                    null
                }

                // Every form field goes in as held in state. All three dates are wrapped as
                // StringDate even when null, and residentType must already be set because it is
                // unwrapped with !!.
                val household = Household(
                    firstName = formState.value.firstName,
                    middleName = formState.value.middleName,
                    lastName = formState.value.lastName,
                    birthDate = DateRepresentation.StringDate(formState.value.birthDate),
                    gender = formState.value.gender,
                    mobileNumber = formState.value.mobileNumber,
                    emailAddress = formState.value.emailAddress,
                    imageUrl = uploadedFileUrl,
                    leasingEndDate = DateRepresentation.StringDate(formState.value.tenantContractEndDate),
                    leasingStartDate = DateRepresentation.StringDate(
                        formState.value.tenantContractStartDate
                    ),
                    residentType = ResidentType.fromApiValue(formState.value.residentType!!),
                    isTenant = formState.value.isTenant,
                )

                householdRepository.createHousehold(household)
                    .collect { resource ->
                        if (resource is NetworkResource.Success) {
                            resetFormState()
                            _eventChannel.send(BaseUIEvent.Success)
                        } else {
                            resource.message?.let { _eventChannel.trySend(BaseUIEvent.Error(it)) }
                        }
                    }
            } catch (e: Throwable) {
                _eventChannel.trySend(BaseUIEvent.Error(e.message))
            }
        }
    }

    /**
     * Follows the create flow, except the image is kept when unchanged. With imageUri null,
     * uploadedFileUrl is null and the stored imageUrl from PopulateFormForUpdate goes out as it
     * was; with a newly picked image, the uploaded URL replaces it.
     */
    private fun handleRequestHandleUpdateHousehold() {
        viewModelScope.launch {
            try {
                val imageUri = formState.value.imageUri
                // Upload only when a new image was picked, not the one already stored
                val uploadedFileUrl = if (imageUri != null && formState.value.imageUrl != imageUri.toString()) {
                    val resource = uploadSingleFileUseCase.execute(imageUri).first { it !is NetworkResource.Loading }
                    if (resource !is NetworkResource.SuccessWithResult) {
                        throw Exception(resource.message)
                    }
                    resource.data?.url ?: ""
                } else {
                    null
                }

                val household = Household(
                    firstName = formState.value.firstName,
                    middleName = formState.value.middleName,
                    lastName = formState.value.lastName,
                    birthDate = DateRepresentation.StringDate(formState.value.birthDate),
                    gender = formState.value.gender,
                    mobileNumber = formState.value.mobileNumber,
                    emailAddress = formState.value.emailAddress,
                    imageUrl = uploadedFileUrl ?: formState.value.imageUrl,
                    leasingEndDate = DateRepresentation.StringDate(formState.value.tenantContractEndDate),
                    leasingStartDate = DateRepresentation.StringDate(
                        formState.value.tenantContractStartDate
                    ),
                    residentType = ResidentType.fromApiValue(formState.value.residentType!!),
                    isTenant = formState.value.isTenant,
                )

                // Sends under the raw details id, or 0 if none are loaded.
                householdRepository.updateHousehold(
                    detailsState.value.householdDetailsRaw?.id ?: 0,
                    household
                )
                    .collect { resource ->
                        if (resource is NetworkResource.Success) {
                            resetFormState()
                            _eventChannel.send(BaseUIEvent.Success)
                        } else {
                            resource.message?.let { _eventChannel.trySend(BaseUIEvent.Error(it)) }
                        }
                    }
            } catch (e: Throwable) {
                _eventChannel.trySend(BaseUIEvent.Error(e.message))
            }
        }
    }

    /**
     * Runs every check, records each result in the form state for display, then combines the
     * results. First and last name always count. Middle name is judged only when it is non-blank,
     * and the contract dates count only for tenant types. For example, a non-tenant whose last
     * name fails its check gets lastNameHasError true and the method returns false, while
     * contract-date errors are neither shown nor counted.
     */
    private fun isFormValid(): Boolean {
        val isTenant = isTenantType(formState.value.residentType)

        val startDateResult =
            startDateValidationUseCase.execute(formState.value.tenantContractStartDate)

        // The end-date use case receives both dates in one map, under the keys startDate and
        // endDate.
        val startEndDateResult = endDateValidationUseCase.execute(
            mapOf(
                "startDate" to formState.value.tenantContractStartDate,
                "endDate" to formState.value.tenantContractEndDate
            )
        )

        val firstNameResult =
            firstNameValidationUseCase.execute(formState.value.firstName ?: "")
        val middleNameResult =
            middleNameValidationUseCase.execute(formState.value.middleName ?: "")
        val lastNameResult =
            lastNameValidationUseCase.execute(formState.value.lastName ?: "")

        // A blank middle name never shows an error, and non-tenants never show date errors, even
        // though those checks ran above.
        _formState.update {
            it.copy(
                firstNameHasError = !firstNameResult.successful,
                firstNameErrorMessage = firstNameResult.errorMessage ?: "",
                middleNameHasError = formState.value.middleName != null && formState.value.middleName!!.isNotBlank() && !middleNameResult.successful,
                middleNameErrorMessage = if (formState.value.middleName.isNullOrBlank()) "" else middleNameResult.errorMessage
                    ?: "",
                lastNameHasError = !lastNameResult.successful,
                lastNameErrorMessage = lastNameResult.errorMessage ?: "",
                tenantContractStartDateHasError = isTenant && !startDateResult.successful,
                tenantContractStartDateErrorMessage = if (isTenant) startDateResult.errorMessage else "",
                tenantContractEndDateHasError = isTenant && !startEndDateResult.successful,
                tenantContractEndDateErrorMessage = if (isTenant) startEndDateResult.errorMessage else ""
            )
        }

        // Starts with the required name checks. Tenant dates and a non-blank middle name are
        // folded in below only when they apply.
        var valid = firstNameResult.successful && lastNameResult.successful

        if (isTenant) {
            valid = valid && startEndDateResult.successful && startDateResult.successful
        }


        return if (!formState.value.middleName.isNullOrBlank()) {
            valid && middleNameResult.successful
        } else {
            valid
        }
    }

    /**
     * Unlike the form, both dates are required here with no resident-type condition. The flags and
     * messages are stored before the combined result is returned.
     */
    private fun isReactivationValid(): Boolean {
        val startResult =
            startDateValidationUseCase.execute(reactivationState.value.newContractStartDate)

        val endResult = endDateValidationUseCase.execute(
            mapOf(
                "startDate" to reactivationState.value.newContractStartDate,
                "endDate" to reactivationState.value.newContractEndDate
            )
        )

        _reactivationState.update {
            it.copy(
                newContractStartDateHasError = !startResult.successful,
                newContractStartDateErrorMessage = startResult.errorMessage,
                newContractEndDateHasError = !endResult.successful,
                newContractEndDateErrorMessage = endResult.errorMessage,
            )
        }



        return startResult.successful && endResult.successful
    }

    // Resident types that come with a contract start and end date
    internal fun isTenantType(type: String?): Boolean {
        // Only these six exact strings match. Null or any other value, including a different
        // letter case, returns false.
        return when (type) {
            "TYPE_TENANT_LEASING",
            "TYPE_TENANT_RELATIVES",
            "TYPE_HOUSEHELP",
            "TYPE_TENANT_DIRECT",
            "TYPE_TENANT_FRIEND",
            "TYPE_DRIVER" -> true

            else -> false
        }
    }

    /**
     * The pager is rebuilt whenever statusType, pageLimit or selectedResidentType changes.
     * flatMapLatest cancels the previous pager's flow, so only pages for the newest combination
     * reach the list. Each loaded item is then mapped to a HouseholdListItem.
     */
    @OptIn(ExperimentalCoroutinesApi::class)
    val householdPageableState: Flow<PagingData<HouseholdListItem>> = run {
        // Each list-state field is mapped out so the three can be combined below: statusType
        // becomes the query and pageLimit the page size.
        val searchFlow = _listState.map { it.statusType }
        val sortFlow = _listState.map { it.pageLimit }
        val propertyUnitBuildingFlow = _listState.map { it.selectedResidentType }

        // The status tab goes out as the query and the selected resident types, comma-joined, as
        // the values.
        combine(searchFlow, sortFlow, propertyUnitBuildingFlow) { search, sort, filter ->
            Pager(
                config = PagingConfig(pageSize = sort, initialLoadSize = sort)
            ) {
                // The factory asks the repository for a paging source whenever the pager needs
                // one. For example, pageLimit 20 loads 20 items first and 20 per page after that,
                // and selected types TYPE_DRIVER and TYPE_HOUSEHELP are sent as
                // TYPE_DRIVER,TYPE_HOUSEHELP.
                householdRepository.getPageableHousehold(search, filter.joinToString(","))
            }.flow
        }.flatMapLatest { it }.map { pagingData ->
            pagingData.map { it.toHouseholdListItem() }
        }

    }


    /**
     * Three collectors run for the view model's lifetime. Two copy derived flags back into the
     * form state, and one builds the owner list item from the stored user details.
     */
    init {
        viewModelScope.launch {
            // Writing hasFormFilled back into _formState makes the map run again, but it yields
            // the same Boolean, which stateIn does not re-emit, so the loop settles.
            hasFormFilledState.collect { hasFormFilled ->
                _formState.update { it.copy(hasFormFilled = hasFormFilled) }
            }
        }

        // The submit button is enabled once the required fields (and a tenant's contract dates)
        // are filled in.
        viewModelScope.launch {
            HouseholdSpecialMapTenantFlow(_formState, this@HouseholdViewModel).collect { isProceedEnabled ->
                _formState.update { it.copy(isProceedEnabled = isProceedEnabled) }
            }
        }

        viewModelScope.launch {
            // The stored user must exist here. The owner's name joins the decrypted first, middle
            // and last names with single spaces and drops only null parts, so a null middle name
            // leaves first and last names one space apart. The owner is always shown as PERMANENT.
            val user = userDataStore.getUserDetails()

            _listState.update { state ->
                state.copy(
                    owner = HouseholdListItem(
                        id = user!!.id,
                        name = listOfNotNull(
                            user.firstName?.let { encryptionHelper.decrypt(it) },
                            user.middleName?.let { encryptionHelper.decrypt(it) },
                            user.lastName?.let { encryptionHelper.decrypt(it) }
                        ).joinToString(" "),
                        residentType = ResidentType.fromApiValue(user.residentType),
                        status = HouseholdStatus.PERMANENT
                    ),
                    userDetails = user.copy(
                        property = user.property?.let { encryptionHelper.decrypt(it) },
                        unit = user.unit?.let { encryptionHelper.decrypt(it) },
                        building = user.building?.let { encryptionHelper.decrypt(it) }
                    )
                )
            }
        }
    }


    /**
     * Builds the details shown on screen from a loaded household. Dates are written as
     * MM/dd/yyyy; the contract reads "start - end" and is left out unless both dates are known.
     */
    private fun toHouseholdDetails(household: Household): HouseholdDetails {
        // Returns null for a null date or for any date that is not a LocalDate, so a StringDate
        // birth date is shown as empty text.
        fun DateRepresentation?.toText(): String? = (this as? DateRepresentation.LocalDate)?.let {
            dateTimeHelper.formatDate(it.date, "MM/dd/yyyy")
        }

        val leasingStartDate = household.leasingStartDate.toText()
        val leasingEndDate = household.leasingEndDate.toText()

        // Blank name parts are dropped as well as null ones, so first A, empty middle and last B
        // read A B. Missing values fall back to empty strings, id 0, TYPE_UNSET and INACTIVE. Unit
        // and building are taken only from their string forms, and the header image only from a
        // full property object.
        return HouseholdDetails(
            id = household.id ?: 0,
            imageUrl = household.imageUrl,
            name = listOfNotNull(household.firstName, household.middleName, household.lastName)
                .filter { it.isNotBlank() }
                .joinToString(" "),
            emailAddress = household.emailAddress.orEmpty(),
            mobileNumber = household.mobileNumber.orEmpty(),
            gender = household.gender.orEmpty(),
            birthDate = household.birthDate.toText().orEmpty(),
            unit = (household.unit as? UnitRepresentation.UnitString)?.name.orEmpty(),
            building = (household.building as? BuildingRepresentation.BuildingString)?.name.orEmpty(),
            qrDetails = household.qrDetails.orEmpty(),
            propertyHeaderImageUrl = (household.property as? PropertyRepresentation.PropertyObject)
                ?.property?.media?.logoHeaderImageUrl,
            leasingContract = if (leasingStartDate != null && leasingEndDate != null) {
                "$leasingStartDate - $leasingEndDate"
            } else {
                null
            },
            residentType = household.residentType ?: ResidentType.TYPE_UNSET,
            status = household.status ?: HouseholdStatus.INACTIVE,
        )
    }

    /**
     * Replaces every field, error flags and derived flags included, with the defaults of
     * HouseholdFormState. Runs after a successful create or update, and on ResetFormState.
     */
    private fun resetFormState() {
        _formState.value = HouseholdFormState()
    }
}
