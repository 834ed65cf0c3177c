/*
 * Drives the ride-share screens of MainActivity under Robolectric against the backend from
 * BackendRule. A system property, set only while each test runs, routes the Maps web calls to that
 * same backend. Each test seeds bookings through the backend helpers and opens Ride Share through
 * the Services drawer. It then taps through the flow by visible text and checks both the screen
 * and the JSON records the backend holds. Shuttle positions are written to the Realtime Database
 * after backend encryption, and one test reaches the shared RideShareViewModel by reflection to
 * know when a booking's trip stop has loaded.
 */
package com.beltetro.rideshare

import android.content.Intent
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.assertIsEnabled
import androidx.compose.ui.test.assertIsNotEnabled
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.isEnabled
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import androidx.compose.ui.test.performScrollTo
import androidx.lifecycle.ViewModelStore
import com.beltetro.BackendRule
import com.beltetro.features.main.presentation.MainActivity
import com.beltetro.features.rideshare.presentation.RideShareViewModel
import com.beltetro.gatepass.openService
import com.beltetro.tap
import com.beltetro.waitFor
import com.beltetro.screenText
import com.google.firebase.database.FirebaseDatabase
import com.google.gson.JsonObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.rules.ExternalResource
import org.junit.rules.RuleChain
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import standin.BOOKINGS
import standin.addRideShareBooking
import standin.str
import standin.useRideShareBooking

