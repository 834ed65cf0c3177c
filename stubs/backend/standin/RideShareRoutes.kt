/*
 * Backend stand-in (see Backend.kt): ride share. Stops, routes, trips, shuttles, drivers and rating
 * categories come from data/rideshare.json; bookings are records of collection "rideshare_bookings"
 * whose status changes on cancel (2), use (1) and whose rating is set by the rate call. It also
 * answers the two Google Maps web APIs the app calls (directions, distance matrix) from the
 * coordinates it is sent, when the app's `beltetro.maps.base.url` points here.
 */
package standin

import com.google.gson.JsonArray
import com.google.gson.JsonNull
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import java.io.File
import java.time.Instant
import java.time.LocalDateTime
import java.time.ZoneId
import java.time.format.DateTimeFormatter
import kotlin.math.asin
import kotlin.math.cos
import kotlin.math.roundToInt
import kotlin.math.sin
import kotlin.math.sqrt

/** The reference data of data/rideshare.json, with trip times counted from [start]. */
class RideShareData(
    file: File = File(Backend.DATA_DIR, "rideshare.json"),
    val start: Long = System.currentTimeMillis()
) {
    private val data: JsonObject = JsonParser.parseString(file.readText()).asJsonObject

    val stops: List<JsonObject> = data.getAsJsonArray("stops").map { it.asJsonObject }
    val routes: List<JsonObject> = data.getAsJsonArray("routes").map { it.asJsonObject }
    val trips: List<JsonObject> = data.getAsJsonArray("trips").map { it.asJsonObject }
    val ratingCategories: List<JsonObject> = data.getAsJsonArray("rating_categories").map { it.asJsonObject }
    private val shuttles = data.getAsJsonArray("shuttles").map { it.asJsonObject }
    private val drivers = data.getAsJsonArray("drivers").map { it.asJsonObject }
    private val minutesBetweenStops = data.get("minutes_between_stops").asLong

    fun stop(id: Int): JsonObject? = stops.firstOrNull { it.get("id").asInt == id }
    fun trip(id: Int): JsonObject? = trips.firstOrNull { it.get("trip_id").asInt == id }
    fun route(trip: JsonObject): JsonObject = routes.first { it.get("id").asInt == trip.get("route").asInt }
    fun shuttle(trip: JsonObject): JsonObject = shuttles.first { it.get("id").asInt == trip.get("shuttle").asInt }
    fun driver(trip: JsonObject): JsonObject = drivers.first { it.get("id").asInt == trip.get("driver").asInt }

    /** The stop ids of a route, in the order the shuttle calls at them. */
    fun stopIds(route: JsonObject): List<Int> = route.getAsJsonArray("stops").map { it.asInt }

    /** True when the route calls at the pick-up and later at the drop-off. */
    fun serves(route: JsonObject, pickUp: Int, dropOff: Int): Boolean {
        val ids = stopIds(route)
        return ids.indexOf(pickUp) in 0 until ids.indexOf(dropOff)
    }

    /** When the trip's shuttle is at the stop (epoch millis). */
    fun timeAt(trip: JsonObject, stopId: Int): Long =
        start + (trip.get("departs_in_minutes").asLong +
            minutesBetweenStops * stopIds(route(trip)).indexOf(stopId)) * 60_000
}

