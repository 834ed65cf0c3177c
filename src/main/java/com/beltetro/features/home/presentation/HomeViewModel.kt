package com.beltetro.features.home.presentation

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.paging.PagingData
import com.google.firebase.messaging.FirebaseMessaging
import com.beltetro.core.resource.NetworkResource
import com.beltetro.features.fetch_forms.domain.model.FetchFormsRequest
import com.beltetro.features.fetch_forms.domain.model.FetchFormsResponse
import com.beltetro.features.fetch_forms.domain.use_case.FetchFormsUseCase
import com.beltetro.features.home.domain.model.Announcement
import com.beltetro.features.home.domain.model.CResRequest
import com.beltetro.features.home.domain.use_case.GetCResUseCase
import com.beltetro.features.home.domain.use_case.GetPagedAnnouncementsUseCase
import com.beltetro.features.home.domain.use_case.GetPromotionsUseCase
import com.beltetro.features.home.domain.use_case.GetUnreadNotificationsCountUseCase
import com.beltetro.features.home.domain.use_case.SendFcmTokenUseCase
import com.beltetro.shared.enums.ResidentType
import com.beltetro.shared.interfaces.AuthDataStore
import com.beltetro.shared.interfaces.DateTimeHelper
import com.beltetro.shared.interfaces.EncryptionHelper
import com.beltetro.shared.interfaces.UserDataStore
import com.beltetro.shared.models.User
import dagger.hilt.android.lifecycle.HiltViewModel
import java.time.LocalDateTime
import javax.inject.Inject
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.channels.receiveAsFlow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.tasks.await

