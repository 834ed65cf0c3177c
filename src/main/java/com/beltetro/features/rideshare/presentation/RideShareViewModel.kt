package com.beltetro.features.rideshare.presentation

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.google.android.gms.maps.model.LatLng
import com.google.firebase.database.FirebaseDatabase
import com.google.firebase.database.snapshots
import com.google.gson.Gson
import com.beltetro.core.resource.NetworkResource
import com.beltetro.features.rideshare.domain.model.BookingRequest
import com.beltetro.features.rideshare.domain.model.DirectionRequest
import com.beltetro.features.rideshare.domain.model.DistanceMatrixRequest
import com.beltetro.features.rideshare.domain.model.RateDriverRequest
import com.beltetro.features.rideshare.domain.model.ShuttleLocation
import com.beltetro.features.rideshare.domain.use_case.CancelBookingUseCase
import com.beltetro.features.rideshare.domain.use_case.CreateBookingUseCase
import com.beltetro.features.rideshare.domain.use_case.GetBookingDetailsUseCase
import com.beltetro.features.rideshare.domain.use_case.GetBookingListUseCase
import com.beltetro.features.rideshare.domain.use_case.GetDirectionsUseCase
import com.beltetro.features.rideshare.domain.use_case.GetDistanceMatrixUseCase
import com.beltetro.features.rideshare.domain.use_case.GetDropOffListUseCase
import com.beltetro.features.rideshare.domain.use_case.GetPickUpListUseCase
import com.beltetro.features.rideshare.domain.use_case.GetRatingCategoryUseCase
import com.beltetro.features.rideshare.domain.use_case.GetTripSchedulesUseCase
import com.beltetro.features.rideshare.domain.use_case.RateDriverUseCase
import com.beltetro.shared.interfaces.DateTimeHelper
import com.beltetro.shared.interfaces.EncryptionHelper
import com.beltetro.shared.interfaces.LocationHelper
import com.beltetro.shared.interfaces.UserDataStore
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.mapNotNull
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/**
 * Drives the ride-share screens. It keeps booking progress and fetched data in one RideShareState,
 * sends one-off navigation and permission events through uiEvent, and streams the tracked shuttle
 * position.
 */
