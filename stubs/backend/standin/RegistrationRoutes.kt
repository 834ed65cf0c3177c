/*
 * Backend stand-in (see Backend.kt): registration's reference data (resident types, properties,
 * buildings, units from data/registration.json), the e-mail/username check, account registration
 * and the community residence form URL.
 */
package standin

import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import java.io.File
import java.net.URLEncoder

/** Resident types and properties (each with its buildings and their units). */
class RegistrationData(file: File = File(Backend.DATA_DIR, "registration.json")) {
    private val data: JsonObject = JsonParser.parseString(file.readText()).asJsonObject

    val residentTypes: List<JsonObject> = data.getAsJsonArray("resident_types").map { it.asJsonObject }
    val properties: List<JsonObject> = data.getAsJsonArray("properties").map { it.asJsonObject }

    fun property(code: String): JsonObject? = properties.firstOrNull { it.str("code") == code }

    fun buildings(property: JsonObject): List<JsonObject> =
        property.getAsJsonArray("buildings").map { it.asJsonObject }

    fun units(building: JsonObject): List<JsonObject> = building.getAsJsonArray("units").map { it.asJsonObject }
}

fun Backend.registrationRoutes() {
    val data = RegistrationData()

    // R1: the resident types a user can register as.
    route("GET", "/api/user/resident-type/list") { _ ->
        ok(JsonArray().also { a -> data.residentTypes.forEach { a.add(it) } })
    }

    // R2: the properties, without their buildings.
    route("GET", "/api/user/property") { _ ->
        ok(JsonArray().also { a ->
            data.properties.forEach { p ->
                a.add(JsonObject().apply {
                    addProperty("id", p.get("id").asInt)
                    addProperty("name", p.str("name"))
                    addProperty("code", p.str("code"))
                })
            }
        })
    }

    // R3: the buildings of one property.
    route("GET", "/api/user/property/{property_code}/building") { call ->
        val property = data.property(call.params.getValue("property_code"))
            ?: return@route error(404, "APPE0404", "Property not found")
        ok(JsonArray().also { a ->
            data.buildings(property).forEach { b ->
                a.add(JsonObject().apply {
                    addProperty("code", b.str("code"))
                    addProperty("id", b.get("id").asInt)
                    addProperty("name", b.str("name"))
                    addProperty("property", property.str("code"))
                    addProperty("type", b.str("type"))
                })
            }
        })
    }

    // R5: neither the e-mail nor the username may belong to a user the server holds.
    route("POST", "/api/user/check-email") { call ->
        val request = call.json()
        takenError(decrypt(request.str("email")), decrypt(request.str("username")))
            ?: message("Email address and username are available")
    }

    // R6: stores the new user (with the PIN, when one was set) on the unit it names.
    route("POST", "/api/user/register") { call ->
        val request = call.json()
        val username = decrypt(request.str("username"))
        val email = decrypt(request.str("email"))
        takenError(email, username)?.let { return@route it }
        val property = data.property(decrypt(request.str("property_code")))
            ?: return@route error(500, "APPE0102", "Property not found")
        val buildingCode = decrypt(request.str("building"))
        val building = data.buildings(property).firstOrNull { it.str("code") == buildingCode }
            ?: return@route error(500, "APPE0103", "Building not found")
        val unitCode = decrypt(request.str("unit"))
        val unit = data.units(building).firstOrNull { it.str("code").equals(unitCode, ignoreCase = true) }
            ?: return@route error(500, "APPE0104", "Unit not found")
        val residentType = request.str("resident_type")
        val userType = request.str("user_type")
        val user = JsonObject().apply {
            addProperty("id", nextId())
            addProperty("username", username)
            addProperty("password", decrypt(request.str("password")))
            addProperty("pin", decrypt(request.str("pin")))
            addProperty("email", email)
            addProperty("first_name", decrypt(request.str("first_name")))
            addProperty("middle_name", decrypt(request.str("middle_name")))
            addProperty("last_name", decrypt(request.str("last_name")))
            addProperty("mobile_number", decrypt(request.str("mobile_number")))
            addProperty("profile_photo", request.str("profile_photo"))
            addProperty("property_code", property.str("code"))
            addProperty("property", property.str("name"))
            addProperty("building", building.str("name"))
            addProperty("unit", unit.str("code"))
            addProperty("resident_type", residentType)
            addProperty("user_type", userType)
            addProperty("is_blocked", false)
            addProperty("merging_status", 0)
            add("property_units", JsonArray().apply {
                add(JsonObject().apply {
                    addProperty("id", nextId())
                    add("property", propertyDto(property))
                    addProperty("building", building.str("name"))
                    addProperty("unit", unit.str("code"))
                    addProperty("unit_name", unit.str("name_alias"))
                    addProperty("is_tenant", residentType.startsWith("TYPE_TENANT"))
                    addProperty("leasing_start_date", "")
                    addProperty("leasing_end_date", "")
                    addProperty("resident_type", residentType)
                    addProperty("user_type", userType)
                })
            })
        }
        users += user
        ok(request)
    }

    // C1: the residence form of the unit, on this server, for the e-mail (as sent, encrypted).
    route("POST", "/api/community-residency/fetch-forms-url") { call ->
        val request = call.json()
        val query = listOf("property_code", "building_code", "unit", "resident_type", "user_type", "email", "token")
            .joinToString("&") { "$it=" + URLEncoder.encode(request.str(it), "UTF-8") }
        ok(JsonObject().apply { addProperty("url", "$url/community-residency/forms?$query") })
    }
}

/** The 500 the app shows when the e-mail or the username already belongs to a user, else null. */
private fun Backend.takenError(email: String, username: String): Reply? = when {
    userByEmail(email) != null -> error(500, "APPE0100", "Email address is already taken.")
    userByUsername(username) != null -> error(500, "APPE0101", "Username is already taken.")
    else -> null
}