fun Backend.rideShareRoutes() {
    val data = RideShareData()

    // S2: the stops of the user's property where some route starts a leg.
    route("GET", "/api/rideshare/property/{property}/fetch-pickup-list/") { call ->
        val property = call.params.getValue("property")
        val ids = data.routes.flatMap { data.stopIds(it).dropLast(1) }.toSet()
        stopList(data.stops.filter { it.str("property") == property && it.get("id").asInt in ids })
    }

    // S3: the stops some route reaches after the chosen pick-up.
    route("GET", "/api/rideshare/property/{property}/fetch-dropoff-list/{pickUpId}") { call ->
        val property = call.params.getValue("property")
        val pickUp = call.params.getValue("pickUpId").toInt()
        val ids = data.routes.flatMap { r -> data.stopIds(r).filter { data.serves(r, pickUp, it) } }.toSet()
        stopList(data.stops.filter { it.str("property") == property && it.get("id").asInt in ids })
    }

    // S4: the trips whose route goes from the pick-up to the drop-off, earliest first.
    route("GET", "/api/rideshare/fetch-schedules") { call ->
        val pickUp = call.query["pickup"]?.toIntOrNull() ?: return@route error(400, "APPE0400", "pickup is required")
        val dropOff = call.query["dropoff"]?.toIntOrNull() ?: return@route error(400, "APPE0400", "dropoff is required")
        val schedules = JsonArray()
        data.trips.filter { data.serves(data.route(it), pickUp, dropOff) }
            .sortedBy { data.timeAt(it, pickUp) }
            .forEach { trip ->
                schedules.add(JsonObject().apply {
                    addProperty("trip_id", trip.get("trip_id").asInt)
                    addProperty("trip_start_date", localTime(data.timeAt(trip, data.stopIds(data.route(trip)).first())))
                    addProperty("booked_passengers", bookedPassengers(trip))
                    add("pickup_time", data.pickupTime(trip, pickUp, dropOff))
                    addProperty("route", data.route(trip).str("name"))
                    add("shuttle", data.shuttle(trip))
                })
            }
        ok(JsonObject().apply {
            addProperty("session_id", "rs-${call.me.str("username")}")
            add("schedules", schedules)
        })
    }

    // S5: books seats on a trip for the user.
    route("POST", "/api/rideshare/create-booking") { call ->
        val request = call.json()
        val trip = data.trip(request.get("trip_id")?.asInt ?: 0)
            ?: return@route error(500, "APPE0500", "The trip you selected is no longer available.")
        val pickUp = request.get("pickup_id")?.asInt ?: 0
        val dropOff = request.get("dropoff_id")?.asInt ?: 0
        if (!data.serves(data.route(trip), pickUp, dropOff)) {
            return@route error(500, "APPE0500", "The trip does not go from the pick-up point to the drop-off point.")
        }
        val passengers = request.get("passengers")?.asInt ?: 0
        val seatsLeft = data.shuttle(trip).get("max_passengers").asInt - bookedPassengers(trip)
        if (passengers < 1) return@route error(500, "APPE0500", "At least one passenger is required.")
        if (passengers > seatsLeft) {
            return@route error(500, "APPE0500", "The shuttle has only $seatsLeft seat(s) left.")
        }
        val substitute = request.get("is_substitute")?.asInt == 1
        if (substitute && request.str("passenger_name").isBlank()) {
            return@route error(500, "APPE0500", "The passenger name is required.")
        }
        val record = addRideShareBooking(
            call.me.str("username"), trip.get("trip_id").asInt, pickUp, dropOff, passengers,
            request.get("passenger_type")?.asJsonArray ?: JsonArray(), request.str("passenger_name"), substitute
        )
        ok(bookingDto(data, record))
    }

    // S1: the user's bookings: status 0 the active ones, any other value the used and cancelled.
    route("GET", "/api/rideshare/fetch-booking-list") { call ->
        val active = call.query["status"] == "0"
        val mine = collection(BOOKINGS).filter { it.str("username") == call.me.str("username") }
        ok(JsonObject().apply {
            addProperty("active_bookings", mine.count { it.get("status").asInt == 0 })
            add("history", JsonArray().also { a ->
                mine.filter { (it.get("status").asInt == 0) == active }
                    .sortedByDescending { it.str("booking_date") }
                    .forEach { a.add(bookingDto(data, it)) }
            })
        })
    }

    // S6: one booking of the user with the stops of its trip.
    route("GET", "/api/rideshare/booking/{bookingId}") { call ->
        val record = booking(call) ?: return@route error(404, "APPE0404", "Booking not found")
        val trip = data.trip(record.get("trip_id").asInt)!!
        val tripStops = JsonArray()
        data.stopIds(data.route(trip)).forEachIndexed { index, id ->
            val stop = data.stop(id)!!
            tripStops.add(JsonObject().apply {
                addProperty("id", trip.get("trip_id").asInt * 100 + index)
                addProperty("stop_id", id)
                addProperty("stop_name", stop.str("name"))
                addProperty("longitude", stop.get("longitude").asDouble)
                addProperty("latitude", stop.get("latitude").asDouble)
                addProperty("sequence_order", index + 1)
                // a started trip has left its first stop
                addProperty("trip_stop_status", if (index == 0 && trip.get("started").asBoolean) 1 else 0)
            })
        }
        ok(bookingDto(data, record).apply { add("trip_stop", tripStops) })
    }

    // S7: cancels an active booking of the user.
    route("PUT", "/api/rideshare/{bookingId}/cancel") { call ->
        val record = booking(call) ?: return@route error(500, "APPE0500", "Booking not found.")
        if (record.get("status").asInt != 0) {
            return@route error(500, "APPE0500", "This booking can no longer be cancelled.")
        }
        record.addProperty("status", 2)
        addActivity(record, "CANCELLED")
        message("Booking cancelled")
    }

    // S8: the categories a rating can name.
    route("GET", "/api/rideshare/rating/category") { _ ->
        ok(JsonArray().also { a -> data.ratingCategories.forEach { a.add(it) } })
    }

    // S9: rates the driver of a used booking once, with 1 to 5 stars.
    route("POST", "/api/rideshare/rating") { call ->
        val request = call.json()
        val record = collection(BOOKINGS).firstOrNull {
            it.str("booking_id") == request.str("booking_reference") && it.str("username") == call.me.str("username")
        } ?: return@route error(500, "APPE0500", "Booking not found.")
        if (record.get("status").asInt != 1 || record.has("rating")) {
            return@route error(500, "APPE0500", "This booking cannot be rated.")
        }
        val stars = request.get("rating")?.asFloat ?: 0f
        if (stars < 1f || stars > 5f) return@route error(500, "APPE0500", "Choose from 1 to 5 stars.")
        val codes = request.getAsJsonArray("rating_category_code")?.map { it.asString }.orEmpty()
        record.add("rating", JsonObject().apply {
            addProperty("id", nextId())
            addProperty("feedback", request.str("feedback"))
            addProperty("rating", stars.roundToInt())
            add("rating_category", JsonArray().also { a ->
                data.ratingCategories.filter { it.str("code") in codes }.forEach { a.add(it) }
            })
            addProperty("status", 1)
        })
        addActivity(record, "RATED")
        message("Thank you for rating your driver")
    }

    // X1: travel time from the origin to the destination, at a city shuttle's pace.
    route("GET", "/maps/api/distancematrix/json", auth = false) { call ->
        val origin = latLng(call.query["origins"])
        val destination = latLng(call.query["destinations"])
        if (origin == null || destination == null) {
            return@route ok(JsonObject().apply { addProperty("status", "INVALID_REQUEST"); add("rows", JsonArray()) })
        }
        val metres = distanceMetres(origin, destination)
        val seconds = (metres / SHUTTLE_SPEED_MPS).roundToInt()
        val element = JsonObject().apply {
            addProperty("status", "OK")
            add("distance", JsonObject().apply {
                addProperty("text", "%.1f km".format(metres / 1000))
                addProperty("value", metres.roundToInt())
            })
            add("duration", JsonObject().apply {
                val minutes = (seconds + 59) / 60
                addProperty("text", if (minutes == 1) "1 min" else "$minutes mins")
                addProperty("value", seconds)
            })
        }
        ok(JsonObject().apply {
            addProperty("status", "OK")
            add("rows", JsonArray().also { rows ->
                rows.add(JsonObject().apply { add("elements", JsonArray().also { it.add(element) }) })
            })
        })
    }

    // X2: a straight route from the origin through the waypoints to the destination.
    route("GET", "/maps/api/directions/json", auth = false) { call ->
        val origin = latLng(call.query["origin"])
        val destination = latLng(call.query["destination"])
        if (origin == null || destination == null) {
            return@route ok(JsonObject().apply { addProperty("status", "NOT_FOUND"); add("routes", JsonArray()) })
        }
        val waypoints = call.query["waypoints"].orEmpty().split('|').mapNotNull { latLng(it) }
        val route = JsonObject().apply {
            add("overview_polyline", JsonObject().apply {
                addProperty("points", encodePolyline(listOf(origin) + waypoints + listOf(destination)))
            })
        }
        ok(JsonObject().apply {
            addProperty("status", "OK")
            add("routes", JsonArray().also { it.add(route) })
        })
    }
}