/** Jobs 17-19: book a shuttle, the booking history with cancel and tracking, rating the driver. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h1400dp")
class RideShareTest {

    /**
     * mapsRule reads backend.url, so this rule must be declared first and start before mapsRule in
     * the chain.
     */
    private val backendRule = BackendRule()
    /**
     * The activity rule is innermost in the chain, so the backend and the maps property exist
     * before the activity launches.
     */
    private val app = createAndroidComposeRule<MainActivity>()

    /** The Maps web APIs are answered by the stand-in too. */
    private val mapsRule = object : ExternalResource() {
        // System.setProperty returns the previous value; the trailing let makes before() return
        // Unit, as the override requires.
        override fun before() = System.setProperty("beltetro.maps.base.url", backendRule.backend.url).let { }
        // Clearing the property after the test keeps later tests from inheriting this URL.
        override fun after() = System.clearProperty("beltetro.maps.base.url").let { }
    }

    /**
     * Rules start from outer to inner: first the backend, then the maps property, then the
     * activity. They finish in reverse order.
     */
    @get:Rule
    val rules: RuleChain = RuleChain.outerRule(backendRule).around(mapsRule).around(app)

    private val backend get() = backendRule.backend

    /**
     * Reads the bookings the backend holds under BOOKINGS at the moment of the call.
     */
    private fun bookings(): List<JsonObject> = backend.collection(BOOKINGS)

    @Test
    fun bookAShuttleForTwoPassengers() {
        openRideShare()
        app.onNodeWithText("Select pick-up point").performClick()
        tap("Tower A Lobby")
        tap("Greenbelt Mall")
        tap("SET TO SCHEDULE")
        // Trip options are labelled taken/capacity (compare the full 10/10 trip below); this picks
        // the one showing 3/12.
        tap("3/12")
        tap("SET NO. OF PASSENGERS")
        tap("Myself")
        // Myself starts at 1, so one + gives the 2 passengers that the summary and the stored
        // record show.
        tap("+")
        // PWD becomes the only entry of the stored passenger_type array.
        tap("PWD")
        tap("SEE SUMMARY")
        waitForText("Booked with 2 passengers")
        // Booking asks twice: once from the summary and once in a confirmation dialog.
        tap("YES, BOOK NOW")
        waitForText("Are you sure you want to book this trip?")
        tap("YES")

        waitForText("You’ve successfully booked a shuttle.")
        for (text in listOf("Tower A Lobby", "Greenbelt Mall", "Pedro Reyes", "NBC 1234 - Toyota Hiace (White)", "09181112222")) {
            assertTrue(text, shows(text))
        }
        // single() fails if the app sent no booking or more than one.
        val booking = bookings().single()
        // These ids tie the taps to the backend's data: Tower A Lobby is pick-up 1 and Greenbelt
        // Mall is drop-off 3.
        assertEquals(101, booking.get("trip_id").asInt)
        assertEquals(1, booking.get("pickup_id").asInt)
        assertEquals(3, booking.get("dropoff_id").asInt)
        assertEquals(2, booking.get("passengers").asInt)
        assertEquals(listOf("PWD"), booking.getAsJsonArray("passenger_type").map { it.asString })
        // Booking for Myself leaves is_substitute false; the other choice, Someone else, appears
        // in the passenger test.
        assertFalse(booking.get("is_substitute").asBoolean)

        tap("DONE")
        waitForText("ACTIVE BOOKINGS")
        assertTrue(shows("Book another trip"))
    }

    @Test
    fun bookingHistoryTracksTheShuttleAndCancelsTheBooking() {
        // The test later reads this object's status after cancelling, so it relies on this being
        // the record the backend updates.
        val booking = backend.addRideShareBooking("juandelacruz", 104, 2, 5, 2)
        // TRACK SHUTTLE and the history's map link must both open this search link, with the
        // shuttle's coordinates as the query.
        val mapLink = "https://www.google.com/maps/search/?api=1&query=14.556,121.0262"
        openRideShare()
        tap("TRACK SHUTTLE")
        // startedView waits for the next started activity and fails unless it is a VIEW intent.
        assertEquals(mapLink, startedView())

        app.onNodeWithContentDescription("Booking history icon").performClick()
        tap("Show location on google maps")
        assertEquals(mapLink, startedView())

        tap("Tower B Lobby to MRT Ayala Station")
        waitForText("CANCEL BOOKING")
        for (text in listOf(booking.str("booking_id"), "Pedro Reyes", "Tower B Lobby", "MRT Ayala Station", "Booked with 2 passengers")) {
            assertTrue(text, shows(text))
        }
        // the shuttle reports where it is, then moves on; each time the screen shows it and its
        // distance to the pick-up point (Tower B Lobby), which comes with the booking's details
        app.waitFor { rideShareViewModel().uiState.value.selectedBookingWithTripStop != null }
        moveShuttle(14.5532, 121.0271)
        waitForText("14.5532, 121.0271")
        waitForText("0.3 km - 1 min to your pick-up point")
        // Each write replaces the last position, so the shown distance goes from 0.3 km to 0.9 km.
        moveShuttle(14.5605, 121.0307)
        waitForText("14.5605, 121.0307")
        waitForText("0.9 km - 2 mins to your pick-up point")

        tap("CANCEL BOOKING")
        waitForText("Are you sure you wanted to cancel this booking?")
        tap("YES")
        waitForText("Cancellation Success")
        // Cancelling sets the stored booking's status to 2.
        assertEquals(2, booking.get("status").asInt)
        tap("OKAY")
        waitForText("You Don’t Have a Booked Trip")
        // The cancelled booking is listed under the Used tab, labelled Cancelled.
        tap("Used")
        waitForText("Cancelled")
        assertTrue(shows("Tower B Lobby to MRT Ayala Station"))
    }

    @Test
    fun usedBookingIsRatedOnceAStarIsChosen() {
        val booking = backend.addRideShareBooking("juandelacruz", 101, 1, 3, 1)
        // Marking the booking used is what puts Rate Driver on its entry under Used.
        backend.useRideShareBooking(booking.str("booking_id"))
        openRideShare()
        app.onNodeWithContentDescription("Booking history icon").performClick()
        tap("Used")
        tap("Rate Driver")

        waitForText("Safe driving")
        for (text in listOf("Makati Loop", "NBC 1234", "Pedro Reyes")) assertTrue(text, shows(text))
        tap("Punctual")
        tap("Safe driving")
        // The feedback box is the only editable field on the rating screen, so matching on
        // hasSetTextAction is enough.
        app.onNode(hasSetTextAction()).performTextInput("Smooth and on time")
        // no star chosen yet
        app.onNodeWithText("RATE DRIVER").assertIsNotEnabled()
        // The fourth star (index 3) is what makes the stored rating 4.
        app.onAllNodes(star)[3].performClick()
        app.onNodeWithText("RATE DRIVER").assertIsEnabled()
        // the server does not hold the trip as made yet and refuses: the button comes back for another try
        booking.addProperty("status", 0)
        tap("RATE DRIVER")
        // RATE DRIVER showing again means the screen stayed open for another try instead of
        // closing.
        waitForText("RATE DRIVER")
        assertFalse(booking.has("rating"))
        booking.addProperty("status", 1)
        app.tap(app.onNodeWithText("RATE DRIVER"))

        waitForText("Completed")
        // Once the driver is rated, the Used entry no longer offers Rate Driver.
        app.waitFor { !shows("Rate Driver") }
        val rating = booking.getAsJsonObject("rating")
        assertEquals(4, rating.get("rating").asInt)
        assertEquals("Smooth and on time", rating.str("feedback"))
        // Each chosen category is sent as an object that carries a code.
        assertEquals(listOf("PUNCTUAL", "SAFE_DRIVING"), rating.getAsJsonArray("rating_category").map { it.asJsonObject.str("code") })
    }

    @Test
    fun aSecondBookingsDetailFollowsOnlyItsOwnShuttle() {
        // The two bookings' trips run on different shuttles: 7 for the first and 9 for the second.
        backend.addRideShareBooking("juandelacruz", 101, 1, 3, 1)
        backend.addRideShareBooking("juandelacruz", 104, 2, 5, 2)
        openRideShare()
        app.onNodeWithContentDescription("Booking history icon").performClick()
        tap("Tower A Lobby to Greenbelt Mall")
        waitForText("CANCEL BOOKING")
        // The test opens the first detail, goes back, then opens the second. This checks that the
        // screen follows only the booking now open.
        app.onNodeWithContentDescription("Back").performClick()
        tap("Tower B Lobby to MRT Ayala Station")
        moveShuttle(14.5532, 121.0271)
        waitForText("14.5532, 121.0271")
        // the first booking's shuttle (7) moves too: this screen still shows its own (9)
        moveShuttle(14.5501, 121.0245, shuttle = 7)
        // waitForIdle lets the other shuttle's update be handled before checking that the shown
        // position is unchanged.
        app.waitForIdle()
        assertTrue(shows("14.5532, 121.0271"))
    }

    @Test
    fun dropOffListDependsOnThePickUpAndSearchFiltersBothLists() {
        openRideShare()
        app.onNodeWithText("Select pick-up point").performClick()
        // Three pick-up points are offered. The upper-case TOWER still matches Tower A and Tower B
        // Lobby, so the search ignores case.
        waitForText("3 available pick-up points")
        app.onNode(hasSetTextAction()).performTextInput("TOWER")
        waitForText("2 available pick-up points")
        assertTrue(shows("Tower A Lobby") && shows("Tower B Lobby") && !shows("Greenbelt Mall"))

        tap("Tower B Lobby")
        // Drop-offs depend on the pick-up: Tower B Lobby offers only MRT Ayala Station.
        waitForText("1 available drop-off points")
        assertTrue(shows("MRT Ayala Station") && !shows("Greenbelt Mall"))
        // Back returns to the pick-up list so a different point can be chosen.
        app.onNodeWithContentDescription("Back").performClick()

        tap("Tower A Lobby")
        waitForText("3 available drop-off points")
        assertTrue(shows("Greenbelt Mall") && shows("Ayala Triangle") && shows("BGC High Street"))
        assertFalse(shows("MRT Ayala Station"))
        // The drop-off list is searched too: "high" leaves only BGC High Street.
        app.onNode(hasSetTextAction()).performTextInput("high")
        waitForText("1 available drop-off points")
        assertTrue(shows("BGC High Street") && !shows("Greenbelt Mall"))
    }

    @Test
    fun passengerRulesAndASeatShortageTheServerRefuses() {
        openRideShare()
        app.onNodeWithText("Select pick-up point").performClick()
        tap("Tower A Lobby")
        tap("Greenbelt Mall")
        tap("SET TO SCHEDULE")
        // a full shuttle can't be chosen
        waitForText("10/10")
        // The full trip's text is shown, but no node with that text is clickable.
        assertTrue(app.onAllNodes(hasText("10/10") and hasClickAction()).fetchSemanticsNodes().isEmpty())
        // Passengers stay locked until a trip is chosen.
        app.onNodeWithText("SET NO. OF PASSENGERS").assertIsNotEnabled()
        tap("1/3")
        tap("SET NO. OF PASSENGERS")

        // myself: from 1 down to none, which can't go on, and up to the shuttle's size at most
        tap("Myself")
        // Going from 1 down to 0 disables SEE SUMMARY.
        tap("-")
        app.onNodeWithText("SEE SUMMARY").assertIsNotEnabled()
        // Four taps from 0 would make 4, but the count stops at 3, the chosen shuttle's size.
        repeat(4) { tap("+") }
        // An exact match keeps "3" from being found inside texts such as "1/3".
        assertTrue(showsExactly("3"))
        app.onNodeWithText("SEE SUMMARY").assertIsEnabled()

        // someone else: the count starts over and the passenger's name is needed
        tap("Myself")
        // Switching to Someone else resets the count to 1 and requires a passenger name.
        tap("Someone else")
        waitForText("Passenger Name")
        assertTrue(showsExactly("1"))
        app.onNodeWithText("SEE SUMMARY").assertIsNotEnabled()
        app.onNode(hasSetTextAction()).performTextInput("Maria Clara")
        app.onNodeWithText("SEE SUMMARY").assertIsEnabled()
        tap("+")
        tap("+")
        tap("SEE SUMMARY")
        // 1 plus two taps gives 3 passengers. The 1/3 trip has only 2 seats left, which the
        // server's refusal below states.
        waitForText("Booked with 3 passengers")
        tap("YES, BOOK NOW")
        tap("YES")

        // two of the three seats are left: the server refuses and the app says why
        waitForText("Booking Failed")
        assertTrue(shows("The shuttle has only 2 seat(s) left."))
        tap("OKAY")
        // A refused booking leaves nothing stored.
        assertTrue(bookings().isEmpty())
    }

    @Test
    fun cancellingABookingTheServerNoLongerHoldsActiveShowsWhy() {
        // The booking is seeded as active, so VIEW BOOKING appears on the main screen.
        val booking = backend.addRideShareBooking("juandelacruz", 101, 1, 3, 1)
        openRideShare()
        waitForText("ACTIVE BOOKINGS")
        tap("VIEW BOOKING")
        waitForText("CANCEL BOOKING")
        // meanwhile the trip was made
        backend.useRideShareBooking(booking.str("booking_id"))
        tap("CANCEL BOOKING")
        tap("YES")
        waitForText("Cancellation Failed")
        assertTrue(shows("This booking can no longer be cancelled."))
        tap("OKAY")
        assertTrue(shows("CANCEL BOOKING"))
        // After the refused cancel, the status stays 1, the used value.
        assertEquals(1, booking.get("status").asInt)
    }

    /** Logs in, opens Services from the drawer and Ride Share there, and waits for its bookings. */
    private fun openRideShare() {
        app.openService("Rideshare")
        // the pick-up field opens once the active bookings are in
        waitUntil("the pick-up field") {
            app.onAllNodes(hasText("Select pick-up point") and isEnabled()).fetchSemanticsNodes().isNotEmpty()
        }
    }

    /** Sets the shuttle's encrypted position in the Realtime Database, as the shuttle does. */
    private fun moveShuttle(lat: Double, lng: Double, shuttle: Int = 9) {
        // The position JSON carries a current timestamp, and the whole string is encrypted with
        // backend.encrypt before it is written.
        val position = JsonObject().apply {
            addProperty("lat", lat)
            addProperty("lng", lng)
            addProperty("timestamp", System.currentTimeMillis())
        }
        app.runOnUiThread {
            // The path shuttle/<id> defaults to 9, the shuttle of the second seeded booking; pass
            // 7 for the first.
            FirebaseDatabase.getInstance().getReference("shuttle/$shuttle").setValue(backend.encrypt(position.toString()))
        }
    }

    /** Waits for the text on the screen or in a dialog, scrolls to it where it scrolls (the booking steps do, under the map) and taps it. */
    private fun tap(text: String) {
        waitForText(text)
        // Only a node with an OnClick action matches, so a same-text label without a click action
        // does not make the match ambiguous.
        val node = app.onNode(hasText(text) and SemanticsMatcher.keyIsDefined(SemanticsActions.OnClick))
        // performScrollTo throws where no scrollable parent exists; runCatching ignores that, and
        // the click still happens.
        runCatching { node.performScrollTo() }
        node.performClick()
    }

    /**
     * Matches substrings, so a name is found inside longer lines too.
     */
    private fun shows(text: String) = app.onAllNodes(hasText(text, substring = true)).fetchSemanticsNodes().isNotEmpty()

    private fun showsExactly(text: String) = app.onAllNodes(hasText(text)).fetchSemanticsNodes().isNotEmpty()

    /**
     * The quotes make a timeout message show exactly what text was awaited.
     */
    private fun waitForText(text: String) = waitUntil("\"$text\"") { shows(text) }

    /** As waitFor, but the failure names what was awaited and shows every window's texts. */
    private fun waitUntil(what: String, condition: () -> Boolean) {
        try {
            // The wait is capped at 20 s. Any failure, including the timeout, is rethrown as an
            // AssertionError that carries the screen's texts.
            app.waitFor(20_000, condition)
        } catch (e: Throwable) {
            throw AssertionError("no $what; the screen shows:\n" + app.screenText(), e)
        }
    }

    /** The address of the last VIEW intent the app started. */
    private fun startedView(): String? {
        var intent: Intent? = null
        // Robolectric's nextStartedActivity removes the intent it returns, so the lambda keeps the
        // first non-null one it sees.
        app.waitFor { shadowOf(app.activity).nextStartedActivity?.also { intent = it } != null }
        assertEquals(Intent.ACTION_VIEW, intent!!.action)
        return intent!!.dataString
    }

    /** The stars of a rating bar: clickable, with neither text nor description. */
    private val star = SemanticsMatcher("star") {
        // A star is any clickable node with no text, description or editable text; the rating test
        // picks one by its index among these.
        it.config.contains(SemanticsActions.OnClick) &&
            it.config.getOrNull(SemanticsProperties.Text) == null &&
            it.config.getOrNull(SemanticsProperties.ContentDescription) == null &&
            it.config.getOrNull(SemanticsProperties.EditableText) == null
    }

    /** The view model the ride-share graph's screens share. */
    @Suppress("UNCHECKED_CAST")
    private fun rideShareViewModel(): RideShareViewModel {
        // The nav graph's view models live in NavControllerViewModel's private viewModelStores
        // map, one store per back-stack entry. That map is read by reflection.
        val activityStore = app.activity.viewModelStore
        val navigation = activityStore.keys().mapNotNull { activityStore[it] }
            .first { it.javaClass.name == "androidx.navigation.NavControllerViewModel" }
        val stores = navigation.javaClass.getDeclaredField("viewModelStores")
            .apply { isAccessible = true }.get(navigation) as Map<String, ViewModelStore>
        // single() fails if the ride-share view model is missing or present in more than one
        // store.
        return stores.values.flatMap { store -> store.keys().mapNotNull { store[it] } }
            .filterIsInstance<RideShareViewModel>().single()
    }
}
