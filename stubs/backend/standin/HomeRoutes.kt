/*
 * Backend stand-in (see Backend.kt): the home dashboard's announcements (paged, searched) and
 * promotions from data/home.json, the residence-form state of a unit, the user's unread
 * notification count (from the "notifications" records the stand-in holds) and the push-token sync.
 */
package standin

import com.google.gson.JsonObject
import com.google.gson.JsonParser
import java.io.File
import java.time.LocalDateTime

/** Announcements, promotions and the residence-form progress of units. */
class HomeData(file: File = File(Backend.DATA_DIR, "home.json")) {
    private val data: JsonObject = JsonParser.parseString(file.readText()).asJsonObject

    val announcements: List<JsonObject> = data.getAsJsonArray("announcements").map { it.asJsonObject }
    val promotions: List<JsonObject> = data.getAsJsonArray("promotions").map { it.asJsonObject }
    val residenceForms: List<JsonObject> = data.getAsJsonArray("residence_forms").map { it.asJsonObject }
}

fun Backend.homeRoutes() {
    val data = HomeData()

    // H2: the announcements of the user's property, newest first as the file lists them; the
    // query matches title, description or content, ignoring case.
    route("GET", "/api/user/announcements") { call ->
        val propertyCode = call.me.str("property_code")
        val query = call.query["query"].orEmpty().trim()
        val items = data.announcements.filter { announcement ->
            announcement.getAsJsonArray("properties").any { it.asJsonObject.str("code") == propertyCode }
        }.filter { announcement ->
            query.isEmpty() || listOf("title", "description", "content").any {
                announcement.str(it).contains(query, ignoreCase = true)
            }
        }
        val page = call.query["page"]?.toIntOrNull() ?: 0
        val size = call.query["size"]?.toIntOrNull() ?: 10
        ok(page(items, page, size))
    }

    // H1: the promotions running now (active status, today within their validity).
    route("GET", "/api/user/promotion") { call ->
        val now = LocalDateTime.now()
        val items = data.promotions.filter {
            it.get("promotion_status").asInt == 1 &&
                !now.isBefore(LocalDateTime.parse(it.str("valid_from"))) &&
                !now.isAfter(LocalDateTime.parse(it.str("valid_to")))
        }
        ok(page(items, 0, maxOf(items.size, 1)))
    }

    // H4: a bare number, the user's unread notifications (records of the "notifications"
    // collection with the user's username and is_read false).
    route("GET", "/api/user/notification/count") { call ->
        val username = call.me.str("username")
        val count = collection("notifications").count {
            it.str("username").equals(username, ignoreCase = true) && it.get("is_read")?.asBoolean != true
        }
        ok(count.toString())
    }

    // C2: the residence-form state of the unit (the app sends the decrypted property, building and
    // unit of the user); a unit with no form on file has not started it (0%).
    route("GET", "/api/community-residency/user-property/property/{property_code}/building/{building_name}/unit/{unit}/user-type") { call ->
        val property = call.params.getValue("property_code")
        val building = call.params.getValue("building_name")
        val unit = call.params.getValue("unit")
        val form = data.residenceForms.firstOrNull {
            (it.str("property_code") == property || it.str("property").equals(property, ignoreCase = true)) &&
                it.str("building").equals(building, ignoreCase = true) && it.str("unit").equals(unit, ignoreCase = true)
        }
        ok(JsonObject().apply {
            addProperty("property_code", form?.str("property_code") ?: call.me.str("property_code"))
            addProperty("building_code", form?.str("building_code") ?: building)
            addProperty("name_alias", unit)
            addProperty("resident_type", call.me.str("resident_type"))
            addProperty("user_type", call.me.str("user_type"))
            addProperty("percentage", form?.get("percentage")?.asDouble ?: 0.0)
            addProperty("isLegacy", false)
            addProperty("verification_status", form?.str("verification_status") ?: "NOT_STARTED")
        })
    }

    // H7: the device's push token, kept on the user (the body's "token", or "device_token").
    route("POST", "/api/rideshare/sync-user-token") { call ->
        val body = call.json()
        val token = body.str("token").ifEmpty { body.str("device_token") }
        userByUsername(call.me.str("username"))?.addProperty("fcm_token", token)
        message("Token synced")
    }
}