/** The collection holding the ride-share bookings. */
const val BOOKINGS = "rideshare_bookings"

/** The shuttle's average speed in town, in metres per second (30 km/h). */
private const val SHUTTLE_SPEED_MPS = 30_000.0 / 3600

/** Stores an active booking of the user on the trip, as the create-booking call does. */
fun Backend.addRideShareBooking(
    username: String,
    tripId: Int,
    pickUpId: Int,
    dropOffId: Int,
    passengers: Int,
    passengerTypes: JsonArray = JsonArray(),
    passengerName: String = "",
    substitute: Boolean = false
): JsonObject {
    val record = JsonObject().apply {
        addProperty("booking_id", "RS-${nextId()}")
        addProperty("username", username)
        addProperty("trip_id", tripId)
        addProperty("pickup_id", pickUpId)
        addProperty("dropoff_id", dropOffId)
        addProperty("passengers", passengers)
        add("passenger_type", passengerTypes)
        addProperty("passenger_name", passengerName)
        addProperty("is_substitute", substitute)
        addProperty("status", 0)
        addProperty("booking_date", LocalDateTime.now().format(DateTimeFormatter.ISO_LOCAL_DATE_TIME))
        add("booking_activity", JsonArray())
    }
    addActivity(record, "BOOKED")
    collection(BOOKINGS).add(record)
    return record
}

