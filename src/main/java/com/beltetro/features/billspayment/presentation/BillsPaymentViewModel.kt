package com.beltetro.features.billspayment.presentation

import androidx.lifecycle.viewModelScope
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import androidx.paging.map
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.beltetro.core.resource.NetworkResource
import com.beltetro.core.ui.asUiText
import com.beltetro.core.util.Result
import com.beltetro.features.billspayment.domain.model.BillsPayment
import com.beltetro.features.billspayment.domain.repository.BillsPaymentRepository
import com.beltetro.features.billspayment.presentation.billpayment_pin.BillsPaymentPinEvent
import com.beltetro.features.billspayment.presentation.billpayment_pin.BillsPaymentPinState
import com.beltetro.features.billspayment.presentation.billspayment_attachment.BillsPaymentAttachmentEvent
import com.beltetro.features.billspayment.presentation.billspayment_attachment.BillsPaymentAttachmentState
import com.beltetro.features.billspayment.presentation.billspayment_details.BillsPaymentDetailsEvent
import com.beltetro.features.billspayment.presentation.billspayment_details.BillsPaymentDetailsState
import com.beltetro.features.billspayment.presentation.billspayment_landing.BillsPaymentLandingEvent
import com.beltetro.features.billspayment.presentation.billspayment_landing.BillsPaymentLandingState
import com.beltetro.features.billspayment.presentation.billspayment_total_amount_details.BillsPaymentTotalAmountDetailsEvent
import com.beltetro.features.billspayment.presentation.billspayment_total_amount_details.BillsPaymentTotalAmountDetailsState
import com.beltetro.features.billspayment.presentation.billspayment_transaction.BillsPaymentTransactionEvent
import com.beltetro.features.billspayment.presentation.billspayment_transaction.BillsPaymentTransactionItem
import com.beltetro.features.billspayment.presentation.billspayment_transaction.BillsPaymentTransactionState
import com.beltetro.features.building.domain.model.Building
import com.beltetro.features.building.domain.model.BuildingRepresentation
import com.beltetro.features.pin.domain.repository.SecurityPinRepository
import com.beltetro.features.property.domain.model.PropertyRepresentation
import com.beltetro.features.property.domain.model.Unit
import com.beltetro.features.property.domain.model.UnitRepresentation
import com.beltetro.features.property.domain.repository.PropertyRepository
import com.beltetro.features.upload.domain.use_case.UploadSingleFileUseCase
import com.beltetro.shared.base.BaseUIEvent
import com.beltetro.shared.base.BaseViewModel
import com.beltetro.shared.interfaces.AuthDataStore
import com.beltetro.shared.interfaces.ConverterHelper
import com.beltetro.shared.interfaces.DateTimeHelper
import com.beltetro.shared.interfaces.EncryptionHelper
import com.beltetro.shared.interfaces.FileHelper
import com.beltetro.shared.interfaces.UserDataStore
import com.beltetro.shared.models.Item
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlin.coroutines.resume
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update

/**
 * This one ViewModel serves the landing, PIN, total-amount, details, transaction and attachment
 * screens. Each screen has its own StateFlow, and one-off events go through channels.
 */
