/*
 * Defines, as a sealed interface, every user intent the ride-share presentation layer can send, so
 * a `when` over it can be checked for exhaustiveness. Objects carry no data, while data classes
 * carry what each request needs, such as ids, search text, map coordinates, stops or booking
 * fields.
 */
package com.beltetro.features.rideshare.presentation

import com.google.android.gms.maps.model.LatLng
import com.beltetro.features.rideshare.domain.model.Schedule
import com.beltetro.features.rideshare.domain.model.Stop

sealed interface RideShareAction {
    data object OnGetCurrentLocation : RideShareAction
    data class OnTrackShuttleLocation(val shuttleId: Int) : RideShareAction
    /**
     * Waypoints arrive as a single String next to the two LatLng endpoints, so whoever builds this
     * action decides how several stops are formatted.
     */
    data class OnGetDirections(val originLatLng: LatLng, val destinationLatLng: LatLng, val waypoints: String) : RideShareAction
    data class OnSearchPickUp(val text: String) : RideShareAction
    data class OnSearchDropOff(val text: String) : RideShareAction
    data class OnGetPickUpList(val isFromBookingScreen: Boolean) : RideShareAction
    data class OnGetDropOffList(val pickupId: Int) : RideShareAction
    data class OnSetSelectedSchedule(val schedule: Schedule) : RideShareAction
    data class OnSetSelectedPickUpPoint(val pickUpPoint: Stop) : RideShareAction

    /**
     * Despite its singular name, this carries a list of passenger type strings.
     */
    data class OnSetSelectedPassengerType(val passengerType: List<String>) : RideShareAction

    data class OnSetSelectedDropOffPoint(val dropOffPoint: Stop) : RideShareAction
    data class OnSetPassengerCount(val count: Int) : RideShareAction
    /**
     * Takes an Int rather than a Boolean, and no range is enforced here.
     */
    data class OnSetIsSubstitute(val value: Int) : RideShareAction
    data class OnSetPassengerName(val name: String) : RideShareAction
    data object CreateBooking : RideShareAction
    data object ResetBooking : RideShareAction
    data class OnGetBookingList(val status: Int) : RideShareAction
    data class OnGetBookingDetails(val bookingId: String) : RideShareAction
    data class OnCancelBooking(val bookingId: String) : RideShareAction
    /**
     * Several rating category codes can accompany one numeric rating and free-text feedback.
     */
    data class OnRateDriver(val bookingReference: String, val feedback: String, val rating: Int, val ratingCategoryCode: List<String>) : RideShareAction
    data object OnGetTripSchedules : RideShareAction
    data object OnGetRatingCategories : RideShareAction
    /**
     * Data objects carry no fields, so every instance of one case compares equal.
     */
    data object HandleBackPress: RideShareAction
    data object OnResetPassengerData: RideShareAction
}
