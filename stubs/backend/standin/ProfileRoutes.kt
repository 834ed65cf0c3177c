/*
 * Backend stand-in (see Backend.kt): the profile's endpoints. The signed-in user's units (P1), the
 * active unit (U2), user fields such as the profile photo (U3), the residence-form progress of each
 * unit (U4), adding a unit by customer account with an e-mailed code (U5-U8) and the user's gate
 * entry history (EH1). Customer accounts and entries come from data/profile.json.
 */
package standin

import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import java.io.File

/** Customer accounts (each naming one unit of the catalogue) and gate entries. */
class ProfileData(file: File = File(Backend.DATA_DIR, "profile.json")) {
    private val data: JsonObject = JsonParser.parseString(file.readText()).asJsonObject

    val customerAccounts: List<JsonObject> = data.getAsJsonArray("customer_accounts").map { it.asJsonObject }
    val entryHistory: List<JsonObject> = data.getAsJsonArray("entry_history").map { it.asJsonObject }
}

private const val ADD_UNIT = "ADD_UNIT"

fun Backend.profileRoutes() {
    val data = ProfileData()

    /** The unit the customer account names, as a PropertyUnitDto of the catalogue, or null. */
    fun unitOf(customerAccount: String, residentType: String, userType: String): JsonObject? {
        val account = data.customerAccounts.firstOrNull { it.str("customer_account") == customerAccount } ?: return null
        val property = propertyCatalogue().firstOrNull { it.str("code") == account.str("property_code") } ?: return null
        return JsonObject().apply {
            addProperty("id", nextId())
            add("property", propertyDto(property))
            addProperty("building", account.str("building"))
            addProperty("unit", account.str("unit"))
            addProperty("unit_name", account.str("unit"))
            addProperty("is_tenant", false)
            addProperty("leasing_start_date", "")
            addProperty("leasing_end_date", "")
            addProperty("resident_type", residentType)
            addProperty("user_type", userType)
        }
    }

    fun JsonObject.units(): JsonArray = getAsJsonArray("property_units") ?: JsonArray().also { add("property_units", it) }

    fun JsonObject.hasUnit(unit: JsonObject): Boolean = units().any {
        val mine = it.asJsonObject
        mine.getAsJsonObject("property").str("code") == unit.getAsJsonObject("property").str("code") &&
            mine.str("building") == unit.str("building") && mine.str("unit_name") == unit.str("unit_name")
    }

    // P1: the signed-in user's units, in the shape the login gives them.
    route("GET", "/api/user/unit/list") { call ->
        ok(propertyUnitsDto(call.me))
    }

    // U2: makes one of the user's units the active one (property code, building and unit name).
    route("POST", "/api/user/switch-unit") { call ->
        val request = call.json()
        val user = call.me
        val unit = user.units().map { it.asJsonObject }.firstOrNull {
            it.getAsJsonObject("property").str("code") == request.str("property") &&
                it.str("building") == request.str("building") && it.str("unit_name") == request.str("unit")
        } ?: return@route error(500, "APPE0104", "Unit not found")
        val property = unit.getAsJsonObject("property")
        user.addProperty("property_code", property.str("code"))
        user.addProperty("property", property.str("name"))
        user.addProperty("building", unit.str("building"))
        user.addProperty("unit", unit.str("unit_name"))
        user.addProperty("resident_type", unit.str("resident_type"))
        user.addProperty("user_type", unit.str("user_type"))
        ok(userDto(user))
    }

    // U3: sets the plain user fields the body names (the profile photo URL), then answers the user.
    route("PUT", "/api/user") { call ->
        val user = call.me
        for ((key, value) in call.json().entrySet()) {
            if (key in listOf("profile_photo", "mobile_number") && value.isJsonPrimitive) user.addProperty(key, value.asString)
        }
        ok(userDto(user))
    }

    // U4: the residence-form progress of each of the user's units, in the order of its units; a unit
    // with no form on file has not started it (0%).
    route("GET", "/api/community-residency/user-property/property") { call ->
        val forms = HomeData().residenceForms
        val progress = JsonArray()
        call.me.units().map { it.asJsonObject }.forEach { unit ->
            val code = unit.getAsJsonObject("property").str("code")
            val form = forms.firstOrNull {
                it.str("property_code") == code && it.str("building").equals(unit.str("building"), ignoreCase = true) &&
                    it.str("unit").equals(unit.str("unit_name"), ignoreCase = true)
            }
            progress.add(JsonObject().apply {
                addProperty("property_code", code)
                addProperty("building_code", form?.str("building_code") ?: unit.str("building"))
                addProperty("name_alias", unit.str("unit_name"))
                addProperty("resident_type", unit.str("resident_type"))
                addProperty("user_type", unit.str("user_type"))
                addProperty("percentage", form?.get("percentage")?.asDouble ?: 0.0)
                addProperty("isLegacy", false)
                addProperty("verification_status", form?.str("verification_status") ?: "NOT_STARTED")
            })
        }
        ok(JsonObject().apply { add("form_completion", progress) })
    }

    // U5: the properties a unit may be added under.
    route("GET", "/api/user/unit/property-list") { _ ->
        ok(JsonArray().also { a ->
            propertyCatalogue().forEach { p ->
                a.add(JsonObject().apply {
                    addProperty("id", p.get("id").asInt)
                    addProperty("name", p.str("name"))
                    addProperty("code", p.str("code"))
                    addProperty("status", 1)
                })
            }
        })
    }

    // U6: e-mails an ADD_UNIT code for a customer account that names a unit the user lacks.
    route("POST", "/api/user/unit/add") { call ->
        val request = call.json()
        val user = call.me
        val unit = unitOf(request.str("customer_account"), request.str("resident_type"), user.str("user_type"))
            ?: return@route error(500, "APPE0105", "Customer account not found")
        if (user.hasUnit(unit)) return@route error(500, "APPE0106", "The unit is already in your account")
        issueCode(user.str("email"), ADD_UNIT)
        collection("add_unit_requests") += JsonObject().apply {
            addProperty("username", user.str("username"))
            addProperty("customer_account", request.str("customer_account"))
            addProperty("resident_type", request.str("resident_type"))
        }
        ok(JsonObject().apply {
            addProperty("message", "Verification code sent")
            addProperty("customer_account", request.str("customer_account"))
        })
    }

    // U7: with the right code, adds the requested unit to the user.
    route("POST", "/api/user/unit/verify") { call ->
        val request = call.json()
        val user = call.me
        val email = decrypt(request.str("email"))
        if (!checkCode(email, request.str("action"), request.str("code"))) {
            return@route error(500, "APPE0107", "Invalid verification code")
        }
        val pending = collection("add_unit_requests").lastOrNull {
            it.str("username") == user.str("username") && it.str("customer_account") == request.str("customer_account")
        } ?: return@route error(500, "APPE0105", "No request for this customer account")
        val unit = unitOf(pending.str("customer_account"), pending.str("resident_type"), user.str("user_type"))
            ?: return@route error(500, "APPE0105", "Customer account not found")
        if (!user.hasUnit(unit)) user.units().add(unit)
        collection("add_unit_requests").remove(pending)
        codes.remove("${email.lowercase()}|${request.str("action")}")
        ok(JsonObject().apply { addProperty("message", "Unit added") })
    }

    // U8: a new code for a pending request.
    route("POST", "/api/user/unit/resend-code") { call ->
        val request = call.json()
        val user = call.me
        collection("add_unit_requests").lastOrNull {
            it.str("username") == user.str("username") && it.str("customer_account") == request.str("customer_account")
        } ?: return@route error(500, "APPE0105", "No request for this customer account")
        issueCode(user.str("email"), request.str("action").ifEmpty { ADD_UNIT })
        message("Verification code sent")
    }

    // EH1: the user's gate entries, newest first as the file lists them, of one property when the
    // filter names a property code.
    route("GET", "/api/entry/history") { call ->
        val filter = call.query["filter"].orEmpty()
        val items = data.entryHistory
            .filter { it.str("username").equals(call.me.str("username"), ignoreCase = true) }
            .filter { filter.isEmpty() || it.str("property_code") == filter }
            .map { entry ->
                entry.deepCopy().apply {
                    remove("username")
                    remove("property_code")
                    addProperty("resident_full_name", encrypt(entry.str("resident_full_name")))
                }
            }
        val page = call.query["page"]?.toIntOrNull() ?: 0
        val size = call.query["size"]?.toIntOrNull() ?: 10
        ok(page(items, page, size))
    }
}