/** The trip of the booking has been made: the booking is used (status 1) and can be rated. */
fun Backend.useRideShareBooking(bookingId: String) {
    val record = collection(BOOKINGS).first { it.str("booking_id") == bookingId }
    record.addProperty("status", 1)
    addActivity(record, "COMPLETED")
}

/** The booking record of this id held for the calling user, if any. */
private fun Backend.booking(call: Call): JsonObject? = collection(BOOKINGS).firstOrNull {
    it.str("booking_id") == call.params["bookingId"] && it.str("username") == call.me.str("username")
}

private fun Backend.addActivity(record: JsonObject, type: String) {
    val now = System.currentTimeMillis()
    record.getAsJsonArray("booking_activity").add(JsonObject().apply {
        addProperty("type", type)
        addProperty("timestamp", now)
        addProperty("timestamp_unparsed", localTime(now))
    })
}

private fun Backend.stopList(stops: List<JsonObject>): Reply = ok(JsonObject().apply {
    addProperty("session_id", "rs-stops")
    add("stops", JsonArray().also { a ->
        stops.forEach { s ->
            a.add(JsonObject().apply {
                for (field in listOf("id", "name", "address", "longitude", "latitude", "is_property", "status")) {
                    add(field, s.get(field))
                }
            })
        }
    })
})

/** Seats taken on the trip: those of the data file and those of its active and used bookings. */
private fun Backend.bookedPassengers(trip: JsonObject): Int =
    trip.get("booked_passengers").asInt + collection(BOOKINGS)
        .filter { it.get("trip_id").asInt == trip.get("trip_id").asInt && it.get("status").asInt != 2 }
        .sumOf { it.get("passengers").asInt }

/** The pick-up window at the pick-up stop (ten minutes) and the arrival at the drop-off. */
private fun RideShareData.pickupTime(trip: JsonObject, pickUp: Int, dropOff: Int): JsonObject = JsonObject().apply {
    val min = timeAt(trip, pickUp)
    val max = min + 10 * 60_000
    val eta = timeAt(trip, dropOff)
    addProperty("min", min)
    addProperty("max", max)
    addProperty("min_unparsed", localTime(min))
    addProperty("max_unparsed", localTime(max))
    addProperty("eta_min", eta)
    addProperty("eta_min_unparsed", localTime(eta))
}

private fun place(stop: JsonObject): JsonObject = JsonObject().apply {
    for (field in listOf("id", "name", "address", "latitude", "longitude")) add(field, stop.get(field))
}