@HiltViewModel
class RideShareViewModel @Inject constructor(
    private val userDataStore: UserDataStore,
    private val getPickUpListUseCase: GetPickUpListUseCase,
    private val getDropOffListUseCase: GetDropOffListUseCase,
    private val locationHelper: LocationHelper,
    private val getBookingHistoryUseCase: GetBookingListUseCase,
    private val encryptionHelper: EncryptionHelper,
    private val getDirectionsUseCase : GetDirectionsUseCase,
    private val getTripSchedulesUseCase: GetTripSchedulesUseCase,
    private val createBookingUseCase: CreateBookingUseCase,
    private val getRatingCategoryUseCase: GetRatingCategoryUseCase,
    private val rateDriverUseCase: RateDriverUseCase,
    private val cancelBookingUseCase: CancelBookingUseCase,
    private val getBookingDetailsUseCase: GetBookingDetailsUseCase,
    private val firebaseDatabase: FirebaseDatabase,
    private val getDistanceMatrixUseCase: GetDistanceMatrixUseCase,
    private val dateTimeHelper: DateTimeHelper
) : ViewModel(){

    private var shuttleLocatorJob: Job? = null

    private val _uiState = MutableStateFlow(RideShareState())
    val uiState: StateFlow<RideShareState> = _uiState.asStateFlow()

    /**
     * The default Channel has no buffer, so trySend delivers an event only while a collector is
     * waiting. receiveAsFlow hands each event to exactly one collector.
     */
    private val _uiEvent = Channel<RideShareEvent>()
    val uiEvent: Flow<RideShareEvent> = _uiEvent.receiveAsFlow()

    private val _searchPickUpText = MutableStateFlow("")
    val searchPickUpText: StateFlow<String> = _searchPickUpText.asStateFlow()

    private val _searchDropOffText = MutableStateFlow("")
    val searchDropOffText: StateFlow<String> = _searchDropOffText.asStateFlow()

    /**
     * These hold the full unfiltered stop lists. The search flows below filter them, so the fetch
     * functions must update these as well as the state.
     */
    private val _pickUpList = MutableStateFlow(uiState.value.pickUpList)
    private val _dropOffList = MutableStateFlow(uiState.value.dropOffList)

    // stops filtered by the current search text
    val pickUpList = combine(
        searchPickUpText,
        _pickUpList
    ) { text, stops ->
        if (text.isBlank()) stops else stops.filter { it.name.contains(text, ignoreCase = true) }
    }.stateIn(
        viewModelScope,
        SharingStarted.WhileSubscribed(5000),
        emptyList()
    )

    /**
     * Blank search text shows every stop; otherwise a stop is kept when its name contains the
     * text, ignoring case. WhileSubscribed(5000) keeps the filter running for five seconds after
     * the last collector stops, so a brief gap such as a configuration change does not restart it.
     */
    val dropOffList = combine(
        searchDropOffText,
        _dropOffList
    ) { text, stops ->
        if (text.isBlank()) stops else stops.filter { it.name.contains(text, ignoreCase = true) }
    }.stateIn(
        viewModelScope,
        SharingStarted.WhileSubscribed(5000),
        emptyList()
    )




    /**
     * All UI input enters here. Setters only copy values into bookingRequest, and the fetch
     * actions launch coroutines that report their progress through isLoading.
     */
    fun onAction(action: RideShareAction){
        when(action){
            is RideShareAction.OnGetCurrentLocation ->{
               getCurrentLocation()
            }
            is RideShareAction.OnGetPickUpList ->{
                getPickUpList(action.isFromBookingScreen)
            }
            is RideShareAction.OnGetDropOffList ->{
                getDropOffList(action.pickupId)
            }
            is RideShareAction.OnSetSelectedPickUpPoint ->{
                // A new pick-up point invalidates everything derived from the old one. Old
                // drop-offs and the drawn route are cleared, and the route id follows the new stop
                // before its drop-offs are fetched.
                _uiState.update {
                    it.copy(
                        selectedPickUpPoint = action.pickUpPoint,
                        dropOffList = emptyList(),
                        bookingRequest = it.bookingRequest.copy(
                            routeId = action.pickUpPoint.id
                        ),
                        direction = null
                    )
                }
                // The drop-off list depends on the chosen pick-up id.
                getDropOffList(action.pickUpPoint.id)
            }
            is RideShareAction.OnSetSelectedDropOffPoint ->{
                _uiState.update {
                    it.copy(
                        selectedDropOffPoint = action.dropOffPoint,
                        bookingRequest = it.bookingRequest.copy(
                            dropOffId = action.dropOffPoint.id
                        )
                    )
                }
            }
            is RideShareAction.OnGetBookingList ->{
                // Status 0 loads active bookings; any other value loads used bookings.
                if (action.status == 0) getActiveBookings() else getUsedBookings()

            }
            is RideShareAction.OnGetDirections ->{
                getDirections(
                    originLatLng = action.originLatLng,
                    destinationLatLng = action.destinationLatLng,
                    waypoints = action.waypoints
                )
            }
            is RideShareAction.OnGetTripSchedules ->{
                getTripSchedules()
            }
            is RideShareAction.OnSetSelectedSchedule ->{
                _uiState.update {
                    it.copy(
                        selectedSchedule = action.schedule,
                        bookingRequest = it.bookingRequest.copy(
                            tripId = action.schedule.tripId
                        )
                    )
                }
            }
            is RideShareAction.OnSetIsSubstitute ->{
                _uiState.update {
                    it.copy(
                        bookingRequest = it.bookingRequest.copy(
                            isSubstitute = action.value
                        )
                    )
                }
            }
            is RideShareAction.OnSetPassengerName ->{
                _uiState.update {
                    it.copy(
                        bookingRequest = it.bookingRequest.copy(
                            passengerName = action.name
                        )
                    )
                }
            }
            is RideShareAction.OnSetPassengerCount ->{
                _uiState.update {
                    it.copy(
                        bookingRequest = it.bookingRequest.copy(
                            passengerCount = action.count
                        )
                    )
                }
            }
            is RideShareAction.OnSetSelectedPassengerType ->{
                _uiState.update {
                    it.copy(
                        bookingRequest = it.bookingRequest.copy(
                            passengerType = action.passengerType
                        )
                    )
                }
            }
            is RideShareAction.OnResetPassengerData ->{
                // These are the passenger defaults: one passenger, no name and no passenger types.
                _uiState.update {
                    it.copy(
                        bookingRequest = it.bookingRequest.copy(
                            passengerCount = 1,
                            passengerName = "",
                            passengerType = emptyList()
                        )
                    )
                }
            }
            is RideShareAction.HandleBackPress ->{
                /**
                 * Back press handling:
                 * - if a pick-up point is selected, reset the state (keeping the current location)
                 *   and reload the pick-up points
                 * - else navigate up
                 */
                    when {
                        // Any selected pick-up point makes back press clear the whole flow,
                        // keeping only the current location, whether or not a drop-off was chosen.
                        // Back press navigates up only when nothing is selected.
                        uiState.value.selectedPickUpPoint != null && uiState.value.selectedDropOffPoint
                                == null -> {
                            // only a pick-up point chosen -> reset the state
                            _uiState.update {
                                RideShareState(
                                    currentLocation = it.currentLocation
                                )
                            }
                            // Passing true skips the loading indicator while the stops reload.
                            getPickUpList(true)
                        }
                        uiState.value.selectedPickUpPoint != null && uiState.value.selectedDropOffPoint
                                != null -> {
                            // pick-up and drop-off points chosen -> reset the state
                            _uiState.update {
                                RideShareState(
                                    currentLocation = it.currentLocation
                                )
                            }
                            getPickUpList(true)
                        }
                        else -> {
                            _uiEvent.trySend(RideShareEvent.NavigateUp)
                        }
                    }
            }
            is RideShareAction.CreateBooking ->{
                // The request sent is the one built up from the setter actions at the moment of
                // the call.
                createBooking(uiState.value.bookingRequest)
            }
            is RideShareAction.ResetBooking ->{
                // Starts a new booking from scratch. Only the current location survives the reset.
                _uiState.update {
                    RideShareState(
                        currentLocation = it.currentLocation
                    )
                }
            }
            is RideShareAction.OnGetRatingCategories ->{
                getRatingCategories()
            }
            is RideShareAction.OnRateDriver ->{
                rateDriver(action.bookingReference, action.feedback, action.rating, action.ratingCategoryCode)
            }
            is RideShareAction.OnCancelBooking ->{
                cancelBooking(action.bookingId)
            }
            is RideShareAction.OnGetBookingDetails ->{
                getBookingDetails(action.bookingId)
            }
            is RideShareAction.OnSearchPickUp ->{
                _searchPickUpText.value = action.text
            }
            is RideShareAction.OnSearchDropOff ->{
                _searchDropOffText.value = action.text
            }
            is RideShareAction.OnTrackShuttleLocation ->{
                trackShuttleLocation(
                    action.shuttleId
                )
            }
        }
    }

    /**
     * Each call starts a new collection. Earlier collections launched from onAction keep running;
     * only the shuttle distance job is cancelled explicitly.
     */
    private fun getPickUpList(
        isFromBookingScreen: Boolean
    ) = viewModelScope.launch {
        getPickUpListUseCase.execute(Unit).collectLatest { result ->
            when (result) {
                is NetworkResource.Loading -> {
                    // The booking screen reloads stops without showing the loading indicator.
                    // Success and Error still clear isLoading either way.
                    if (!isFromBookingScreen) _uiState.update { it.copy(isLoading = true) }
                }
                is NetworkResource.Success -> {
                    // A null result is treated as no stops.
                    val stops = result.data.orEmpty()
                    _pickUpList.value = stops
                    _uiState.update { it.copy(isLoading = false, pickUpList = stops) }
                }
                is NetworkResource.Error -> {
                    _uiState.update { it.copy(isLoading = false) }
                }
            }
        }
    }

    private fun getDropOffList(
        pickupId: Int
    ) = viewModelScope.launch {
        getDropOffListUseCase.execute(pickupId).collectLatest { result ->
            when (result) {
                is NetworkResource.Loading -> {
                    _uiState.update { it.copy(isLoading = true) }
                }
                is NetworkResource.Success -> {
                    val stops = result.data.orEmpty()
                    _dropOffList.value = stops
                    _uiState.update { it.copy(isLoading = false, dropOffList = stops) }
                }
                is NetworkResource.Error -> {
                    _uiState.update { it.copy(isLoading = false) }
                }
            }
        }
    }

    private fun getCurrentLocation(){
        // When GPS is off, the UI receives the value from the helper so it can ask the user to
        // enable location. When GPS is on, the position is read in a coroutine and stored.
        locationHelper.checkGpsSetting(
            onGpsEnableRequired = {
                _uiEvent.trySend(RideShareEvent.RequestEnableLocation(it))
            },
            onGpsIsOn = {
                viewModelScope.launch {
                    val location = locationHelper.getCurrentLocation()
                    _uiState.update { it.copy(currentLocation = location) }
                }
            }
        )
    }

    private fun getActiveBookings() = viewModelScope.launch {
        // 0 asks the use case for active bookings; getUsedBookings passes 1.
        getBookingHistoryUseCase.execute(0).collectLatest { result ->
            when (result) {
                is NetworkResource.Loading -> {
                    _uiState.update { it.copy(isLoading = true) }
                }
                is NetworkResource.Success -> {
                    _uiState.update { it.copy(isLoading = false, activeBookings = result.data) }
                }
                is NetworkResource.Error -> {
                    _uiState.update { it.copy(isLoading = false) }
                }
            }
        }
    }

    private fun getBookingDetails(
        bookingId: String
    ) = viewModelScope.launch {
        getBookingDetailsUseCase.execute(bookingId).collectLatest { result ->
            when (result) {
                is NetworkResource.Loading -> {
                    _uiState.update { it.copy(isLoading = true) }
                }
                is NetworkResource.Success -> {
                    _uiState.update { it.copy(isLoading = false, bookingDetails = result.data) }
                }
                is NetworkResource.Error -> {
                    _uiState.update { it.copy(isLoading = false) }
                }
            }
        }
    }


    private fun getDirections(
        originLatLng: LatLng,
        destinationLatLng: LatLng,
        waypoints: String
    )= viewModelScope.launch {
        // A route is requested only when both points are selected or pick-up stops are loaded;
        // otherwise the call does nothing. Loading and Error leave the previous direction in
        // place.
        if (
            uiState.value.selectedPickUpPoint != null &&
            uiState.value.selectedDropOffPoint != null
        ) {
            getDirectionsUseCase.execute(
                DirectionRequest(
                    originPoint = originLatLng,
                    destinationPoint = destinationLatLng,
                    mapWaypoints = waypoints
                )
            ).collectLatest { result ->
                when (result) {
                    is NetworkResource.Loading -> Unit
                    is NetworkResource.Success -> {
                        _uiState.update { it.copy(direction = result.data) }
                    }
                    is NetworkResource.Error -> Unit
                }
            }
        }
        else if (uiState.value.pickUpList.isNotEmpty()){
            getDirectionsUseCase.execute(
                DirectionRequest(
                    originPoint = originLatLng,
                    destinationPoint = destinationLatLng,
                    mapWaypoints = waypoints
                )
            ).collectLatest { result ->
                when (result) {
                    is NetworkResource.Loading -> Unit
                    is NetworkResource.Success -> {
                        _uiState.update { it.copy(direction = result.data) }
                    }
                    is NetworkResource.Error -> Unit
                }
            }
        }
    }

    private fun getTripSchedules() = viewModelScope.launch {
        // Schedules are fetched only when both stops are selected, which the non-null assertions
        // below rely on. Otherwise the launched coroutine ends without touching the state.
        if (
            uiState.value.selectedPickUpPoint != null &&
            uiState.value.selectedDropOffPoint != null
        ) getTripSchedulesUseCase.execute(
            mapOf(
                "pickup" to uiState.value.selectedPickUpPoint!!.id,
                "dropoff" to uiState.value.selectedDropOffPoint!!.id
            )
        ).collectLatest { result ->
            when (result) {
                is NetworkResource.Loading -> {
                    _uiState.update { it.copy(isLoading = true) }
                }
                is NetworkResource.Success -> {
                    _uiState.update { it.copy(isLoading = false, tripSchedules = result.data.orEmpty()) }
                }
                is NetworkResource.Error -> {
                    _uiState.update { it.copy(isLoading = false) }
                }
            }
        }
    }

    private fun createBooking(
        request: BookingRequest
    ) = viewModelScope.launch {
        createBookingUseCase.execute(request).collectLatest { result ->
            when (result) {
                is NetworkResource.Loading -> {
                    _uiState.update { it.copy(isLoading = true) }
                }
                is NetworkResource.Success -> {
                    _uiState.update { it.copy(isLoading = false, booking = result.data) }
                }
                is NetworkResource.Error -> {
                    _uiState.update { it.copy(isLoading = false) }
                }
            }
        }
    }

    private fun getRatingCategories() = viewModelScope.launch {
        getRatingCategoryUseCase.execute(Unit).collectLatest { result ->
            when (result) {
                is NetworkResource.Loading -> {
                    _uiState.update { it.copy(isLoading = true) }
                }
                is NetworkResource.Success -> {
                    _uiState.update { it.copy(isLoading = false, ratingCategories = result.data.orEmpty()) }
                }
                is NetworkResource.Error -> {
                    _uiState.update { it.copy(isLoading = false) }
                }
            }
        }
    }

    private fun rateDriver(
        bookingReference: String,
        feedback: String,
        rating: Int,
        ratingCategoryCode: List<String>
    ) = viewModelScope.launch {
        rateDriverUseCase.execute(
            RateDriverRequest(
                bookingReference = bookingReference,
                feedback = feedback,
                rating = rating,
                ratingCategory = ratingCategoryCode
            )
        ).collectLatest { result ->
            when (result) {
                is NetworkResource.Loading -> {
                    _uiState.update { it.copy(isLoading = true) }
                }
                is NetworkResource.Success -> {
                    // A successful rating closes the rating screen; on error the user stays on it.
                    _uiState.update { it.copy(isLoading = false) }
                    _uiEvent.trySend(RideShareEvent.NavigateUp)
                }
                is NetworkResource.Error -> {
                    _uiState.update { it.copy(isLoading = false) }
                }
            }
        }
    }

    private fun cancelBooking(
        bookingId: String
    ) = viewModelScope.launch {
        cancelBookingUseCase.execute(bookingId).collectLatest { result ->
            when (result) {
                is NetworkResource.Loading -> {
                    _uiState.update { it.copy(isLoading = true) }
                }
                is NetworkResource.Success -> {
                    // After a successful cancel, the booking is fetched again so the shown details
                    // reflect the new status.
                    _uiState.update { it.copy(isLoading = false) }
                    // refresh the cancelled booking
                    getBookingDetails(bookingId)
                }
                is NetworkResource.Error -> {
                    _uiState.update { it.copy(isLoading = false) }
                }
            }
        }
    }

    private fun getUsedBookings() = viewModelScope.launch {
        getBookingHistoryUseCase.execute(1).collectLatest { result ->
            when (result) {
                is NetworkResource.Loading -> {
                    _uiState.update { it.copy(isLoading = true) }
                }
                is NetworkResource.Success -> {
                    _uiState.update { it.copy(isLoading = false, usedBookings = result.data) }
                }
                is NetworkResource.Error -> {
                    _uiState.update { it.copy(isLoading = false) }
                }
            }
        }
    }

    /**
     * Streams the shuttle's encrypted position from the realtime database
     * and keeps the state and the distance to the current location up to date.
     */
    private fun trackShuttleLocation(
        shuttleId: Int
    )= viewModelScope.launch {
            // Each node change emits a snapshot. collectLatest cancels the decode and update for
            // the previous payload when a newer one arrives. mapNotNull drops snapshots with no
            // String value, such as a node that does not exist.
            firebaseDatabase.getReference("shuttle/$shuttleId")
                .snapshots
                .mapNotNull { it.getValue(String::class.java) }
                .collectLatest { payload ->
                    val shuttleLocation = Gson().fromJson(
                        encryptionHelper.decrypt(payload),
                        ShuttleLocation::class.java
                    )
                    _uiState.update { it.copy(shuttleLocation = shuttleLocation) }
                    // Without a current location there is nothing to measure against, so only the
                    // shuttle position is stored and no distance request starts.
                    val destination = uiState.value.currentLocation ?: return@collectLatest
                    // Cancel the distance request for the previous position so a late reply for an
                    // older shuttle position cannot overwrite the distance for the newer one.
                    shuttleLocatorJob?.cancel()
                    shuttleLocatorJob = getDistance(shuttleLocation, destination)
                }
    }

    /**
     * The shuttle position is converted to a LatLng as the origin, and the user's current location
     * is the destination.
     */
    private fun getDistance(
        originLatLng: ShuttleLocation,
        destinationLatLng: LatLng
    ) = viewModelScope.launch {
        getDistanceMatrixUseCase.execute(
            DistanceMatrixRequest(
                originLatLng = LatLng(originLatLng.lat, originLatLng.lng),
                destinationLatLng = destinationLatLng
            )
        ).collectLatest { result ->
            when (result) {
                is NetworkResource.Loading -> Unit
                is NetworkResource.Success -> {
                    // shuttleLocation is written again with the position this distance was
                    // measured from, so the marker and the distance in the state always refer to
                    // the same point.
                    _uiState.update {
                        it.copy(shuttleLocation = originLatLng, distanceMatrix = result.data)
                    }
                }
                is NetworkResource.Error -> Unit
            }
        }

    }

}
