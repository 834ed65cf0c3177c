/*
 * Keeps every ride-share screen's data in one RideShareState flow and turns each RideShareAction
 * passed to onAction into either a direct state update or a coroutine that collects a use case's
 * flow. Results from those flows go to collector objects built with this view model, or to handle
 * functions, so the state, the event channel, the raw stop lists and the locator job are internal,
 * not private. One-off signals such as navigating up or asking for GPS go through a buffered
 * channel. Search text is combined with the raw stop lists into filtered lists. Booking fields
 * build up inside bookingRequest until CreateBooking sends it, and shuttle tracking streams an
 * encrypted position for one shuttle id at a time.
 */
package com.beltetro.features.rideshare.presentation

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.google.android.gms.maps.model.LatLng
import com.google.firebase.database.FirebaseDatabase
import com.google.firebase.database.snapshots
import com.google.gson.Gson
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
 * Hilt supplies every constructor dependency; the view model itself holds only flows and two job
 * handles.
 */
@HiltViewModel
class RideShareViewModel @Inject constructor(
    private val userDataStore: UserDataStore,
    private val getPickUpListUseCase: GetPickUpListUseCase,
    private val getDropOffListUseCase: GetDropOffListUseCase,
    internal val locationHelper: LocationHelper,
    private val getBookingHistoryUseCase: GetBookingListUseCase,
    internal val encryptionHelper: EncryptionHelper,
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

    /**
     * Cancelled alongside shuttleTrackingJob each time tracking of a shuttle starts.
     */
    internal var shuttleLocatorJob: Job? = null

    /**
     * Holds the realtime database collection started by trackShuttleLocation; it is replaced on
     * every OnTrackShuttleLocation, after the old one is cancelled.
     */
    private var shuttleTrackingJob: Job? = null

    /**
     * Every write goes through update, an atomic read-modify-write, so coroutines finishing at the
     * same time don't drop each other's fields.
     */
    internal val _uiState = MutableStateFlow(RideShareState())
    val uiState: StateFlow<RideShareState> = _uiState.asStateFlow()

    /**
     * Buffered, so trySend keeps an event until a collector is waiting. receiveAsFlow hands each
     * event to exactly one collector.
     */
    internal val _uiEvent = Channel<RideShareEvent>(Channel.BUFFERED)
    val uiEvent: Flow<RideShareEvent> = _uiEvent.receiveAsFlow()

    private val _searchPickUpText = MutableStateFlow("")
    val searchPickUpText: StateFlow<String> = _searchPickUpText.asStateFlow()

    private val _searchDropOffText = MutableStateFlow("")
    val searchDropOffText: StateFlow<String> = _searchDropOffText.asStateFlow()

    /**
     * Seeded once from the initial RideShareState and not linked to uiState afterwards, so
     * pickUpList and dropOffList only see stops written into these two flows.
     */
    internal val _pickUpList = MutableStateFlow(uiState.value.pickUpList)
    internal val _dropOffList = MutableStateFlow(uiState.value.dropOffList)

    // stops filtered by the current search text
    val pickUpList = combine(
        searchPickUpText,
        _pickUpList
    ) { text, stops ->
        filterPickUpStops(text, stops)
    }.stateIn(
        viewModelScope,
        SharingStarted.WhileSubscribed(5000),
        emptyList()
    )

    /**
     * Recomputed when either the drop-off search text or the raw drop-off list changes; upstream
     * stays active 5000 ms after the last subscriber leaves, so a brief configuration change
     * doesn't restart it, and emptyList is shown until the first result.
     */
    val dropOffList = combine(
        searchDropOffText,
        _dropOffList
    ) { text, stops ->
        filterDropOffStops(text, stops)
    }.stateIn(
        viewModelScope,
        SharingStarted.WhileSubscribed(5000),
        emptyList()
    )




    /**
     * Single entry point for the UI. Setters that only touch bookingRequest finish synchronously;
     * loading actions launch a coroutine whose Job is discarded, so repeating such an action runs
     * a second collection alongside the first.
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
                // drop-offs and the drawn route are cleared, and the pick-up id follows the new stop
                // before its drop-offs are fetched.
                _uiState.update {
                    it.copy(
                        selectedPickUpPoint = action.pickUpPoint,
                        dropOffList = emptyList(),
                        bookingRequest = it.bookingRequest.copy(
                            pickupId = action.pickUpPoint.id
                        ),
                        encodedPath = null
                    )
                }
                // The state is updated first so that, when replies arrive, the guard inside
                // getDropOffList compares against this new pick-up id.
                getDropOffList(action.pickUpPoint.id)
            }
            is RideShareAction.OnSetSelectedDropOffPoint ->{
                // Unlike pick-up selection, this keeps encodedPath and selectedSchedule as they
                // are.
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
                // Status 0 loads active bookings; any other value, for example 2, loads used
                // bookings, which are requested with status 1.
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
                // The schedule's tripId is copied into the request, so CreateBooking sends the
                // trip chosen last.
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
                            passengers = action.count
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
                // Only passenger fields go back to their defaults (one passenger, blank name, no
                // types); pickupId, dropOffId, tripId and isSubstitute are kept.
                _uiState.update {
                    it.copy(
                        bookingRequest = it.bookingRequest.copy(
                            passengers = 1,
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
                        // The first two branches do the same thing, so what decides the outcome is
                        // only whether a pick-up point is set; with none, even with a drop-off
                        // set, the result is NavigateUp.
                        uiState.value.selectedPickUpPoint != null && uiState.value.selectedDropOffPoint
                                == null -> {
                            // only a pick-up point chosen -> reset the state
                            _uiState.update {
                                RideShareState(
                                    currentLocation = it.currentLocation
                                )
                            }
                            // The fresh state has no stops, so they are loaded again, with
                            // isFromBookingScreen true.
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
                            // Sent without suspending; the buffered channel keeps it until uiEvent
                            // is collected.
                            _uiEvent.trySend(RideShareEvent.NavigateUp)
                        }
                    }
            }
            is RideShareAction.CreateBooking ->{
                // Sends bookingRequest exactly as it is at this moment; edits made afterwards
                // don't change a request already sent.
                createBooking(uiState.value.bookingRequest)
            }
            is RideShareAction.ResetBooking ->{
                // Same reset as a back press, but the pick-up list is not reloaded and no event is
                // sent.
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
                // Both jobs are stopped before the new stream starts, so positions from the
                // previous shuttle can't land in the state after the switch.
                shuttleTrackingJob?.cancel()
                shuttleLocatorJob?.cancel()
                shuttleTrackingJob = trackShuttleLocation(
                    action.shuttleId
                )
            }
        }
    }

    /**
     * One collector per call, reused for every emission; collectLatest cancels work on an older
     * emission when a newer one arrives.
     */
    private fun getPickUpList(
        isFromBookingScreen: Boolean
    ) = viewModelScope.launch {
        val collector = RideSharePickUpListCollector(this@RideShareViewModel, isFromBookingScreen)
        getPickUpListUseCase.execute(Unit).collectLatest { collector(it) }
    }

    private fun getDropOffList(
        pickupId: Int
    ) = viewModelScope.launch {
        val collector = RideShareDropOffListCollector(this@RideShareViewModel)
        // A late reply for a pick-up point that is no longer selected would show its drop-offs.
        getDropOffListUseCase.execute(pickupId).collectLatest {
            // Example: stop 3 is chosen, then stop 5; the reply for 3 is compared with 5 and
            // dropped. Via OnGetDropOffList, an id that doesn't match the selected point, or no
            // selection at all, lets no emission through.
            if (pickupId == uiState.value.selectedPickUpPoint?.id) collector(it)
        }
    }

    /**
     * GPS off emits RequestEnableLocation with the value from the helper; GPS on fetches a
     * position in a new coroutine. currentLocation is the one field kept by every state reset.
     */
    private fun getCurrentLocation(){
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
        // Status 0 requests the active bookings list.
        getBookingHistoryUseCase.execute(0).collectLatest { handleActiveBookingsResult(it) }
    }

    private fun getBookingDetails(
        bookingId: String
    ) = viewModelScope.launch {
        getBookingDetailsUseCase.execute(bookingId).collectLatest { handleBookingDetailsResult(it) }
    }

    /**
     * Returns the launched Job; both branches send the same request built from the arguments
     * unchanged, so the branches differ only in when a request is made, and one collector per call
     * receives all emissions.
     */
    internal fun getDirections(
        originLatLng: LatLng,
        destinationLatLng: LatLng,
        waypoints: String
    )= viewModelScope.launch {
        val collector = RideShareDirectionsCollector(this@RideShareViewModel)
        // A route is requested only when both points are selected, pick-up stops are loaded or a
        // booking's details are shown; otherwise the call does nothing.
        if (
            uiState.value.selectedPickUpPoint != null &&
            uiState.value.selectedDropOffPoint != null
        ) {
            getDirectionsUseCase.execute(
                DirectionRequest(
                    origin = originLatLng,
                    destination = destinationLatLng,
                    waypoints = waypoints
                )
            ).collectLatest { collector(it) }
        }
        else if (uiState.value.pickUpList.isNotEmpty() || uiState.value.selectedBookingWithTripStop != null){
            getDirectionsUseCase.execute(
                DirectionRequest(
                    origin = originLatLng,
                    destination = destinationLatLng,
                    waypoints = waypoints
                )
            ).collectLatest { collector(it) }
        }
    }

    /**
     * Runs only when both points are selected, sending their ids under the keys pickup and
     * dropoff; unlike other loaders, a new collector is built for each emission.
     */
    private fun getTripSchedules() = viewModelScope.launch {
        if (
            uiState.value.selectedPickUpPoint != null &&
            uiState.value.selectedDropOffPoint != null
        ) getTripSchedulesUseCase.execute(
            hashMapOf<String, Any>(
                "pickup" to uiState.value.selectedPickUpPoint!!.id,
                "dropoff" to uiState.value.selectedDropOffPoint!!.id
            )
        ).collectLatest { RideShareTripSchedulesCollector(this@RideShareViewModel)(it) }
    }

    /**
     * The request is passed in rather than read inside the coroutine, so it is the value taken in
     * onAction.
     */
    private fun createBooking(
        request: BookingRequest
    ) = viewModelScope.launch {
        createBookingUseCase.execute(request).collectLatest { handleCreateBookingResult(it) }
    }

    private fun getRatingCategories() = viewModelScope.launch {
        val collector = RideShareRatingCategoriesCollector(this@RideShareViewModel)
        getRatingCategoryUseCase.execute(Unit).collectLatest { collector(it) }
    }

    /**
     * The rating arrives as an Int and is sent as a Float, for example 4 becomes 4.0.
     */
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
                rating = rating.toFloat(),
                ratingCategoryCode = ratingCategoryCode
            )
        ).collectLatest { handleRateDriverResult(it) }
    }

    private fun cancelBooking(
        bookingId: String
    ) = viewModelScope.launch {
        // The bookingId is passed to the handler along with each result.
        cancelBookingUseCase.execute(bookingId).collectLatest { handleCancelBookingResult(it, bookingId) }
    }

    private fun getUsedBookings() = viewModelScope.launch {
        // Status 1 requests the used bookings list.
        getBookingHistoryUseCase.execute(1).collectLatest { handleUsedBookingsResource(it) }
    }

    /**
     * Streams the shuttle's encrypted position from the realtime database
     * and keeps the state and the distance to the booking's pick-up point up to date.
     */
    private fun trackShuttleLocation(
        shuttleId: Int
    )= viewModelScope.launch {
            // Listens on node shuttle/<id>, for example shuttle/12. mapNotNull skips snapshots
            // without a String value, such as a missing node; each remaining payload is decrypted
            // and parsed by Gson, and a payload Gson can't parse throws and ends this job.
            firebaseDatabase.getReference("shuttle/$shuttleId")
                .snapshots
                .mapNotNull { it.getValue(String::class.java) }
                .collectLatest { payload ->
                    val shuttleLocation = Gson().fromJson(
                        encryptionHelper.decrypt(payload),
                        ShuttleLocation::class.java
                    )
                    // The new position is written before the distance work starts, so the marker
                    // moves even if the distance request is slow or fails.
                    _uiState.update { it.copy(shuttleLocation = shuttleLocation) }
                    // The distance to the pick-up point is measured there; the request for the
                    // previous position is cancelled so a late reply for an older shuttle position
                    // cannot overwrite the distance for the newer one.
                    updateShuttleLocation(shuttleLocation)
                }
    }

    /**
     * The shuttle position is converted to a LatLng as the origin, and the booking's pick-up point
     * is the destination.
     */
    internal fun getDistance(
        originLatLng: ShuttleLocation,
        destinationLatLng: LatLng
    ) = viewModelScope.launch {
        // On success shuttleLocation is written again with the position this distance was
        // measured from, so the marker and the distance in the state always refer to the same
        // point.
        val collector = RideShareDistanceCollector(this@RideShareViewModel, originLatLng)
        // The ShuttleLocation's lat and lng become the origin, so lat 1.30, lng 103.8 gives
        // LatLng(1.30, 103.8); each call launches its own coroutine and returns its Job.
        getDistanceMatrixUseCase.execute(
            DistanceMatrixRequest(
                origin = LatLng(originLatLng.lat, originLatLng.lng),
                destination = destinationLatLng
            )
        ).collectLatest { collector(it) }
    }

}