/** A booking as the app reads it; the driver's names and number are encrypted. */
private fun Backend.bookingDto(data: RideShareData, record: JsonObject): JsonObject {
    val trip = data.trip(record.get("trip_id").asInt)!!
    val driver = data.driver(trip)
    val pickUp = record.get("pickup_id").asInt
    val dropOff = record.get("dropoff_id").asInt
    val started = trip.get("started").asBoolean
    return JsonObject().apply {
        addProperty("booking_id", record.str("booking_id"))
        addProperty("passengers", record.get("passengers").asInt)
        add("passenger_type", record.get("passenger_type"))
        addProperty("booking_date", record.str("booking_date"))
        add("pickup", place(data.stop(pickUp)!!))
        add("dropoff", place(data.stop(dropOff)!!))
        addProperty("status", record.get("status").asInt)
        add("pickup_time", data.pickupTime(trip, pickUp, dropOff))
        add("shuttle", data.shuttle(trip))
        add("driver", JsonObject().apply {
            addProperty("id", driver.get("id").asInt)
            addProperty("driver_first_name", encrypt(driver.str("first_name")))
            addProperty("driver_last_name", encrypt(driver.str("last_name")))
            addProperty("driver_picture", driver.str("picture"))
            addProperty("driver_contact_no", encrypt(driver.str("contact_no")))
        })
        addProperty("passenger_name", record.str("passenger_name"))
        addProperty("is_substitute", record.get("is_substitute").asBoolean)
        addProperty("trip_status", if (started) 1 else 0)
        addProperty("trip_route_name", data.route(trip).str("name"))
        add("booking_activity", record.get("booking_activity"))
        add("rating", record.get("rating") ?: JsonObject().apply {
            addProperty("id", 0)
            addProperty("feedback", "")
            addProperty("rating", 0)
            add("rating_category", JsonArray())
            addProperty("status", 0)
        })
        // where the shuttle of a trip under way is, as a Maps link
        val position = trip.getAsJsonArray("position")
        if (started && position != null && record.get("status").asInt == 0) {
            addProperty(
                "driver_location",
                "https://www.google.com/maps/search/?api=1&query=${position[0].asDouble},${position[1].asDouble}"
            )
        } else {
            add("driver_location", JsonNull.INSTANCE)
        }
    }
}

private fun localTime(millis: Long): String =
    Instant.ofEpochMilli(millis).atZone(ZoneId.of("Asia/Manila")).toLocalDateTime()
        .format(DateTimeFormatter.ISO_LOCAL_DATE_TIME)

/** "lat, lng" as the app sends a point. */
private fun latLng(text: String?): Pair<Double, Double>? {
    val parts = text?.split(',')?.map { it.trim().toDoubleOrNull() } ?: return null
    if (parts.size != 2 || parts.any { it == null }) return null
    return parts[0]!! to parts[1]!!
}

/** Great-circle distance in metres. */
private fun distanceMetres(a: Pair<Double, Double>, b: Pair<Double, Double>): Double {
    val lat1 = Math.toRadians(a.first)
    val lat2 = Math.toRadians(b.first)
    val dLat = lat2 - lat1
    val dLng = Math.toRadians(b.second - a.second)
    val h = sin(dLat / 2) * sin(dLat / 2) + cos(lat1) * cos(lat2) * sin(dLng / 2) * sin(dLng / 2)
    return 2 * 6_371_000 * asin(sqrt(h))
}

/** Google's encoded polyline format: zig-zag deltas in 1e-5 degrees, 5-bit chunks offset by 63. */
private fun encodePolyline(points: List<Pair<Double, Double>>): String {
    val out = StringBuilder()
    var lastLat = 0
    var lastLng = 0
    fun encode(delta: Int) {
        var value = if (delta < 0) (delta shl 1).inv() else delta shl 1
        while (value >= 0x20) {
            out.append(((0x20 or (value and 0x1f)) + 63).toChar())
            value = value shr 5
        }
        out.append((value + 63).toChar())
    }
    for ((lat, lng) in points) {
        val latE5 = (lat * 1e5).roundToInt()
        val lngE5 = (lng * 1e5).roundToInt()
        encode(latE5 - lastLat)
        encode(lngE5 - lastLng)
        lastLat = latE5
        lastLng = lngE5
    }
    return out.toString()
}