@OptIn(ExperimentalCoroutinesApi::class)
@HiltViewModel
class BillsPaymentViewModel @Inject constructor(
    private val billsPaymentRepository: BillsPaymentRepository,
    private val securityPinRepository: SecurityPinRepository,
    private val propertyRepository: PropertyRepository,
    private val uploadSingleFileUseCase: UploadSingleFileUseCase,
    private val authDataStore: AuthDataStore,
    private val userDataStore: UserDataStore,
    private val dateTimeHelper: DateTimeHelper,
    private val converterHelper: ConverterHelper,
    private val fileHelper: FileHelper,
    private val encryptionHelper: EncryptionHelper,
    private val firebaseRemoteConfig: FirebaseRemoteConfig
): BaseViewModel() {

    /**
     * Channel() is a rendezvous channel, so send suspends until a collector takes the event.
     * receiveAsFlow hands each event to a single collector, never to several.
     */
    private val _billspaymentPINEvent: Channel<BillsPaymentEvent> = Channel()
    val billspaymentPINEvent: Flow<BillsPaymentEvent> = _billspaymentPINEvent.receiveAsFlow()

    /**
     * Only Result.Error from createPaymentReceipt is sent here; exceptions thrown during
     * submission use the base class channel instead.
     */
    private val _attachmentChannel: Channel<BaseUIEvent> = Channel()
    val attachmentChannel: Flow<BaseUIEvent> = _attachmentChannel.receiveAsFlow()

    private val _pinState: MutableStateFlow<BillsPaymentPinState> = MutableStateFlow(BillsPaymentPinState())
    val pinState: StateFlow<BillsPaymentPinState> = _pinState.asStateFlow()

    private val _landingState: MutableStateFlow<BillsPaymentLandingState> = MutableStateFlow(BillsPaymentLandingState())
    val landingState: StateFlow<BillsPaymentLandingState> = _landingState.asStateFlow()

    private val _totalAmountDetailsState: MutableStateFlow<BillsPaymentTotalAmountDetailsState> = MutableStateFlow(BillsPaymentTotalAmountDetailsState())
    val totalAmountDetailsState: StateFlow<BillsPaymentTotalAmountDetailsState> = _totalAmountDetailsState.asStateFlow()

    private val _detailsState: MutableStateFlow<BillsPaymentDetailsState> = MutableStateFlow(BillsPaymentDetailsState())
    val detailsState: StateFlow<BillsPaymentDetailsState> = _detailsState.asStateFlow()

    private val _transactionState: MutableStateFlow<BillsPaymentTransactionState> = MutableStateFlow(BillsPaymentTransactionState())
    val transactionState: StateFlow<BillsPaymentTransactionState> = _transactionState.asStateFlow()

    private val _attachmentState: MutableStateFlow<BillsPaymentAttachmentState> = MutableStateFlow(BillsPaymentAttachmentState())
    val attachmentState: StateFlow<BillsPaymentAttachmentState> = _attachmentState.asStateFlow()

    /**
     * This is true only when both fields are non-empty and pinCode is exactly 4 characters;
     * confirmPinCode's length is not checked. For example, "1234" with "9" gives true, and "123"
     * with "9" gives false. Eagerly starts it at construction, so its value is current before the
     * init collector subscribes.
     */
    private val hasPinSetUpFilled = _pinState
        .map { state ->
            state.pinCode.isNotEmpty() && state.confirmPinCode.isNotEmpty() && state.pinCode.length == 4
        }
        .stateIn(viewModelScope, SharingStarted.Eagerly, false)

    /**
     * This holds the pending validation so that a newer entry can cancel it.
     */
    private var pinValidationJob: Job? = null

    init {
        viewModelScope.launch {
            val properties = propertyRepository.getAcquiredPropertiesV2()

            when (properties) {
                is Result.Error -> {
                    _billspaymentPINEvent.send(BillsPaymentEvent.Error(error = properties.error.asUiText()))
                }
                is Result.Success -> {
                    // Missing code, id or name values become "" or 0 so every option has a
                    // non-null value.
                    val propertyList: List<Item> = properties.data.map { property ->
                        Item(
                            value = property.code ?: "",
                            id = property.id ?: 0,
                            name = property.name ?: ""
                        )
                    }

                    // Units are gathered by flattening properties into buildings and buildings
                    // into units, so the unit filter covers every acquired property.
                    val buildingList: MutableList<Building> = mutableListOf()
                    properties.data.forEach { property ->
                        val representation = property.building as BuildingRepresentation.BuildingObjectList

                        buildingList.addAll(representation.buildings)
                    }

                    val unitList: MutableList<Unit> = mutableListOf()
                    buildingList.forEach { building ->
                        val representation = building.unit as UnitRepresentation.UnitObjectList
                        unitList.addAll(representation.units)
                    }

                    val unitListModel: List<Item> = unitList.map { model ->
                        Item(
                            value = model.code,
                            name = model.name,
                            id = model.id
                        )
                    }

                    val formattedPropertyList = mutableListOf(Item(name = "All", value = "", id = 0))

                    val formattedUnitList = mutableListOf(Item(name = "All", value = "", id = 0))

                    _transactionState.update { state ->
                        state.copy(
                            propertyOptionList = formattedPropertyList + propertyList,
                            unitOptionList = formattedUnitList + unitListModel
                        )
                    }
                }
            }
        }

        viewModelScope.launch {
            // isPinCodeVerified is written only while both PIN fields are non-empty; otherwise the
            // state is returned unchanged and the flag keeps its last value.
            hasPinSetUpFilled.collect { filled ->
                _pinState.update { state ->
                    if (_pinState.value.pinCode.isNotEmpty() && _pinState.value.confirmPinCode.isNotEmpty()) {
                        state.copy(isPinCodeVerified = filled)
                    } else {
                        state
                    }
                }
            }
        }

        viewModelScope.launch {
            // The stored property, unit and building are decrypted before they reach the details
            // state; null fields stay null.
            val userCache = userDataStore.getUserDetails()
            _detailsState.update { state ->
                state.copy(
                    user = userCache?.copy(
                        property = userCache.property?.let { encryptionHelper.decrypt(it) },
                        unit = userCache.unit?.let { encryptionHelper.decrypt(it) },
                        building = userCache.building?.let { encryptionHelper.decrypt(it) }
                    )
                )
            }

            _pinState.update { state ->
                state.copy(isBiometricsEnabled = userCache!!.isBiometricsEnabled)
            }
        }
    }

    /**
     * Each new propertyCode or unitCode builds a fresh Pager with pages of 10. flatMapLatest
     * cancels the previous pager's flow, so only pages for the latest filter pair reach the UI.
     */
    val transactionsPageableState: Flow<PagingData<BillsPaymentTransactionItem>> =
        combine(
            _transactionState.map { state -> state.propertyCode },
            _transactionState.map { state -> state.unitCode }
        ) { property, unit ->
            Pager(PagingConfig(pageSize = 10)) {
                // An empty code here means that filter is not applied in the request.
                billsPaymentRepository.getPageablePaymentReceipt(
                    propertyCode = property,
                    unitCode = unit
                )
            }.flow
        }.flatMapLatest { pagingFlow ->
            pagingFlow.map { pagingData ->
                pagingData.map { payment -> BillsPaymentTransactionItem(payment) }
            }
        }

    fun onAttachmentEvent(event: BillsPaymentAttachmentEvent) {
        when (event) {
            is BillsPaymentAttachmentEvent.ChangeImageUri -> {
                // The file name is derived from the same URI in the same update, so the two fields
                // always change together.
                _attachmentState.update { state ->
                    state.copy(
                        imageUri = event.value,
                        imageFileName = fileHelper.getFileNameFromUri(event.value)
                    )
                }
            }
            is BillsPaymentAttachmentEvent.RemoveAttachment -> {
                _attachmentState.update { state ->
                    state.copy(
                        imageUri= null
                    )
                }
            }
            is BillsPaymentAttachmentEvent.SubmitImageAttachment -> {
                handleCreatePaymentReceipt()
            }
        }
    }

    fun onDetailsEvent(event: BillsPaymentDetailsEvent) {
        when(event) {
            is BillsPaymentDetailsEvent.RequestDetails -> {
                handleRequestGetPaymentReceiptDetails(id = event.value)
            }
        }
    }

    fun onLandingEvent(event: BillsPaymentLandingEvent) {
        when (event) {
            is BillsPaymentLandingEvent.ChangeBillsPaymentOptions -> {
                _landingState.update {
                    it.copy(billsPaymentOption = event.value)
                }

                // Clearing both codes whenever the option changes also restarts
                // transactionsPageableState with no filter.
                _transactionState.update {
                    it.copy(
                        propertyCode = "",
                        unitCode = ""
                    )
                }
            }
            BillsPaymentLandingEvent.RequestBillsPaymentTransactionList -> { }
            BillsPaymentLandingEvent.RequestBillsPaymentList -> {
                handleGetBillPaymentListRequest()
            }
            BillsPaymentLandingEvent.CheckBillsPaymentIfMaintenance -> {
                handleBillsPaymentMaintenance()
            }
        }
    }

    fun onPinEvent(event: BillsPaymentPinEvent) {
        when (event) {
            is BillsPaymentPinEvent.ChangePinCode -> {
                _pinState.update { state ->
                    state.copy(pinCode = event.value)
                }

                // The check reads the state after the update above, so validation starts exactly
                // when the entered PIN reaches 4 characters. Shorter or longer values never
                // trigger it.
                if (_pinState.value.pinCode.length == 4) {
                    handleValidatePinCodeRequest()
                }
            }
        }
    }

    fun onTotalAmountDetailsEvent(event: BillsPaymentTotalAmountDetailsEvent) {
        when (event) {
            BillsPaymentTotalAmountDetailsEvent.RequestBillsPaymentDetails -> {
                handleRequestBillPaymentDetails()
            }
        }
    }

    fun onTransactionEvent(event: BillsPaymentTransactionEvent) {
        when (event) {
            is BillsPaymentTransactionEvent.ChangeProperty -> {
                _transactionState.update { state ->
                    state.copy(propertyCode = event.value)
                }
            }
            is BillsPaymentTransactionEvent.ChangeUnit -> {
                _transactionState.update { state ->
                    state.copy(unitCode = event.value)
                }
            }
        }
    }

    private fun handleBillsPaymentMaintenance() = viewModelScope.launch {
        // isInitiated stays true while fetchAndActivate is pending.
        _landingState.update { state ->
            state.copy(
                isInitiated = true
            )
        }

        _landingState.update {
            it.copy(
                isMaintenanceCheck = suspendCancellableCoroutine { continuation ->
                    firebaseRemoteConfig.fetchAndActivate()
                        .addOnSuccessListener { activated ->
                            _landingState.update { state -> state.copy(isInitiated = false) }
                            // Both listeners clear isInitiated before resuming, so the loading
                            // flag ends whether the fetch succeeds or fails.
                            continuation.resume(activated)
                        }
                        .addOnFailureListener {
                            _landingState.update { state -> state.copy(isInitiated = false) }
                            // A failed fetch resolves to false, so the suspended coroutine always
                            // resumes instead of waiting forever.
                            continuation.resume(false)
                        }
                }
            )
        }
    }

    private fun handleCreatePaymentReceipt() {
        viewModelScope.launch {
            try {

                _attachmentState.update {
                    it.copy(isInitiated = true)
                }

                // The user details are read twice. A missing user or missing codes produce "" for
                // both property and unit.
                val property = userDataStore.getUserDetails()?.propertyCode ?: ""
                val unit = userDataStore.getUserDetails()?.unitCode ?: ""
                var receiptUrl: String? = null
                val imageUri = _attachmentState.value.imageUri

                // The upload runs only when an image is attached. Without one, the receipt is
                // created with a null receipt URL.
                if (imageUri != null) {

                    val uploadedImage = uploadSingleFileUseCase.execute(
                        uri = imageUri
                    ).first()

                    // Any upload result other than SuccessWithResult is thrown into the catch
                    // below, so no receipt is created after a failed upload.
                    if (uploadedImage !is NetworkResource.SuccessWithResult) {
                        throw Exception(uploadedImage.message)
                    }

                    // A successful upload with no data sends an empty URL rather than null.
                    receiptUrl = uploadedImage.data?.url ?: ""
                }

                billsPaymentRepository.createPaymentReceipt(
                    paymentBody = BillsPayment(
                        property = PropertyRepresentation.PropertyString(property),
                        unit = UnitRepresentation.UnitString(unit),
                        receipt = receiptUrl
                    )
                ).collect { result ->
                    when (result) {
                        is Result.Error -> {
                            _attachmentState.update {
                                it.copy(isInitiated = false)
                            }

                            _attachmentChannel.send(BaseUIEvent.Error(message = result.message))
                        }
                        is Result.Success -> {
                            _attachmentState.update {
                                it.copy(
                                    isInitiated = false,
                                    isSuccessful = true
                                )
                            }
                        }
                    }
                }
            } catch (error: Throwable) {
                // Resetting isInitiated on any throw, including upload failure, keeps the
                // attachment screen from staying in its loading state.
                _attachmentState.update {
                    it.copy(isInitiated = false)
                }

                // trySend does not suspend, so reporting the error here cannot block the catch
                // block. Thrown errors go to the base class channel, while repository errors go to
                // _attachmentChannel.
                _eventChannel.trySend(BaseUIEvent.Error(message = error.message))
            }
        }
    }

    private fun handleGetBillPaymentListRequest() {
        viewModelScope.launch {
            // With no stored user, the list is requested with "" for both codes.
            val property = userDataStore.getUserDetails()?.propertyCode ?: ""
            val unit = userDataStore.getUserDetails()?.unitCode ?: ""

            billsPaymentRepository.getBillingDetailsList(
                propertyCode = property,
                unitCode = unit
            ).collect { result ->
                when (result) {
                    is Result.Error -> {
                        _landingState.update { state ->
                            state.copy(
                                isInitiated = false,
                                error = null
                            )
                        }

                        _landingState.update { state ->
                            state.copy(
                                error = result.error.asUiText(),
                                isInitiated = false
                            )
                        }
                    }
                    is Result.Success -> {
                        // A successful response replaces propertyBills and clears any earlier
                        // error.
                        _landingState.update { state ->
                            state.copy(
                                isInitiated = false,
                                propertyBills = result.data,
                                error = null
                            )
                        }
                    }
                }
            }
        }
    }

    private fun handleLogoutUserState() {
        viewModelScope.launch {
            authDataStore.clearAuthDataStore()
            userDataStore.clearUser()
        }
    }

    private fun handleRequestBillPaymentDetails() {
        viewModelScope.launch {
            // With no stored user, the details are requested with "" for both codes.
            val property = userDataStore.getUserDetails()?.propertyCode ?: ""
            val unit = userDataStore.getUserDetails()?.unitCode ?: ""

            billsPaymentRepository.getBillingDetails(
                propertyCode = property,
                unitCode = unit
            ).collect { result ->
                when (result) {
                    is Result.Error -> {
                        _totalAmountDetailsState.update { state ->
                            state.copy(
                                isInitiated = false,
                                error = null,
                                totalBillingDetails = null
                            )
                        }

                        _totalAmountDetailsState.update { state ->
                            state.copy(error = result.error.asUiText())
                        }
                    }
                    is Result.Success -> {
                        _totalAmountDetailsState.update { state ->
                            state.copy(
                                isInitiated = false,
                                error = null,
                                totalBillingDetails = result.data
                            )
                        }
                    }
                }
            }
        }
    }

    private fun handleRequestGetPaymentReceiptDetails(id: Int) {
        viewModelScope.launch {
            billsPaymentRepository.getPaymentReceiptDetails(id = id).collect { result ->
                when (result) {
                    is Result.Error -> {
                        // A failed request clears earlier details, so the screen never shows a
                        // previous receipt alongside the new error.
                        _detailsState.update { state ->
                            state.copy(
                                isInitiated = false,
                                details = null,
                                error = result.error.asUiText()
                            )
                        }
                    }
                    is Result.Success -> {

                        _detailsState.update { state ->
                            state.copy(
                                isInitiated = false,
                                details = result.data,
                                error = null
                            )
                        }
                    }
                }
            }
        }
    }

    private fun handleValidatePinCodeRequest() {
        // Cancelling first guarantees at most one validation request is pending at any time.
        pinValidationJob?.cancel()

        pinValidationJob = viewModelScope.launch {
            delay(timeMillis = 300)
            // The PIN is read after the delay, not at launch, so the request always uses the value
            // present when the debounce ends.
            securityPinRepository.getAndValidatePin(pin = _pinState.value.pinCode!!).collect { result ->
                when (result) {
                    is Result.Error -> {
                        _pinState.update { state ->
                            state.copy(
                                isInitiated = false,
                                error = null,
                                pinCodeVerified = null
                            )
                        }

                        // Clearing pinCode forces a fresh 4-character entry before validation can
                        // run again. The attempt limit is flagged only when the message equals
                        // "ATTEMPT_LIMIT_EXCEEDED" exactly.
                        _pinState.update {
                            it.copy(
                                error = result.error.asUiText(),
                                pinCode = "",
                                isAttemptLimitReached = result.message == "ATTEMPT_LIMIT_EXCEEDED"
                            )
                        }

                    }
                    is Result.Success -> {
                        // isContinueRequested tells the PIN screen to move on once the PIN is
                        // verified.
                        _pinState.update {
                            it.copy(
                                isInitiated = false,
                                pinCodeVerified = result.data,
                                isContinueRequested = true,
                                error = null
                            )
                        }
                    }
                }
            }
        }
    }
}
