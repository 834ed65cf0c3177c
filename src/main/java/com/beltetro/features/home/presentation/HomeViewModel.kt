/*
 * Drives the home screen: it loads the stored user and active unit, requests unread counts,
 * promotions, CRes data, forms and the FCM token through use cases, and publishes everything as
 * one HomeState. Each load runs in its own viewModelScope coroutine, collects a use case flow and
 * passes each emitted resource to a handler. onAction is the single entry point from the UI.
 * Searches go through _query into a debounced paging flow. Encrypted user fields are decrypted
 * with encryptionHelper before they are sent or shown.
 */
package com.beltetro.features.home.presentation

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.paging.PagingData
import com.google.firebase.messaging.FirebaseMessaging
import com.beltetro.core.resource.NetworkResource
import com.beltetro.features.fetch_forms.domain.model.FetchFormsRequest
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
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.FlowPreview
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.transformLatest
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.tasks.await

/**
 * Hilt supplies every dependency through the constructor. Several are internal so that code in the
 * same module can reach them.
 */
@HiltViewModel
class HomeViewModel @Inject constructor(
    internal val getPagedAnnouncementsUseCase: GetPagedAnnouncementsUseCase,
    private val getPromotionsUseCase: GetPromotionsUseCase,
    private val getCResUseCase: GetCResUseCase,
    internal val userDataStoreHelper: UserDataStore,
    private val authDataStore: AuthDataStore,
    internal val encryptionHelper: EncryptionHelper,
    private val sendFcmTokenUseCase: SendFcmTokenUseCase,
    private val fetchFormsUseCase: FetchFormsUseCase,
    private val dateTimeHelper: DateTimeHelper,
    private val getUnreadNotificationsCountUseCase: GetUnreadNotificationsCountUseCase,
) : ViewModel() {

    /**
     * Every change goes through _state.update with a copy of the current value, so coroutines that
     * change different fields at the same time do not undo each other's writes.
     */
    internal val _state = MutableStateFlow(HomeState())
    val state = _state.asStateFlow()

    /**
     * One-shot UI events, kept until collected. receiveAsFlow hands each event to a single
     * collector.
     */
    internal val _event = Channel<HomeEvent>(Channel.BUFFERED)
    val event = _event.receiveAsFlow()

    /**
     * Loads the persisted merge-notification flag. It falls back to false when no user is stored.
     * Then starts GetAllData once per view model: user and active unit, then in turn the unread
     * count, promotions, CRes data and the FCM token sync (see the handle*Result functions).
     */
    init {
        // Runs alongside the GetAllData coroutine started below. Both use update, so this flag
        // survives the unit and user writes made there.
        viewModelScope.launch {
            _state.update {
                it.copy(
                    isMergeNotificationOn = userDataStoreHelper.getUserDetails()?.isMergeNotificationOn ?: false,
                )
            }
        }
        // onAction is public, so the screen can dispatch GetAllData again later to reload the same
        // data.
        onAction(HomeAction.GetAllData)
    }

    private val _query = MutableStateFlow("")
    /**
     * stateIn shares the query in viewModelScope while it is collected. Its initial value, "",
     * means the first paging load uses an empty query.
     */
    private val query = _query
        .asStateFlow()
        .stateIn(
            viewModelScope,
            SharingStarted.WhileSubscribed(),
            ""
        )

    /**
     * The window is 500 ms when isSearching is set and 0 otherwise. With 500 ms, quickly typing
     * "a" then "ab" lets only "ab" through. transformLatest cancels emitAnnouncements for an older
     * query as soon as a newer one arrives.
     */
    @OptIn(ExperimentalCoroutinesApi::class, FlowPreview::class)
    val announcementsPagedData: Flow<PagingData<Announcement>> = query
        .debounce(
            if (_state.value.isSearching)
                500L
            else
                0
        )
        .transformLatest { query ->
            emitAnnouncements(this, query)
        }

    /**
     * Takes the unit from the stored user details rather than from state.activeUnit, so it does
     * not depend on GetAllData having finished.
     */
    private fun fetchFormOnCommunityModule() = viewModelScope.launch {
        val userDetails = userDataStoreHelper.getUserDetails()
        // Example: with units A1/Tower and A1/Annex and a stored unit "a1" and building "tower",
        // A1/Tower is chosen. If no unit matches, or more than one does, singleOrNull gives null
        // and the first unit is used. An empty list gives null.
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
            FetchFormsRequest(
                buildingCode = userDetails.building?.let {
                    // A missing building is sent as an empty code. Otherwise the decrypted code is
                    // uppercased.
                    encryptionHelper.decrypt(it).uppercase()
                } ?: "",
                token = authDataStore.getAccessToken().toString(),
                unit = (propertyUnitData?.unitName).toString(),
                residentType = userDetails.residentType?.let { resType ->
                    ResidentType.getType(value = resType)
                } ?: "",
                userType = userDetails.userType ?: "",
                propertyCode = userDetails.propertyCode ?: "",
                emailAddress = userDetails.email ?: "",
            ),
        ).collectLatest {
            // The handler receives each emitted resource together with the userDetails read once
            // at the start, not a fresh read.
            handleCommunityFormsResult(
                resource = it,
                propertyUnits = userDetails.propertyUnits,
                userDetails = userDetails,
            )
        }
    }

    /**
     * Same request as fetchFormOnCommunityModule, except the unit comes from state.activeUnit,
     * which GetAllData sets.
     */
    private fun fetchForms() = viewModelScope.launch {
        val userDetails = userDataStoreHelper.getUserDetails()

        fetchFormsUseCase.execute(
            FetchFormsRequest(
                buildingCode = userDetails.building?.let {
                    // The building is stored encrypted, so it is decrypted first and then
                    // uppercased, e.g. "tower" becomes "TOWER".
                    encryptionHelper.decrypt(it).uppercase()
                } ?: "",
                token = authDataStore.getAccessToken().toString(),
                unit = (state.value.activeUnit?.unitName).toString(),
                residentType = userDetails.residentType?.let { resType ->
                    ResidentType.getType(value = resType)
                } ?: "",
                userType = userDetails.userType ?: "",
                propertyCode = userDetails.propertyCode ?: "",
                emailAddress = userDetails.email ?: "",
            ),
        ).collectLatest {
            handleFetchFormsResult(it)
        }
    }

    internal fun getCRes() = viewModelScope.launch {
        val userDetails = userDataStoreHelper.getUserDetails()
        // Property, building and unit are each decrypted. A missing value is sent as "". The
        // property comes from the property field, not from propertyCode.
        getCResUseCase.execute(
            CResRequest(
                propertyCode = userDetails.property?.let { encryptionHelper.decrypt(it) } ?: "",
                buildingName = userDetails.building?.let { encryptionHelper.decrypt(it) } ?: "",
                unit = userDetails.unit?.let { encryptionHelper.decrypt(it) } ?: "",
            ),
        ).collectLatest {
            handleCResResult(it)
        }
    }

    internal fun getPromotions() = viewModelScope.launch {
        // The promotions use case takes no input, so Unit is passed.
        getPromotionsUseCase.execute(Unit).collectLatest {
            handlePromotionsResult(it)
        }
    }

    private fun getUnreadNotificationsCount() = viewModelScope.launch {
        val userDetails = userDataStoreHelper.getUserDetails()
        // The property code is passed as stored, without decryption, and "" is passed when it is
        // absent.
        getUnreadNotificationsCountUseCase.execute(
            userDetails.propertyCode ?: ""
        ).collectLatest {
            // collectLatest cancels an unfinished handler call when the use case emits a newer
            // resource.
            handleUnreadNotificationsResult(
                resource = it,
                userDetails = userDetails,
            )
        }
    }

    internal fun sendFcmToken() = viewModelScope.launch {
        // await suspends until Firebase returns the token and rethrows the task's exception if
        // retrieval fails; that failure ends the load chain like a failed sync.
        val token = try {
            FirebaseMessaging.getInstance().token.await()
        } catch (e: Exception) {
            // await wraps cancellation as an Exception too. Rethrowing it lets the coroutine stop
            // instead of reporting a cancelled scope as a token failure.
            if (e is CancellationException) throw e
            handleFcmTokenResult(NetworkResource.Error(message = e.message ?: "An unexpected error occurred!"))
            return@launch
        }
        // This is reached only once a token was obtained. Each sync result then goes to the same
        // handler as the failure above.
        sendFcmTokenUseCase.execute(token).collectLatest {
            handleFcmTokenResult(it)
        }
    }

    /**
     * Most branches launch a coroutine and return at once, so results can arrive in a different
     * order from the actions that started them.
     */
    fun onAction(action: HomeAction) {
        when(action) {
            is HomeAction.OnFetchForms -> {
                fetchFormOnCommunityModule()
            }
            is HomeAction.SearchAnnouncements -> {
                // Set before the query changes, so state already shows the search mode when the
                // new query is emitted. For example, "" gives false and "gym" gives true.
                _state.update {
                    it.copy(
                        isSearching = action.query.isNotEmpty()
                    )
                }
                // A MutableStateFlow ignores a value equal to the current one, so sending the same
                // query twice does not start a new load.
                _query.value = action.query
            }
            is HomeAction.GetAllData -> {
                viewModelScope.launch {
                    // Resets the flag that HideCResButton sets, so each reload shows the CRes
                    // button again.
                    _state.update {
                        it.copy(
                            isCResButtonHidden = false,
                        )
                    }
                    // When no user is stored the list is empty, so activeUnit becomes null.
                    val propertyUnits = userDataStoreHelper.getUserDetails()?.propertyUnits ?: emptyList()
                    _state.update {
                        // Only the first name, last name and email are decrypted for display. The
                        // other fields of user keep their stored values. user is null when no
                        // details are stored.
                        it.copy(
                            // The unit matching the stored unit and building, else the first unit
                            activeUnit = propertyUnits.singleOrNull { unit ->
                                unit.unitName.equals(
                                    other = userDataStoreHelper.getUserDetails()?.unit?.let { encryptionHelper.decrypt(it) },
                                    ignoreCase = true,
                                ) && unit.building.equals(
                                    other = userDataStoreHelper.getUserDetails()?.building?.let { encryptionHelper.decrypt(it) },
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
                    // Called after the update in the same coroutine, so state already holds
                    // activeUnit and user when the count request starts.
                    getUnreadNotificationsCount()
                }
            }

            is HomeAction.HideCResButton -> {
                _state.update {
                    it.copy(
                        isCResButtonHidden = true,
                    )
                }
            }
            is HomeAction.HideCResMessage -> {
                _state.update {
                    it.copy(
                        isCResMessageHidden = true,
                    )
                }
            }
            is HomeAction.FetchForms -> {
                fetchForms()
            }
            is HomeAction.OnHideMergeAccountSuccess -> {
                viewModelScope.launch {
                    // State is cleared first so the notice hides at once. The stored flag, which
                    // init reads on the next creation, is written afterwards.
                    _state.update {
                        it.copy(
                            isMergeNotificationOn = false,
                        )
                    }
                    // When no user is stored, only the in-memory flag is cleared.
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
                viewModelScope.launch {
                    // The date of dismissal is formatted with PROMOTIONS_DATE_VIEWED_PATTERN and
                    // saved in the stored user details.
                    userDataStoreHelper.getUserDetails()
                        .copy(
                            promotionsDateViewed = dateTimeHelper.formatDateTime(
                                dateTime = LocalDateTime.now(),
                                pattern = PROMOTIONS_DATE_VIEWED_PATTERN,
                            ),
                        )
                        .let { userWithHiddenMergeNotifications ->
                            userDataStoreHelper.saveUserDetails(user = userWithHiddenMergeNotifications)
                            // The screen reads the date from state.user, so it is updated there too.
                            _state.update {
                                // When state.user is null it stays null, and only the stored
                                // details carry the new date.
                                it.copy(user = it.user?.copy(promotionsDateViewed = userWithHiddenMergeNotifications.promotionsDateViewed))
                            }
                        }
                }
            }
        }
    }
}

/**
 * Format of User.promotionsDateViewed; the promotions dialog stays hidden on the day it names.
 */
internal const val PROMOTIONS_DATE_VIEWED_PATTERN = "MM-dd-yyyy"
