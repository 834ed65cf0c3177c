/*
 * Converts domain objects to and from navigation arguments by turning each one into a JSON string
 * with kotlinx.serialization's default Json instance. Every NavType here uses two channels. put
 * and get store the raw JSON under a key in a Bundle, while serializeAsValue and parseValue carry
 * the same JSON percent-encoded so it can sit inside a route string. A value survives either round
 * trip only when its serializer writes and reads it the same way, and each model must have a
 * generated serializer for these calls to compile. None of the types accepts a null argument, yet
 * get can still return null.
 */
package com.beltetro.shared.nav_type

import android.net.Uri
import android.os.Bundle
import androidx.navigation.NavType
import com.beltetro.features.electronic_history.domain.model.ElectronicHistoryItem
import com.beltetro.features.home.domain.model.Announcement
import com.beltetro.features.rideshare.domain.model.Booking
import com.beltetro.features.rideshare.domain.model.BookingActivity
import com.beltetro.features.rideshare.domain.model.Driver
import com.beltetro.features.rideshare.domain.model.DropOff
import com.beltetro.features.rideshare.domain.model.Pickup
import com.beltetro.features.rideshare.domain.model.PickupTime
import com.beltetro.features.rideshare.domain.model.Rating
import com.beltetro.features.rideshare.domain.model.RatingCategory
import com.beltetro.features.rideshare.domain.model.Shuttle
import com.beltetro.features.rideshare.domain.model.TripStop
import com.beltetro.features.visitor_management.domain.model.Visitor
import com.beltetro.shared.models.Property
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.json.Json

/**
 * Holds one NavType instance per model. Each is created when the object is first used and then
 * shared by every route that registers it, so the instances keep no per-call state.
 */
object CustomNavType {
    /**
     * Declared non-nullable, so a destination using this type cannot take a null Announcement as
     * its argument value.
     */
    val announcementType = object : NavType<Announcement>(isNullableAllowed = false) {
        override fun put(bundle: Bundle, key: String, value: Announcement) {
            // The Bundle keeps the unescaped JSON and only the route form is percent-encoded, so
            // put pairs with get, and text from it must not be handed to parseValue.
            bundle.putString(key, Json.encodeToString(Announcement.serializer(), value))
        }

        override fun get(bundle: Bundle, key: String): Announcement? {
            // getString yields null when the key is missing, which skips the let. The nullable
            // serializer also lets a stored JSON literal null decode to null instead of throwing.
            return bundle.getString(key)?.let { Json.decodeFromString(Announcement.serializer().nullable, it) }
        }

        override fun parseValue(value: String): Announcement {
            // Undoes serializeAsValue in reverse order: it strips the percent escapes, then parses
            // the JSON. Malformed text, or a key the default Json does not know, throws a
            // SerializationException rather than returning null.
            return Json.decodeFromString<Announcement>(Uri.decode(value))
        }

        override fun serializeAsValue(value: Announcement): String {
            // For the JSON {"a":"b c"}, Uri.encode yields %7B%22a%22%3A%22b%20c%22%7D. Braces,
            // quotes, colons and spaces are escaped so they cannot break the route syntax, while
            // letters, digits and _-!.~'()* stay as they are.
            return Uri.encode(Json.encodeToString(Announcement.serializer(), value))
        }
    }

    /**
     * Property uses the same JSON scheme in both channels. Adding or renaming a serialized field
     * changes the text in both, and the default Json rejects unknown keys and missing required
     * fields in text written before the change.
     */
    val propertyType = object : NavType<Property>(isNullableAllowed = false) {
        override fun put(bundle: Bundle, key: String, value: Property) {
            bundle.putString(key, Json.encodeToString(Property.serializer(), value))
        }

        override fun get(bundle: Bundle, key: String): Property? {
            return bundle.getString(key)?.let { Json.decodeFromString(Property.serializer().nullable, it) }
        }

        override fun parseValue(value: String): Property {
            // Uses the reified decodeFromString overload, while the other methods pass
            // Property.serializer() explicitly. For a class with a generated serializer, both
            // resolve to that same serializer.
            return Json.decodeFromString<Property>(Uri.decode(value))
        }

        override fun serializeAsValue(value: Property): String {
            return Uri.encode(Json.encodeToString(Property.serializer(), value))
        }
    }

    /**
     * ElectronicHistoryItem has the same four-method shape, and all four must agree on the plain
     * Json format for stored arguments to stay readable.
     */
    val electronicHistoryItemType = object : NavType<ElectronicHistoryItem>(isNullableAllowed = false) {
        override fun put(bundle: Bundle, key: String, value: ElectronicHistoryItem) {
            bundle.putString(key, Json.encodeToString(ElectronicHistoryItem.serializer(), value))
        }

        override fun get(bundle: Bundle, key: String): ElectronicHistoryItem? {
            // A missing key gives null here even though the type is non-nullable, so code reading
            // the argument through get must allow for it.
            return bundle.getString(key)?.let { Json.decodeFromString(ElectronicHistoryItem.serializer().nullable, it) }
        }

        override fun parseValue(value: String): ElectronicHistoryItem {
            return Json.decodeFromString<ElectronicHistoryItem>(Uri.decode(value))
        }

        override fun serializeAsValue(value: ElectronicHistoryItem): String {
            // JSON encoding runs first and percent-escaping second. Swapping the steps would leave
            // JSON punctuation unescaped in the route.
            return Uri.encode(Json.encodeToString(ElectronicHistoryItem.serializer(), value))
        }

    }

