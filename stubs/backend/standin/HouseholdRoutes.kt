/*
 * Backend stand-in (see Backend.kt): household members (HH1-HH6). Members are records of the
 * collection "household_members", each tied to a unit (property code, building, unit) and held with
 * plain values; data/household.json seeds them. A user sees and changes the members of the unit it
 * is signed in to. Names, e-mail, mobile number, building and unit go out encrypted, as the app
 * decrypts them; approval_status travels as the app's constant names (ACTIVE, PENDING, ...).
 */
package standin

import com.google.gson.JsonNull
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import java.io.File
import java.time.LocalDate
import java.time.LocalDateTime
import java.time.Period

private const val MEMBERS = "household_members"

/** The statuses of a request still waiting for the administrator; the "PENDING" tab shows them. */
val HOUSEHOLD_PENDING = setOf("PENDING", "PENDING_UPDATE", "PENDING_REACTIVATION", "PENDING_REMOVAL")

/** Resident types that come with a contract (the app's isTenantType). */
private val CONTRACT_TYPES = setOf(
    "TYPE_TENANT_LEASING", "TYPE_TENANT_RELATIVES", "TYPE_HOUSEHELP", "TYPE_TENANT_DIRECT",
    "TYPE_TENANT_FRIEND", "TYPE_DRIVER"
)

private val RESIDENT_TYPES = CONTRACT_TYPES + setOf(
    "TYPE_OWNER", "TYPE_NON_RESIDENT_OWNER", "TYPE_OWNER_RELATIVES", "TYPE_OWNER_FRIEND"
)

/** The household members the server holds (seeded from data/household.json on first use). */
fun Backend.householdMembers(): MutableList<JsonObject> {
    if (!records.containsKey(MEMBERS)) {
        val seeded = JsonParser.parseString(File(Backend.DATA_DIR, "household.json").readText())
            .asJsonObject.getAsJsonArray("members").map { it.asJsonObject }
        collection(MEMBERS).addAll(seeded)
    }
    return collection(MEMBERS)
}

/** True when the member belongs to the unit the user is signed in to. */
private fun inUnitOf(user: JsonObject, member: JsonObject): Boolean =
    member.str("property_code") == user.str("property_code") &&
        member.str("building") == user.str("building") && member.str("unit") == user.str("unit")

/** The property of the user's current unit, as the member answer carries it. */
private fun Backend.propertyOf(user: JsonObject): JsonObject {
    val unit = user.getAsJsonArray("property_units")?.map { it.asJsonObject }?.firstOrNull {
        it.getAsJsonObject("property")?.str("code") == user.str("property_code")
    }
    val property = unit?.getAsJsonObject("property")
    return JsonObject().apply {
        addProperty("id", property?.get("id")?.asInt ?: 0)
        addProperty("code", user.str("property_code"))
        addProperty("name", property?.str("name") ?: user.str("property"))
        addProperty("status", 1)
        addProperty("featured", property?.str("featured") ?: "")
        addProperty("logo", mediaUrl(property?.str("logo") ?: ""))
        addProperty("logo_header", mediaUrl(property?.str("logo_header") ?: ""))
    }
}

/** The member in the shape HH1-HH6 answer. */
private fun Backend.memberDto(user: JsonObject, member: JsonObject): JsonObject = JsonObject().apply {
    val birthdate = member.str("birthdate")
    addProperty("id", member.get("id").asInt)
    addProperty("age", runCatching { Period.between(LocalDate.parse(birthdate), LocalDate.now()).years }.getOrDefault(0))
    addProperty("approval_status", member.str("approval_status"))
    addProperty("birthdate", birthdate)
    for (field in listOf("first_name", "middle_name", "last_name", "email", "mobile_no", "building", "unit")) {
        addProperty(field, encrypt(member.str(field)))
    }
    addProperty("gender", member.str("gender"))
    addProperty("image_url", member.str("image_url"))
    for (field in listOf("leasing_start_date", "leasing_end_date")) {
        val value = member.str(field)
        if (value.isEmpty()) add(field, JsonNull.INSTANCE) else addProperty(field, value)
    }
    add("property", propertyOf(user))
    addProperty("remarks", member.str("remarks"))
    addProperty("resident_type", member.str("resident_type"))
    addProperty("status", if (member.str("approval_status") == "ACTIVE") 1 else 0)
    addProperty("created_at", member.str("created_at"))
    addProperty("updated_at", member.str("updated_at"))
    addProperty("user_email", member.str("user_email"))
}

private fun date(value: String): LocalDate? = runCatching { LocalDate.parse(value) }.getOrNull()

/**
 * The member fields of an HH1/HH4 body, decrypted, or the reason they are refused: names, a known
 * resident type, a birth date, an 11-digit 09 mobile number or none, and for contract types a
 * contract whose end is not before its start.
 */
private fun Backend.memberFields(body: JsonObject): Pair<Map<String, String>, String?> {
    val fields = mutableMapOf<String, String>()
    for (field in listOf("first_name", "middle_name", "last_name", "email", "mobile_no")) {
        fields[field] = runCatching { decrypt(body.str(field)) }.getOrNull()
            ?: return fields to "$field is not readable"
    }
    for (field in listOf("birthdate", "gender", "resident_type", "image_url", "leasing_start_date", "leasing_end_date")) {
        fields[field] = body.str(field)
    }
    fields["is_tenant"] = (body.get("is_tenant")?.takeUnless { it.isJsonNull }?.asBoolean ?: false).toString()
    val reason = when {
        fields["first_name"]!!.isBlank() || fields["last_name"]!!.isBlank() -> "First and last name are required"
        fields["resident_type"] !in RESIDENT_TYPES -> "Unknown resident type"
        date(fields["birthdate"]!!) == null -> "Birthdate is required"
        fields["mobile_no"]!!.isNotEmpty() && !Regex("^09\\d{9}$").matches(fields["mobile_no"]!!) ->
            "Mobile number must have 11 digits and start with 09"
        fields["resident_type"] in CONTRACT_TYPES -> {
            val start = date(fields["leasing_start_date"]!!)
            val end = date(fields["leasing_end_date"]!!)
            when {
                start == null || end == null -> "Contract start and end dates are required"
                end.isBefore(start) -> "Contract end date cannot be before its start date"
                else -> null
            }
        }
        else -> null
    }
    if (fields["resident_type"] !in CONTRACT_TYPES) {
        fields["leasing_start_date"] = ""
        fields["leasing_end_date"] = ""
    }
    return fields to reason
}