@HiltViewModel
class HomeViewModel @Inject constructor(
    private val getPagedAnnouncementsUseCase: GetPagedAnnouncementsUseCase,
    private val getPromotionsUseCase: GetPromotionsUseCase,
    private val getCResUseCase: GetCResUseCase,
    private val userDataStoreHelper: UserDataStore,
    private val authDataStore: AuthDataStore,
    private val encryptionHelper: EncryptionHelper,
    private val sendFcmTokenUseCase: SendFcmTokenUseCase,
    private val fetchFormsUseCase: FetchFormsUseCase,
    private val dateTimeHelper: DateTimeHelper,
    private val getUnreadNotificationsCountUseCase: GetUnreadNotificationsCountUseCase,
) : ViewModel() {

    private val _state = MutableStateFlow(HomeState())
    val state = _state.asStateFlow()

    /**
     * One-shot UI events. receiveAsFlow hands each event to a single collector, and send suspends
     * until one receives it.
     */
    private val _event = Channel<HomeEvent>()
    val event = _event.receiveAsFlow()

    /**
     * Loads the persisted merge-notification flag. It falls back to false when no user is stored.
     */
    init {
        viewModelScope.launch {
            _state.update {
                it.copy(
                    isMergeNotificationOn = userDataStoreHelper.getUserDetails()?.isMergeNotificationOn ?: false,
                )
            }
        }
    }

    /**
     * The query starts empty. Under WhileSubscribed it is shared only while the paged flow has
     * collectors.
     */
    private val _query = MutableStateFlow("")
    private val query = _query
        .asStateFlow()
        .stateIn(
            viewModelScope,
            SharingStarted.WhileSubscribed(),
            ""
        )

    /**
     * Each new query value cancels the previous paged stream and starts a fresh one from the use
     * case. The debounce timeout is read from state once, when this property is initialised.
     */
    @OptIn(ExperimentalCoroutinesApi::class)
    val announcementsPagedData = query
        .debounce(
            if (_state.value.isSearching)
                500L
            else
                0
        )
        .flatMapLatest { query ->
            getPagedAnnouncementsUseCase
                .execute(Unit)
        }

    private fun fetchFormOnCommunityModule() = viewModelScope.launch {
        // Requires stored user details. The cast throws when none are stored.
        val userDetails = userDataStoreHelper.getUserDetails() as User
        _state.update {
            it.copy(
                user = userDetails,
            )
        }
        // Picks the unit whose name and building match the decrypted stored unit and building,
        // ignoring case. singleOrNull gives null on zero or several matches, so it falls back to
        // the first unit, and to null when the user has no units.
        val propertyUnitData =
            userDetails.propertyUnits.singleOrNull { unit ->
                unit.unitName.equals(
                    other = userDetails.unit?.let { encryptionHelper.decrypt(it) },
                    ignoreCase = true,
                ) && unit.building.equals(
                    other = userDetails.building?.let { encryptionHelper.decrypt(it) },
                    ignoreCase = true,
                )
            } ?: userDetails.propertyUnits.firstOrNull()

        fetchFormsUseCase.execute(
            request = FetchFormsRequest(
                propertyCode = userDetails.property?.let {
                    // A missing property is sent as an empty code. Otherwise the decrypted code is
                    // uppercased.
                    encryptionHelper.decrypt(it).uppercase()
                } ?: "",
                clientId = authDataStore.getAccessToken().toString(),
                uic = (propertyUnitData?.unitName).toString(),
                residentType = userDetails.residentType?.let { resType ->
                    ResidentType.getType(residentType = resType)
                } ?: "",
                userType = userDetails.userType ?: "",
                propertyId = userDetails.propertyCode ?: "",
            ),
        ).collectLatest {
            // Loading and DataError leave the state as it is.
            when(it) {
                is NetworkResource.DataError -> {}
                is NetworkResource.Loading -> {}
                is NetworkResource.Success -> {
                    // Success replaces the active unit and both forms at once. The merge modal
                    // shows only when isShowPromotionsDialog is exactly false; a null flag counts
                    // as not false.
                    _state.update { homeState ->
                        homeState.copy(
                            hasAddedNewUnit = true,
                            activeUnit = propertyUnitData,
                            fetchFormsResponse = FetchFormsResponse(
                                transferForm = it.data.transferForm,
                                moveInMoveOutForm = it.data.moveInMoveOutForm,
                            ),
                            familyPortalUrl = it.data.familyPortalUrl,
                            isMergeNotificationModalVisible = userDetails.isShowPromotionsDialog == false,
                        )
                    }
                }
            }
        }
    }

    /**
     * Reuses the activeUnit already in state instead of resolving it again, so it depends on
     * GetAllData or OnFetchForms having set one first.
     */
    private fun fetchForms() = viewModelScope.launch {
        val userDetails = userDataStoreHelper.getUserDetails() as User

        fetchFormsUseCase.execute(
            request = FetchFormsRequest(
                propertyCode = userDetails.property?.let {
                    encryptionHelper.decrypt(it).uppercase()
                } ?: "",
                clientId = authDataStore.getAccessToken().toString(),
                uic = (state.value.activeUnit?.unitName).toString(),
                residentType = userDetails.residentType?.let { resType ->
                    ResidentType.getType(residentType = resType)
                } ?: "",
                userType = userDetails.userType ?: "",
                propertyId = userDetails.propertyCode ?: "",
            ),
        ).collectLatest {
            when(it) {
                is NetworkResource.DataError -> {}
                is NetworkResource.Loading -> {}
                is NetworkResource.Success -> {
                    _state.update { homeState ->
                        homeState.copy(
                            fetchFormsResponse = it.data,
                        )
                    }
                }
            }
        }
    }

    private fun getCRes() = viewModelScope.launch {
        val userDetails = userDataStoreHelper.getUserDetails() as User
        getCResUseCase.execute(
            request = CResRequest(
                propertyId = userDetails.propertyCode ?: "",
                propertyCode = userDetails.property?.let { encryptionHelper.decrypt(it) } ?: "",
                uic = userDetails.unit?.let { encryptionHelper.decrypt(it) } ?: "",
            ),
        ).collectLatest {
            when (it) {
                is NetworkResource.DataError -> {
                    // A failed lookup leaves the button enabled rather than blocking the user.
                    _state.update { homeState ->
                        homeState.copy(
                            isChangeResidentTypeBtnEnabled = true,
                        )
                    }
                }
                is NetworkResource.Loading -> {}
                is NetworkResource.Success -> {
                    // Success sets the button state to the returned flag, which can disable it.
                    _state.update { homeState ->
                        homeState.copy(
                            isChangeResidentTypeBtnEnabled = it.data,
                        )
                    }
                }
            }
        }
    }

    private fun getPromotions() = viewModelScope.launch {
        getPromotionsUseCase.execute(
            request = Unit,
        ).collectLatest {
            when(it) {
                is NetworkResource.DataError -> {}
                is NetworkResource.Loading -> {}
                is NetworkResource.Success -> {
                    _state.update { homeState ->
                        homeState.copy(
                            promotionsList = it.data,
                        )
                    }
                }
            }
        }
    }

    private fun getUnreadNotificationsCount() = viewModelScope.launch {
        val userDetails = userDataStoreHelper.getUserDetails() as User
        getUnreadNotificationsCountUseCase.execute(
            request = userDetails.propertyCode ?: ""
        ).collectLatest {
            when(it) {
                is NetworkResource.DataError -> {}
                is NetworkResource.Loading -> {}
                is NetworkResource.Success -> {
                    _state.update { homeState ->
                        if ((it.data ?: 0) >= 1) {
                            homeState.copy(
                                isUserForbidden = null,
                                unreadNotificationCount = it.data,
                                isMergeNotificationModalVisible = if (userDetails.isShowPromotionsDialog != false) {
                                    false
                                } else {
                                    !(userDetails.lastPromotionDialogShownDate?.let { last_shown_popup_date ->
                                        dateTimeHelper.parseDateTime(
                                            datetimeString = last_shown_popup_date,
                                            formatterPattern = "yyyy-MM-dd'T'HH:mm:ss"
                                        )
                                    }?.isEqual(
                                        anotherDateTime = LocalDateTime.now().toLocalDate().atStartOfDay()
                                    ) ?: false)
                                },
                            )
                        } else {
                            homeState.copy(
                                unreadNotificationCount = null,
                            )
                        }
                    }
                }
            }
        }
    }

    private fun sendFcmToken() = viewModelScope.launch {
        // await suspends until Firebase returns the token and rethrows the task's exception if
        // retrieval fails.
        var token = FirebaseMessaging.getInstance().token.await()
        sendFcmTokenUseCase.execute(
            request = token,
        ).collectLatest {
            when(it) {
                is NetworkResource.DataError -> {

                }
                is NetworkResource.Loading -> {

                }
                is NetworkResource.Success -> {
                }
            }
        }
    }

    fun onAction(action: HomeAction) {
        when(action) {
            is HomeAction.OnFetchForms -> {
                // Re-resolves the active unit from stored details, unlike FetchForms, which reuses
                // the one in state.
                fetchFormOnCommunityModule()
            }
            is HomeAction.SearchAnnouncements -> {
                // isSearching is true for any non-empty query and false once the query is cleared.
                _state.update {
                    it.copy(
                        isSearching = action.query.isNotEmpty()
                    )
                }
                _query.value = action.query
            }
            is HomeAction.GetAllData -> {
                viewModelScope.launch {
                    _state.update {
                        it.copy(
                            isChangeResidentTypeBtnEnabled = true,
                        )
                    }
                    // With no stored user this list is empty, so activeUnit ends up null.
                    val propertyUnits = userDataStoreHelper.getUserDetails()?.propertyUnits ?: emptyList()
                    _state.update {
                        it.copy(
                            // The unit matching the stored unit and building, else the first unit
                            activeUnit = propertyUnits.singleOrNull { unit ->
                                unit.unitName.equals(
                                    other = encryptionHelper.decrypt(userDataStoreHelper.getUserDetails()?.unit.toString()),
                                    ignoreCase = true,
                                ) && unit.building.equals(
                                    other = encryptionHelper.decrypt(userDataStoreHelper.getUserDetails()?.building.toString()),
                                    ignoreCase = true,
                                )
                            } ?: propertyUnits.firstOrNull(),
                            user = userDataStoreHelper.getUserDetails()?.let { userDetails ->
                                userDetails.copy(
                                    firstName = userDataStoreHelper.getUserDetails()?.firstName?.let { encryptionHelper.decrypt(it) },
                                    lastName = userDataStoreHelper.getUserDetails()?.lastName?.let { encryptionHelper.decrypt(it) },
                                    email = userDataStoreHelper.getUserDetails()?.email?.let { encryptionHelper.decrypt(it) },
                                )
                            },
                        )
                    }
                    // Starts only after the user and active unit are in state. The launch inside
                    // runs independently and reads the stored user again.
                    getUnreadNotificationsCount()
                }
            }

            is HomeAction.HideCResButton -> {
                _state.update {
                    it.copy(
                        isCResButtonVisible = true,
                    )
                }
            }
            is HomeAction.HideCResMessage -> {
                _state.update {
                    it.copy(
                        isMergeNotificationModalVisible = true,
                    )
                }
            }
            is HomeAction.FetchForms -> {
                fetchForms()
            }
            is HomeAction.OnHideMergeAccountSuccess -> {
                // The flag is cleared in state first so the UI hides at once. It is persisted
                // afterwards only when a user is stored.
                viewModelScope.launch {
                    _state.update {
                        it.copy(
                            isMergeNotificationOn = false,
                        )
                    }
                    userDataStoreHelper.getUserDetails()?.let { userDetails ->
                        userDetails
                            .copy(
                                isMergeNotificationOn = false,
                            )
                            .let { userWithHiddenMergeNotifications ->
                                userDataStoreHelper.saveUserDetails(user = userWithHiddenMergeNotifications)
                            }
                    }
                }
            }
            is HomeAction.OnDismissPromotionsDialog -> {
                // Stamps the dismissal with the current date on the stored user, which later
                // decides whether the modal shows again.
                viewModelScope.launch {
                    (userDataStoreHelper.getUserDetails() as User)
                        .copy(
                            lastPromotionDialogShownDate = dateTimeHelper.formatDateTime(
                                dateTime = LocalDateTime.now(),
                                formatterPattern = "MM-dd-yyyy",
                            ),
                        )
                        .let { userWithHiddenMergeNotifications ->
                            userDataStoreHelper.saveUserDetails(user = userWithHiddenMergeNotifications)
                        }
                }
            }
        }
    }
}