    /**
     * Here get and parseValue are declared before put and serializeAsValue. The order of the
     * overrides has no effect; only the pairing of each channel matters.
     */
    val bookingType = object : NavType<Booking>(isNullableAllowed = false) {
        override fun get(bundle: Bundle, key: String): Booking? {
            return bundle.getString(key)?.let { Json.decodeFromString(Booking.serializer().nullable, it) }
        }

        override fun parseValue(value: String): Booking {
            return Json.decodeFromString<Booking>(Uri.decode(value))
        }

        // Stored as a String rather than as a Parcelable, so the Bundle entry grows with the JSON
        // length of the whole Booking.
        override fun put(bundle: Bundle, key: String, value: Booking) {
            bundle.putString(key, Json.encodeToString(Booking.serializer(), value))
        }

        override fun serializeAsValue(value: Booking): String {
            return Uri.encode(Json.encodeToString(Booking.serializer(), value))
        }
    }

    /**
     * Pickup follows the same scheme. parseValue throws instead of falling back to a default when
     * the route text is not valid Pickup JSON.
     */
    val pickupType = object : NavType<Pickup>(isNullableAllowed = false) {
        override fun get(bundle: Bundle, key: String): Pickup? {
            return bundle.getString(key)?.let { Json.decodeFromString(Pickup.serializer().nullable, it) }
        }

        override fun parseValue(value: String): Pickup {
            return Json.decodeFromString<Pickup>(Uri.decode(value))
        }

        override fun put(bundle: Bundle, key: String, value: Pickup) {
            bundle.putString(key, Json.encodeToString(Pickup.serializer(), value))
        }

        override fun serializeAsValue(value: Pickup): String {
            return Uri.encode(Json.encodeToString(Pickup.serializer(), value))
        }
    }

    /**
     * DropOff mirrors Pickup. Each serializer() call must name the same class as the NavType's
     * type argument, or put and get would no longer compile against the override signatures.
     */
    val dropOffType = object : NavType<DropOff>(isNullableAllowed = false) {
        override fun get(bundle: Bundle, key: String): DropOff? {
            return bundle.getString(key)?.let { Json.decodeFromString(DropOff.serializer().nullable, it) }
        }

        override fun parseValue(value: String): DropOff {
            return Json.decodeFromString<DropOff>(Uri.decode(value))
        }

        override fun put(bundle: Bundle, key: String, value: DropOff) {
            bundle.putString(key, Json.encodeToString(DropOff.serializer(), value))
        }

        override fun serializeAsValue(value: DropOff): String {
            return Uri.encode(Json.encodeToString(DropOff.serializer(), value))
        }
    }

    /**
     * PickupTime round-trips the same way. Only what its serializer writes is carried between
     * screens, so fields the serializer skips are lost.
     */
    val pickupTimeType = object : NavType<PickupTime>(isNullableAllowed = false) {
        override fun get(bundle: Bundle, key: String): PickupTime? {
            return bundle.getString(key)?.let { Json.decodeFromString(PickupTime.serializer().nullable, it) }
        }

        override fun parseValue(value: String): PickupTime {
            return Json.decodeFromString<PickupTime>(Uri.decode(value))
        }

        override fun put(bundle: Bundle, key: String, value: PickupTime) {
            bundle.putString(key, Json.encodeToString(PickupTime.serializer(), value))
        }

        override fun serializeAsValue(value: PickupTime): String {
            return Uri.encode(Json.encodeToString(PickupTime.serializer(), value))
        }
    }

    /**
     * Shuttle arguments travel as percent-encoded JSON in routes and as raw JSON in Bundles, like
     * the types above.
     */
    val shuttleType = object : NavType<Shuttle>(isNullableAllowed = false) {
        override fun get(bundle: Bundle, key: String): Shuttle? {
            return bundle.getString(key)?.let { Json.decodeFromString(Shuttle.serializer().nullable, it) }
        }

        override fun parseValue(value: String): Shuttle {
            return Json.decodeFromString<Shuttle>(Uri.decode(value))
        }

        override fun put(bundle: Bundle, key: String, value: Shuttle) {
            bundle.putString(key, Json.encodeToString(Shuttle.serializer(), value))
        }

        override fun serializeAsValue(value: Shuttle): String {
            return Uri.encode(Json.encodeToString(Shuttle.serializer(), value))
        }
    }

