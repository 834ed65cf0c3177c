/*
 * Backend stand-in (see Backend.kt): the user's notifications (H5 paged by category, H6 mark read),
 * the announcement details (H3) and the emergency log (E1). Notifications are records of the
 * collection "notifications", each with the "username" it belongs to and its "is_read" flag;
 * data/notifications.json seeds them and other features may add more. Announcements come from
 * data/home.json. An emergency alert is kept in "emergency_logs" with the sender's decrypted name.
 */
package standin

import com.google.gson.JsonObject
import com.google.gson.JsonParser
import java.io.File
import java.time.LocalDateTime
import java.time.format.DateTimeFormatter

/** The notification categories the app filters by (its `query`), as sets of notification types. */
private val CATEGORY_TYPES = mapOf(
    "ANNOUNCEMENT" to setOf("ANNOUNCEMENT"),
    "RIDESHARE" to setOf("RIDESHARE"),
    "SERVICES" to setOf("GATE_PASS", "WORK_PERMIT", "HOUSEHOLD", "VISITOR", "WALKIN_VISITOR")
)

private val NOTIFICATION_FIELDS = listOf("title", "description", "type", "unit", "receiver", "reference_id", "created_at")

/** A notification as the list (H5) answers it. */
private fun notificationDto(record: JsonObject): JsonObject = JsonObject().apply {
    addProperty("id", record.get("id").asInt)
    NOTIFICATION_FIELDS.forEach { addProperty(it, record.str(it)) }
    addProperty("status", record.get("status")?.asInt ?: 0)
    addProperty("icon_status", record.get("icon_status")?.asInt ?: 0)
    addProperty("is_read", record.get("is_read")?.asBoolean == true)
}

fun Backend.notificationRoutes() {
    val notifications = collection("notifications")
    JsonParser.parseString(File(Backend.DATA_DIR, "notifications.json").readText()).asJsonObject
        .getAsJsonArray("notifications").forEach { notifications += it.asJsonObject.deepCopy() }
    val homeFile = File(Backend.DATA_DIR, "home.json")
    val announcements: List<JsonObject> =
        JsonParser.parseString(homeFile.readText()).asJsonObject.getAsJsonArray("announcements").map { it.asJsonObject }

    fun mine(call: Call) = notifications.filter { it.str("username").equals(call.me.str("username"), ignoreCase = true) }

    // H5: the user's notifications, newest first; `query` is a category ("" for all).
    route("GET", "/api/user/notification") { call ->
        val types = CATEGORY_TYPES[call.query["query"].orEmpty()]
        val items = mine(call).filter { types == null || it.str("type") in types }
            .sortedByDescending { LocalDateTime.parse(it.str("created_at")) }
            .map { notificationDto(it) }
        val page = call.query["page"]?.toIntOrNull() ?: 0
        val size = call.query["size"]?.toIntOrNull() ?: 10
        ok(page(items, page, size))
    }

    // H6: marks one of the user's notifications read.
    route("PUT", "/api/user/notification/{id}/read") { call ->
        val record = mine(call).firstOrNull { it.get("id").asString == call.params["id"] }
            ?: return@route error(404, "APPE0404", "Notification not found")
        val now = LocalDateTime.now().withNano(0).format(DateTimeFormatter.ISO_LOCAL_DATE_TIME)
        record.addProperty("is_read", true)
        record.addProperty("updated_at", now)
        ok(notificationDto(record).apply {
            remove("icon_status")
            remove("reference_id")
            addProperty("created_by", "system")
            addProperty("updated_at", now)
            addProperty("updated_by", call.me.str("username"))
        })
    }

    // H3: an announcement of the user's property.
    route("GET", "/api/user/announcements/{id}") { call ->
        val announcement = announcements.firstOrNull { announcement ->
            announcement.get("id").asString == call.params["id"] &&
                announcement.getAsJsonArray("properties").any { it.asJsonObject.str("code") == call.me.str("property_code") }
        } ?: return@route error(404, "APPE0404", "Announcement not found")
        ok(announcement)
    }

    // E1: an emergency alert from the user, kept with the decrypted sender name.
    route("POST", "/api/user/emergency-log") { call ->
        val body = call.json()
        collection("emergency_logs") += JsonObject().apply {
            addProperty("id", nextId())
            addProperty("username", call.me.str("username"))
            addProperty("client_name", decrypt(body.str("client_name")))
            addProperty("property", body.str("property"))
            addProperty("created_at", LocalDateTime.now().withNano(0).format(DateTimeFormatter.ISO_LOCAL_DATE_TIME))
        }
        message("Your emergency alert has been sent to the property management office.")
    }
}
