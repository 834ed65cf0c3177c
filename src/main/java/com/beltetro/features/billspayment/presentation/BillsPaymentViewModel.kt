/*
 * Runs every bills-payment screen from one view model: landing, total amount details, details,
 * transaction history, receipt attachment and PIN entry each keep their own state flow. Each
 * screen sends its events to a matching on…Event method. That method either updates state directly
 * or launches a coroutine in viewModelScope. Such a coroutine usually reads the user's property
 * and unit codes from the user data store, then collects a repository flow into a collector object
 * built with this view model. One-off results leave through the PIN event channel, the attachment
 * channel or the base class event channel. The property and unit codes in the transaction state
 * drive the paged receipt list, so changing either filter restarts paging.
 */
package com.beltetro.features.billspayment.presentation

import androidx.lifecycle.viewModelScope
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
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
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.update

/**
 * Hilt builds this class with its repositories, data stores and helpers. dateTimeHelper,
 * converterHelper and firebaseRemoteConfig are internal rather than private, so other code in the
 * same module can reach them through the view model.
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
    internal val dateTimeHelper: DateTimeHelper,
    internal val converterHelper: ConverterHelper,
    private val fileHelper: FileHelper,
    private val encryptionHelper: EncryptionHelper,
    internal val firebaseRemoteConfig: FirebaseRemoteConfig
): BaseViewModel() {

    /**
     * Carries one-off bills-payment events, such as the error from loading acquired properties in
     * init. Channel() has no buffer, so send suspends until the UI collects, and receiveAsFlow
     * hands each event to only one collector.
     */
    internal val _billspaymentPINEvent: Channel<BillsPaymentEvent> = Channel()
    val billspaymentPINEvent: Flow<BillsPaymentEvent> = _billspaymentPINEvent.receiveAsFlow()

    /**
     * Only the success of createPaymentReceipt is sent here; its errors and exceptions thrown
     * during submission use the base class channel instead.
     */
    internal val _attachmentChannel: Channel<BaseUIEvent> = Channel()
    val attachmentChannel: Flow<BaseUIEvent> = _attachmentChannel.receiveAsFlow()

    /**
     * Holds the PIN being typed and the biometrics flag that init copies from the cached user.
     */
    internal val _pinState: MutableStateFlow<BillsPaymentPinState> = MutableStateFlow(BillsPaymentPinState())
    val pinState: StateFlow<BillsPaymentPinState> = _pinState.asStateFlow()

    internal val _landingState: MutableStateFlow<BillsPaymentLandingState> = MutableStateFlow(BillsPaymentLandingState())
    val landingState: StateFlow<BillsPaymentLandingState> = _landingState.asStateFlow()

    internal val _totalAmountDetailsState: MutableStateFlow<BillsPaymentTotalAmountDetailsState> = MutableStateFlow(BillsPaymentTotalAmountDetailsState())
    val totalAmountDetailsState: StateFlow<BillsPaymentTotalAmountDetailsState> = _totalAmountDetailsState.asStateFlow()

    internal val _detailsState: MutableStateFlow<BillsPaymentDetailsState> = MutableStateFlow(BillsPaymentDetailsState())
    val detailsState: StateFlow<BillsPaymentDetailsState> = _detailsState.asStateFlow()

    /**
     * The only private state: its propertyCode and unitCode feed transactionsPageableState, and
     * init fills its property and unit option lists.
     */
    private val _transactionState: MutableStateFlow<BillsPaymentTransactionState> = MutableStateFlow(BillsPaymentTransactionState())
    val transactionState: StateFlow<BillsPaymentTransactionState> = _transactionState.asStateFlow()

    internal val _attachmentState: MutableStateFlow<BillsPaymentAttachmentState> = MutableStateFlow(BillsPaymentAttachmentState())
    val attachmentState: StateFlow<BillsPaymentAttachmentState> = _attachmentState.asStateFlow()

    /**
     * Keeps the pending delayed PIN check so that a newer request can cancel it before it reaches
     * the repository.
     */
    private var pinValidationJob: Job? = null

    /**
     * Starts two independent coroutines with no ordering between them, so filter options and user
     * details may arrive in either order.
     */
    init {
        viewModelScope.launch {
            // A Result.Error only sends an event, so the transaction filter options then keep
            // their defaults.
            val properties = propertyRepository.getAcquiredPropertiesV2()

            when (properties) {
                is Result.Error -> {
                    _billspaymentPINEvent.send(BillsPaymentEvent.Error(error = properties.error.asUiText()))
                }
                is Result.Success -> {
                    // Null property code or name becomes "" and a null id becomes 0, so every
                    // option has non-null fields.
                    val propertyList: List<Item> = properties.data.map { property ->
                        Item(
                            code = property.code ?: "",
                            id = property.id ?: 0,
                            name = property.name ?: ""
                        )
                    }

                    // Flattens properties into buildings and buildings into units across all
                    // properties. The casts expect each building and unit field to hold the
                    // object-list representation, not another form.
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

                    // Unit fields are copied as they stand, with no null defaults like the
                    // property mapping above.
                    val unitListModel: List<Item> = unitList.map { model ->
                        Item(
                            code = model.code,
                            name = model.name,
                            id = model.id
                        )
                    }

                    // An "All" entry with empty code and id 0 is placed first in both lists; for
                    // example, two properties give three property options. The empty code matches
                    // the reset value that ChangeBillsPaymentOptions writes, so "All" means no
                    // filter.
                    val formattedPropertyList = mutableListOf(Item(name = "All", code = "", id = 0))

                    val formattedUnitList = mutableListOf(Item(name = "All", code = "", id = 0))

                    _transactionState.update { state ->
                        state.copy(
                            propertyOptions = formattedPropertyList + propertyList,
                            unitOptions = formattedUnitList + unitListModel
                        )
                    }
                }
            }
        }

        viewModelScope.launch {
            // A missing cached user leaves userDetails null. Otherwise the property, unit and
            // building fields are stored encrypted, and each present one is decrypted before it
            // reaches the details state.
            val userCache = userDataStore.getUserDetails()
            _detailsState.update { state ->
                state.copy(
                    userDetails = userCache?.copy(
                        property = userCache.property?.let { encryptionHelper.decrypt(it) },
                        unit = userCache.unit?.let { encryptionHelper.decrypt(it) },
                        building = userCache.building?.let { encryptionHelper.decrypt(it) }
                    )
                )
            }

            _pinState.update { state ->
                state.copy(isUserBiometricsEnabled = userCache!!.isBiometricsEnabled)
            }
        }
    }

    /**
     * combine emits only after both code flows have emitted once, and then again on each change.
     * Each new pair builds a fresh Pager that loads 10 items per page, including the first load.
     * flatMapLatest cancels the previous pager's flow, so results under an old filter stop
     * arriving once a filter changes.
     */
    val transactionsPageableState: Flow<PagingData<BillsPaymentTransactionItem>> =
        combine(
            PropertyCodeFlow(_transactionState),
            UnitCodeFlow(_transactionState)
        ) { property, unit ->
            Pager(PagingConfig(pageSize = 10, initialLoadSize = 10)) {
                // Pager calls this factory each time it needs a new paging source, for example
                // after invalidation, so the current property and unit are captured for every
                // source it creates.
                billsPaymentRepository.getPageablePaymentReceipt(
                    property = property,
                    unit = unit
                )
            }.flow
        }.flatMapLatest { pagingFlow ->
            TransactionPages(page = pagingFlow, viewModel = this)
        }

    fun onAttachmentEvent(event: BillsPaymentAttachmentEvent) {
        when (event) {
            is BillsPaymentAttachmentEvent.ChangeImageUri -> {
                // Stores the picked URI together with the file name that fileHelper derives from
                // it for display.
                _attachmentState.update { state ->
                    state.copy(
                        imageUri = event.value,
                        imageFileName = fileHelper.getFileNameFromUri(event.value)
                    )
                }
            }
            is BillsPaymentAttachmentEvent.RemoveAttachment -> {
                // handleCreatePaymentReceipt reads only imageUri. After removal, submitting skips
                // the upload and sends a null receipt URL.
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
                // Switching options resets both filters to "", the same code as the "All" entries,
                // which makes the paging flow rebuild without a filter.
                _landingState.update {
                    it.copy(selectedBillsPaymentOptions = event.value)
                }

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

                // Validation starts only when the code is exactly four characters long. Typing a
                // third or a fifth character starts nothing.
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

    /**
     * Returns the launched Job. The remote config fetch result decides whether the landing screen
     * shows bills payment as under maintenance.
     */
    private fun handleBillsPaymentMaintenance() = viewModelScope.launch {
        // isLoading stays true while fetchAndActivate is pending.
        _landingState.update { state ->
            state.copy(
                isLoading = true
            )
        }

        // The listener clears isLoading and resumes with the "isBillsPaymentMaintenance" value,
        // or with false when the fetch fails, so the suspended coroutine always resumes.
        val isBillsPaymentMaintenance = suspendCancellableCoroutine<Boolean> { continuation ->
            firebaseRemoteConfig.fetchAndActivate()
                .addOnCompleteListener(MaintenanceCompleteListener(this@BillsPaymentViewModel, continuation))
        }

        // Runs only after the listener resumes the continuation, so the flag is written once per
        // check.
        _landingState.update {
            it.copy(
                isBillsPaymentMaintenance = isBillsPaymentMaintenance
            )
        }
    }

    /**
     * Sets loading, optionally uploads the chosen image, and then creates the receipt from the
     * user's cached property and unit codes. Each failure along the way ends in the catch block
     * below.
     */
    private fun handleCreatePaymentReceipt() {
        viewModelScope.launch {
            try {

                _attachmentState.update {
                    it.copy(isLoading = true)
                }

                // getUserDetails is read twice. A missing user or a null code becomes "", so the
                // receipt is still sent with empty codes.
                val property = userDataStore.getUserDetails()?.propertyCode ?: ""
                val unit = userDataStore.getUserDetails()?.unitCode ?: ""
                var receiptUrl: String? = null
                val imageUri = _attachmentState.value.imageUri

                if (imageUri != null) {

                    // first skips Loading emissions and waits for the first terminal resource.
                    // Anything other than SuccessWithResult becomes an exception carrying that
                    // resource's message, which the catch turns into an error event.
                    val uploadedImage = uploadSingleFileUseCase.execute(imageUri)
                        .first { it !is NetworkResource.Loading }

                    if (uploadedImage !is NetworkResource.SuccessWithResult) {
                        throw Exception(uploadedImage.message)
                    }

                    // A successful upload with null data yields "" rather than null, so the
                    // receipt URL is null only when no image was picked.
                    receiptUrl = uploadedImage.data?.url ?: ""
                }

                // collect runs in this same coroutine until the repository flow completes, so
                // exceptions from the flow or the collector also reach the catch.
                billsPaymentRepository.createPaymentReceipt(
                    payment = BillsPayment(
                        property = PropertyRepresentation.PropertyString(property),
                        unit = UnitRepresentation.UnitString(unit),
                        receiptImageUrl = receiptUrl
                    )
                ).collect(CreatePaymentReceiptCollector(this@BillsPaymentViewModel))
            } catch (error: Throwable) {
                // Resetting isLoading on any throw, including upload failure, keeps the
                // attachment screen from staying in its loading state.
                _attachmentState.update {
                    it.copy(isLoading = false)
                }

                // trySend does not suspend, so reporting the error here cannot block the catch
                // block.
                _eventChannel.trySend(BaseUIEvent.Error(message = error.message))
            }
        }
    }

    /**
     * Loads the billing list for the cached user's property and unit, using "" for any missing
     * value, and hands each emission to BillPaymentListCollector.
     */
    private fun handleGetBillPaymentListRequest() {
        viewModelScope.launch {
            val property = userDataStore.getUserDetails()?.propertyCode ?: ""
            val unit = userDataStore.getUserDetails()?.unitCode ?: ""

            billsPaymentRepository.getBillingDetailsList(
                property = property,
                unit = unit
            ).collect(BillPaymentListCollector(this@BillsPaymentViewModel))
        }
    }

    /**
     * Clears auth data first and then user data, one after the other in the same coroutine.
     */
    internal fun handleLogoutUserState() {
        viewModelScope.launch {
            authDataStore.clearAuthDataStore()
            userDataStore.clearUser()
        }
    }

    /**
     * Same code lookup as the list request, but collects the billing details for the total amount
     * screen.
     */
    private fun handleRequestBillPaymentDetails() {
        viewModelScope.launch {
            val property = userDataStore.getUserDetails()?.propertyCode ?: ""
            val unit = userDataStore.getUserDetails()?.unitCode ?: ""

            billsPaymentRepository.getBillingDetails(
                property = property,
                unit = unit
            ).collect(BillPaymentDetailsCollector(this@BillsPaymentViewModel))
        }
    }

    /**
     * The id comes from the RequestDetails event; each call launches its own collection, with no
     * cancelling of earlier requests.
     */
    private fun handleRequestGetPaymentReceiptDetails(id: Int) {
        viewModelScope.launch {
            billsPaymentRepository.getPaymentReceiptDetails(id = id)
                .collect(PaymentReceiptDetailsCollector(this@BillsPaymentViewModel))
        }
    }

    /**
     * Cancelling the previous job before launching means only the latest request can reach the
     * repository. The 300 ms delay gives a quick follow-up request room to replace this one. The
     * PIN is read after the delay, so the check uses whatever code is in state at that moment, not
     * the code present when it was triggered.
     */
    internal fun handleValidatePinCodeRequest() {
        pinValidationJob?.cancel()

        pinValidationJob = viewModelScope.launch {
            delay(timeMillis = 300)
            securityPinRepository.getAndValidatePin(_pinState.value.pinCode)
                .collect(PinCodeValidationCollector(this@BillsPaymentViewModel))
        }
    }
}