    /**
     * Driver decoding goes through the default Json, so unknown keys in the text cause a failure
     * rather than being ignored.
     */
    val driverType = object : NavType<Driver>(isNullableAllowed = false) {
        override fun get(bundle: Bundle, key: String): Driver? {
            return bundle.getString(key)?.let { Json.decodeFromString(Driver.serializer().nullable, it) }
        }

        override fun parseValue(value: String): Driver {
            return Json.decodeFromString<Driver>(Uri.decode(value))
        }

        override fun put(bundle: Bundle, key: String, value: Driver) {
            bundle.putString(key, Json.encodeToString(Driver.serializer(), value))
        }

        override fun serializeAsValue(value: Driver): String {
            return Uri.encode(Json.encodeToString(Driver.serializer(), value))
        }
    }

    /**
     * BookingActivity follows the same pattern. Its get returns null for an absent key, while
     * parseValue either returns a value or throws.
     */
    val bookingActivityType = object : NavType<BookingActivity>(isNullableAllowed = false) {
        override fun get(bundle: Bundle, key: String): BookingActivity? {
            return bundle.getString(key)?.let { Json.decodeFromString(BookingActivity.serializer().nullable, it) }
        }

        override fun parseValue(value: String): BookingActivity {
            return Json.decodeFromString<BookingActivity>(Uri.decode(value))
        }

        override fun put(bundle: Bundle, key: String, value: BookingActivity) {
            bundle.putString(key, Json.encodeToString(BookingActivity.serializer(), value))
        }

        override fun serializeAsValue(value: BookingActivity): String {
            return Uri.encode(Json.encodeToString(BookingActivity.serializer(), value))
        }
    }

    /**
     * Rating has its own NavType, separate from RatingCategory below, and each instance decodes
     * only its own class.
     */
    val ratingType = object : NavType<Rating>(isNullableAllowed = false) {
        override fun get(bundle: Bundle, key: String): Rating? {
            return bundle.getString(key)?.let { Json.decodeFromString(Rating.serializer().nullable, it) }
        }

        override fun parseValue(value: String): Rating {
            return Json.decodeFromString<Rating>(Uri.decode(value))
        }

        override fun put(bundle: Bundle, key: String, value: Rating) {
            bundle.putString(key, Json.encodeToString(Rating.serializer(), value))
        }

        override fun serializeAsValue(value: Rating): String {
            return Uri.encode(Json.encodeToString(Rating.serializer(), value))
        }
    }

    /**
     * TripStop uses the same two channels. parseValue expects exactly the text that
     * serializeAsValue produces, so the two must change together.
     */
    val tripStopType = object : NavType<TripStop>(isNullableAllowed = false) {
        override fun get(bundle: Bundle, key: String): TripStop? {
            return bundle.getString(key)?.let { Json.decodeFromString(TripStop.serializer().nullable, it) }
        }

        override fun parseValue(value: String): TripStop {
            return Json.decodeFromString<TripStop>(Uri.decode(value))
        }

        override fun put(bundle: Bundle, key: String, value: TripStop) {
            bundle.putString(key, Json.encodeToString(TripStop.serializer(), value))
        }

        override fun serializeAsValue(value: TripStop): String {
            return Uri.encode(Json.encodeToString(TripStop.serializer(), value))
        }
    }

    /**
     * RatingCategory's JSON form is set by its serializer. Changing that form changes what both
     * the Bundle and the route carry for this argument.
     */
    val ratingCategoryType = object : NavType<RatingCategory>(isNullableAllowed = false) {
        override fun get(bundle: Bundle, key: String): RatingCategory? {
            return bundle.getString(key)?.let { Json.decodeFromString(RatingCategory.serializer().nullable, it) }
        }

        override fun parseValue(value: String): RatingCategory {
            return Json.decodeFromString<RatingCategory>(Uri.decode(value))
        }

        override fun put(bundle: Bundle, key: String, value: RatingCategory) {
            bundle.putString(key, Json.encodeToString(RatingCategory.serializer(), value))
        }

        override fun serializeAsValue(value: RatingCategory): String {
            return Uri.encode(Json.encodeToString(RatingCategory.serializer(), value))
        }
    }

    /**
     * Visitor is the last shared type and behaves like the others. get returns null only when the
     * key is missing or holds a JSON null.
     */
    val visitorType = object : NavType<Visitor>(isNullableAllowed = false) {
        override fun get(bundle: Bundle, key: String): Visitor? {
            return bundle.getString(key)?.let { Json.decodeFromString(Visitor.serializer().nullable, it) }
        }

        override fun parseValue(value: String): Visitor {
            return Json.decodeFromString<Visitor>(Uri.decode(value))
        }

        override fun put(bundle: Bundle, key: String, value: Visitor) {
            bundle.putString(key, Json.encodeToString(Visitor.serializer(), value))
        }

        override fun serializeAsValue(value: Visitor): String {
            return Uri.encode(Json.encodeToString(Visitor.serializer(), value))
        }
    }
}