fun Backend.householdRoutes() {
    fun now() = LocalDateTime.now().withNano(0).toString()
    fun badRequest(message: String) = error(400, "APPE0400", message)
    fun find(call: Call): JsonObject? = householdMembers().firstOrNull {
        it.str("id") == call.params["id"] && inUnitOf(call.me, it)
    }

    // HH2: the unit's members, newest first. query is the status tab ("all", ACTIVE, INACTIVE or
    // PENDING, the last covering every pending request); values the resident types, comma-joined.
    route("GET", "/api/user/household-member") { call ->
        val status = call.query["query"].orEmpty()
        val types = call.query["values"].orEmpty().split(',').filter { it.isNotBlank() }.toSet()
        val items = householdMembers().filter { inUnitOf(call.me, it) }
            .filter {
                val approval = it.str("approval_status")
                when (status) {
                    "", "all" -> approval != "CANCELLED" && approval != "REMOVED"
                    "PENDING" -> approval in HOUSEHOLD_PENDING
                    else -> approval == status
                }
            }
            .filter { types.isEmpty() || it.str("resident_type") in types }
            .sortedByDescending { it.get("id").asInt }
            .map { memberDto(call.me, it) }
        ok(page(items, call.query["page"]?.toIntOrNull() ?: 0, call.query["size"]?.toIntOrNull() ?: 10))
    }

    // HH1: a new member of the user's unit, waiting for approval.
    route("POST", "/api/user/household-member") { call ->
        val (fields, reason) = memberFields(call.json())
        if (reason != null) return@route badRequest(reason)
        val member = JsonObject().apply {
            addProperty("id", nextId())
            addProperty("property_code", call.me.str("property_code"))
            addProperty("building", call.me.str("building"))
            addProperty("unit", call.me.str("unit"))
            fields.forEach { (key, value) -> addProperty(key, value) }
            addProperty("approval_status", "PENDING")
            addProperty("remarks", "")
            addProperty("user_email", call.me.str("email"))
            addProperty("created_at", now())
            addProperty("updated_at", now())
        }
        householdMembers() += member
        ok(memberDto(call.me, member))
    }

    // HH3: one member of the user's unit.
    route("GET", "/api/user/household-member/{id}") { call ->
        val member = find(call) ?: return@route error(404, "APPE0404", "Household member not found")
        ok(memberDto(call.me, member))
    }

    // HH4: new details for an active or pending member. An active member's change waits for
    // approval (PENDING_UPDATE) and keeps its e-mail address.
    route("PUT", "/api/user/household-member/{id}") { call ->
        val member = find(call) ?: return@route error(404, "APPE0404", "Household member not found")
        val status = member.str("approval_status")
        if (status != "ACTIVE" && status !in HOUSEHOLD_PENDING) {
            return@route badRequest("A member that is $status cannot be updated")
        }
        val (fields, reason) = memberFields(call.json())
        if (reason != null) return@route badRequest(reason)
        if (status == "ACTIVE" && !fields["email"].equals(member.str("email"), ignoreCase = true)) {
            return@route badRequest("The e-mail address of an active member cannot be changed")
        }
        fields.forEach { (key, value) -> member.addProperty(key, value) }
        if (status == "ACTIVE") member.addProperty("approval_status", "PENDING_UPDATE")
        member.addProperty("updated_at", now())
        ok(memberDto(call.me, member))
    }

    // HH5: the user withdraws a pending request (approval_status CANCELLED).
    route("PUT", "/api/user/household-member/{id}/change-status") { call ->
        val member = find(call) ?: return@route error(404, "APPE0404", "Household member not found")
        val wanted = call.json().str("approval_status")
        if (wanted != "CANCELLED") return@route badRequest("Status $wanted cannot be set by a resident")
        if (member.str("approval_status") !in HOUSEHOLD_PENDING) {
            return@route badRequest("Only a pending request can be cancelled")
        }
        member.addProperty("approval_status", "CANCELLED")
        member.addProperty("updated_at", now())
        ok(memberDto(call.me, member))
    }

    // HH6: an inactive member asks to come back under a new contract (yyyy-MM-dd dates).
    route("PUT", "/api/user/household-member/{id}/reactivate") { call ->
        val member = find(call) ?: return@route error(404, "APPE0404", "Household member not found")
        if (member.str("approval_status") != "INACTIVE") {
            return@route badRequest("Only an inactive member can be reactivated")
        }
        val body = call.json()
        val start = date(body.str("leasing_start_date"))
        val end = date(body.str("leasing_end_date"))
        if (start == null || end == null) return@route badRequest("Contract start and end dates are required")
        if (end.isBefore(start)) return@route badRequest("Contract end date cannot be before its start date")
        member.addProperty("leasing_start_date", start.toString())
        member.addProperty("leasing_end_date", end.toString())
        member.addProperty("approval_status", "PENDING_REACTIVATION")
        member.addProperty("updated_at", now())
        ok(memberDto(call.me, member))
    }
}
