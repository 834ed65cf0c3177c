/*
 * Backend stand-in (see Backend.kt): visitors, their visits and the resident's vehicles (§1.8 of
 * backend-api.md). Records are held per user: "visitors", "visits" (one per scheduled visit or
 * walk-in), "visitor_visits" (one per visitor and visit, with its status) and "vehicles". The
 * purpose-of-visit and relationship lists come from data/visitors.json. Names and plate numbers
 * travel encrypted and are kept plain.
 *
 * Visit statuses: 1 expected (or allowed in), 0 a walk-in waiting for the resident's answer,
 * -1 cancelled by the resident, -2 turned away.
 */
package standin

import com.google.gson.JsonArray
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import java.io.File
import java.time.LocalDateTime
import java.time.format.DateTimeFormatter

const val VISIT_EXPECTED = 1
const val VISIT_PENDING = 0
const val VISIT_CANCELLED = -1
const val VISIT_DECLINED = -2

private val visitorData: JsonObject by lazy {
    JsonParser.parseString(File(Backend.DATA_DIR, "visitors.json").readText()).asJsonObject
}

private fun now(): String = LocalDateTime.now().withNano(0).format(DateTimeFormatter.ISO_LOCAL_DATE_TIME)

/** A reference list entry (relationship or purpose) in the shape the app's list DTOs read. */
private fun referenceDto(entry: JsonObject): JsonObject = JsonObject().apply {
    addProperty("id", entry.get("id").asInt)
    addProperty("code", entry.str("code"))
    addProperty("title", entry.str("title"))
    addProperty("description", entry.str("description"))
    addProperty("created_by", "admin")
    add("updated_by", null)
    addProperty("created_at", "2024-01-01T00:00:00")
    add("updated_at", null)
    addProperty("status", 1)
}

private fun titleOf(list: String, id: Int?): String =
    visitorData.getAsJsonArray(list).map { it.asJsonObject }.firstOrNull { it.get("id").asInt == id }?.str("title") ?: ""

private fun JsonObject.int(name: String): Int = get(name)?.takeUnless { it.isJsonNull }?.asInt ?: 0

private fun Backend.owned(name: String, call: Call): List<JsonObject> =
    collection(name).filter { it.str("owner") == call.me.str("username") }

private fun Backend.ownedById(name: String, call: Call, id: String?): JsonObject? =
    owned(name, call).firstOrNull { it.get("id").asString == id }

/** The unit fields every visitor and vehicle reply carries, from the resident's record. */
private fun JsonObject.addUnitOf(user: JsonObject) {
    addProperty("property", user.str("property"))
    addProperty("building", user.str("building"))
    addProperty("unit", user.str("unit"))
    addProperty("unit_code", user.str("unit_code").ifEmpty { user.str("unit") })
}

/** A saved visitor as `VisitorHistoryDto`: names encrypted, relationship by title. */
private fun Backend.visitorHistoryDto(visitor: JsonObject, user: JsonObject): JsonObject = JsonObject().apply {
    addProperty("id", visitor.int("id"))
    addProperty("first_name", encrypt(visitor.str("first_name")))
    addProperty("middle_name", encrypt(visitor.str("middle_name")))
    addProperty("last_name", encrypt(visitor.str("last_name")))
    addProperty("gender", visitor.str("gender"))
    addProperty("mobile_number", visitor.str("mobile_number"))
    add("date_of_visit", null)
    add("purpose_of_visit", null)
    addProperty("image_url", visitor.str("image_url"))
    addProperty("image_url_id", visitor.str("image_url_id"))
    addUnitOf(user)
    addProperty("relationship_to_resident", titleOf("relationships_to_resident", visitor.int("relationship_to_resident")))
    add("type", null)
    addProperty("visit_status", 0)
    addProperty("created_by", user.str("username"))
    add("updated_by", null)
    addProperty("created_at", visitor.str("created_at"))
    add("updated_at", null)
    addProperty("status", 1)
}

/** One visitor of one visit as `VisitorDto` (expected, pending and responded visits). */
private fun Backend.visitorVisitDto(link: JsonObject, user: JsonObject): JsonObject {
    val visitor = collection("visitors").first { it.int("id") == link.int("visitor_id") }
    val visit = collection("visits").first { it.int("id") == link.int("visit_id") }
    return JsonObject().apply {
        addProperty("visitor_visit_id", link.int("id"))
        addProperty("id", visitor.int("id"))
        addUnitOf(user)
        addProperty("first_name", encrypt(visitor.str("first_name")))
        addProperty("middle_name", encrypt(visitor.str("middle_name")))
        addProperty("last_name", encrypt(visitor.str("last_name")))
        addProperty("visit_status", link.int("visit_status"))
        addProperty("date_of_visit", visit.str("date_of_visit"))
        addProperty("purpose_of_visit", titleOf("purposes_of_visit", visit.int("purpose_of_visit")))
        addProperty("relationship_to_resident", titleOf("relationships_to_resident", visitor.int("relationship_to_resident")))
        addProperty("image_url", visitor.str("image_url"))
        addProperty("image_url_id", visitor.str("image_url_id"))
        addProperty("gender", visitor.str("gender"))
        addProperty("mobile_number", visit.str("mobile_number").ifEmpty { visitor.str("mobile_number") })
        addProperty("entry_date", link.str("entry_date").ifEmpty { null })
        addProperty("person_in_charge", link.str("person_in_charge").ifEmpty { null })
        addProperty("instruction", link.str("instruction"))
        addProperty("status", 1)
    }
}

private fun Backend.vehicleDto(vehicle: JsonObject, user: JsonObject): JsonObject = JsonObject().apply {
    addProperty("id", vehicle.int("id"))
    addProperty("plate_number", encrypt(vehicle.str("plate_number")))
    addProperty("brand", vehicle.str("brand"))
    addProperty("model", vehicle.str("model"))
    addProperty("color", vehicle.str("color"))
    addUnitOf(user)
    addProperty("created_by", user.str("username"))
    add("updated_by", null)
    addProperty("created_at", vehicle.str("created_at"))
    add("updated_at", null)
    addProperty("status", 1)
}

/** Reads an add/edit visitor body into the stored (plain) fields. */
private fun Backend.visitorFields(body: JsonObject, into: JsonObject) {
    into.addProperty("first_name", decrypt(body.str("first_name")))
    into.addProperty("middle_name", decrypt(body.str("middle_name")))
    into.addProperty("last_name", decrypt(body.str("last_name")))
    into.addProperty("gender", body.str("gender"))
    into.addProperty("mobile_number", body.str("mobile_number"))
    into.addProperty("image_url", body.str("image_url"))
    into.addProperty("image_url_id", body.str("image_url_id"))
    into.addProperty("relationship_to_resident", body.int("relationship_to_resident"))
}

private fun Backend.vehicleFields(body: JsonObject, into: JsonObject) {
    into.addProperty("plate_number", decrypt(body.str("plate_number")))
    into.addProperty("brand", body.str("brand"))
    into.addProperty("model", body.str("model"))
    into.addProperty("color", body.str("color"))
}

private fun JsonObject.nameMatches(query: String): Boolean =
    query.isBlank() || listOf("first_name", "middle_name", "last_name").any { str(it).contains(query.trim(), ignoreCase = true) } ||
        "${str("first_name")} ${str("last_name")}".contains(query.trim(), ignoreCase = true)

private fun Call.pageNumber(): Int = query["page"]?.toIntOrNull() ?: 0

private fun Call.pageSize(): Int = query["size"]?.toIntOrNull() ?: 10

/**
 * The gate records a walk-in visitor for a resident: a visitor, a visit for now and a link waiting
 * for the resident's answer. Returns the link (its id is the `visitor_visit_id` the app answers).
 * This is the guard's side, which the app has no call for.
 */
fun Backend.recordWalkIn(username: String, firstName: String, lastName: String, purposeId: Int = 1): JsonObject {
    val visitor = JsonObject().apply {
        addProperty("id", nextId()); addProperty("owner", username)
        addProperty("first_name", firstName); addProperty("middle_name", ""); addProperty("last_name", lastName)
        addProperty("gender", ""); addProperty("mobile_number", ""); addProperty("image_url", "")
        addProperty("image_url_id", ""); addProperty("relationship_to_resident", 0); addProperty("created_at", now())
        addProperty("type", "WALK_IN")
    }
    val visit = JsonObject().apply {
        addProperty("id", nextId()); addProperty("owner", username); addProperty("date_of_visit", now())
        addProperty("mobile_number", ""); addProperty("purpose_of_visit", purposeId); addProperty("type", "WALK_IN")
        addProperty("special_instruction", ""); add("vehicles", JsonArray()); addProperty("created_at", now())
    }
    val link = JsonObject().apply {
        addProperty("id", nextId()); addProperty("owner", username)
        addProperty("visit_id", visit.int("id")); addProperty("visitor_id", visitor.int("id"))
        addProperty("visit_status", VISIT_PENDING); addProperty("type", "WALK_IN")
    }
    synchronized(records) {
        collection("visitors") += visitor
        collection("visits") += visit
        collection("visitor_visits") += link
    }
    return link
}

fun Backend.visitorRoutes() {
    // V1, V2: reference lists.
    route("GET", "/api/admin/relationship-to-resident/list") {
        ok(JsonArray().apply { visitorData.getAsJsonArray("relationships_to_resident").forEach { add(referenceDto(it.asJsonObject)) } })
    }
    route("GET", "/api/admin/purpose-of-visit/list") {
        ok(JsonArray().apply { visitorData.getAsJsonArray("purposes_of_visit").forEach { add(referenceDto(it.asJsonObject)) } })
    }

    // V3: add a visitor.
    route("POST", "/api/user/visitor") { call ->
        val body = call.json()
        if (decrypt(body.str("first_name")).isBlank() || decrypt(body.str("last_name")).isBlank()) {
            return@route error(500, "APPE0400", "First name and last name are required.")
        }
        val visitor = JsonObject().apply {
            addProperty("id", nextId()); addProperty("owner", call.me.str("username")); addProperty("created_at", now())
        }
        visitorFields(body, visitor)
        collection("visitors") += visitor
        ok(visitorHistoryDto(visitor, call.me))
    }

    // V4: edit a visitor.
    route("PUT", "/api/user/visitor/{id}") { call ->
        val visitor = ownedById("visitors", call, call.params["id"])
            ?: return@route error(404, "APPE0404", "Visitor not found.")
        visitorFields(call.json(), visitor)
        ok(visitorHistoryDto(visitor, call.me))
    }

    // V5: the resident's saved visitors, newest first, searched by name.
    route("GET", "/api/user/visitor") { call ->
        val q = call.query["query"].orEmpty()
        val items = owned("visitors", call).filter { it.nameMatches(q) && it.str("type") != "WALK_IN" }
            .sortedByDescending { it.int("id") }.map { visitorHistoryDto(it, call.me) as JsonElement }
        ok(page(items, call.pageNumber(), call.pageSize()))
    }

    // V6: schedule a visit for saved visitors, with the vehicles they come in.
    route("POST", "/api/user/visitor/visit") { call ->
        val body = call.json()
        val ids = body.getAsJsonArray("visitor_ids")?.map { it.asInt }.orEmpty()
        val visitors = ids.map { id -> owned("visitors", call).firstOrNull { it.int("id") == id } }
        if (ids.isEmpty() || visitors.any { it == null }) {
            return@route error(500, "APPE0400", "Please select at least one of your visitors.")
        }
        val date = runCatching { LocalDateTime.parse(body.str("date_of_visit")) }.getOrNull()
            ?: return@route error(500, "APPE0400", "Please pick the date and time of the visit.")
        if (titleOf("purposes_of_visit", body.int("purpose_of_visit")).isEmpty()) {
            return@route error(500, "APPE0400", "Please select the purpose of the visit.")
        }
        val vehicles = JsonArray().apply {
            body.getAsJsonArray("vehicle")?.forEach { v -> add(JsonObject().also { vehicleFields(v.asJsonObject, it) }) }
        }
        val visit = JsonObject().apply {
            addProperty("id", nextId()); addProperty("owner", call.me.str("username"))
            addProperty("date_of_visit", date.format(DateTimeFormatter.ISO_LOCAL_DATE_TIME))
            addProperty("mobile_number", body.str("mobile_number")); addProperty("image_url", body.str("image_url"))
            addProperty("image_url_id", body.str("image_url_id")); addProperty("purpose_of_visit", body.int("purpose_of_visit"))
            addProperty("special_instruction", body.str("special_instruction")); addProperty("type", "SCHEDULED")
            add("vehicles", vehicles); addProperty("created_at", now())
        }
        collection("visits") += visit
        for (visitor in visitors) {
            collection("visitor_visits") += JsonObject().apply {
                addProperty("id", nextId()); addProperty("owner", call.me.str("username"))
                addProperty("visit_id", visit.int("id")); addProperty("visitor_id", visitor!!.int("id"))
                addProperty("visit_status", VISIT_EXPECTED); addProperty("type", "SCHEDULED")
            }
        }
        val user = call.me
        ok(JsonObject().apply {
            addProperty("id", visit.int("id"))
            addProperty("date_of_visit", visit.str("date_of_visit"))
            addProperty("mobile_number", visit.str("mobile_number"))
            addProperty("image_url", visit.str("image_url"))
            addProperty("image_url_id", visit.str("image_url_id"))
            addProperty("property", user.str("property"))
            addProperty("unit", user.str("unit"))
            addProperty("unit_code", user.str("unit_code").ifEmpty { user.str("unit") })
            addProperty("purpose_of_visit", titleOf("purposes_of_visit", visit.int("purpose_of_visit")))
            // the nested lists are the app's domain models, so their keys are camelCase
            add("visitor", JsonArray().apply {
                visitors.forEach { v ->
                    val dto = visitorHistoryDto(v!!, user)
                    add(JsonObject().apply {
                        for ((key, value) in dto.entrySet()) {
                            add(Regex("_([a-z])").replace(key) { it.groupValues[1].uppercase() }, value)
                        }
                    })
                }
            })
            add("vehicles", JsonArray().apply {
                vehicles.forEach { v ->
                    val o = v.asJsonObject
                    add(JsonObject().apply {
                        addProperty("id", 0); addProperty("plateNumber", encrypt(o.str("plate_number")))
                        addProperty("brand", o.str("brand")); addProperty("model", o.str("model"))
                        addProperty("color", o.str("color")); addProperty("property", user.str("property"))
                        addProperty("building", user.str("building")); addProperty("unit", user.str("unit"))
                        addProperty("unitCode", user.str("unit")); addProperty("createdBy", user.str("username"))
                        addProperty("createdAt", visit.str("created_at")); addProperty("status", 1)
                    })
                }
            })
            addProperty("created_by", user.str("username"))
            add("updated_by", null)
            addProperty("created_at", visit.str("created_at"))
            add("updated_at", null)
            addProperty("status", 1)
        })
    }

    // V7: the visits of the resident's visitors; status 1 the expected ones, 0 the others (except
    // walk-ins still waiting), filtered by name, relationship ids and visit dates.
    route("GET", "/api/user/visitor/visit") { call ->
        val status = call.query["status"]?.toIntOrNull() ?: VISIT_EXPECTED
        val q = call.query["query"].orEmpty()
        val relationships = call.query["relationship"].orEmpty().split(',').mapNotNull { it.trim().toIntOrNull() }
        val start = call.query["start"]?.takeIf { it.isNotBlank() }?.let { LocalDateTime.parse(it).toLocalDate() }
        val end = call.query["end"]?.takeIf { it.isNotBlank() }?.let { LocalDateTime.parse(it).toLocalDate() }
        val items = owned("visitor_visits", call).filter { link ->
            val visitor = collection("visitors").first { it.int("id") == link.int("visitor_id") }
            val date = LocalDateTime.parse(collection("visits").first { it.int("id") == link.int("visit_id") }.str("date_of_visit")).toLocalDate()
            val visitStatus = link.int("visit_status")
            (if (status == VISIT_EXPECTED) visitStatus == VISIT_EXPECTED else visitStatus != VISIT_EXPECTED && visitStatus != VISIT_PENDING) &&
                visitor.nameMatches(q) &&
                (relationships.isEmpty() || visitor.int("relationship_to_resident") in relationships) &&
                (start == null || !date.isBefore(start)) && (end == null || !date.isAfter(end))
        }.map { visitorVisitDto(it, call.me) }
            .sortedBy { it.str("date_of_visit") }
        ok(page(items, call.pageNumber(), call.pageSize()))
    }

    // V8: walk-ins waiting for the resident's answer.
    route("GET", "/api/user/visitor/visit-pending") { call ->
        val q = call.query["query"].orEmpty()
        val items = owned("visitor_visits", call).filter { link ->
            link.int("visit_status") == VISIT_PENDING &&
                collection("visitors").first { it.int("id") == link.int("visitor_id") }.nameMatches(q)
        }.map { visitorVisitDto(it, call.me) as JsonElement }
        ok(page(items, call.pageNumber(), call.pageSize()))
    }

    // V9: one visitor with all their visits.
    route("GET", "/api/user/visitor/{id}/details") { call ->
        val visitor = ownedById("visitors", call, call.params["id"])
            ?: return@route error(404, "APPE0404", "Visitor not found.")
        val relationship = titleOf("relationships_to_resident", visitor.int("relationship_to_resident"))
        ok(JsonObject().apply {
            addProperty("id", visitor.int("id"))
            addProperty("first_name", encrypt(visitor.str("first_name")))
            addProperty("middle_name", encrypt(visitor.str("middle_name")))
            addProperty("last_name", encrypt(visitor.str("last_name")))
            addProperty("gender", visitor.str("gender"))
            addProperty("mobile_number", visitor.str("mobile_number"))
            addProperty("image_url", visitor.str("image_url"))
            addProperty("image_url_id", visitor.str("image_url_id"))
            addUnitOf(call.me)
            addProperty("type", "VISITOR")
            addProperty("status", 1)
            add("visit", JsonArray().apply {
                owned("visitor_visits", call).filter { it.int("visitor_id") == visitor.int("id") }.forEach { link ->
                    val visit = collection("visits").first { it.int("id") == link.int("visit_id") }
                    add(JsonObject().apply {
                        addProperty("id", link.int("id"))
                        addProperty("date_of_visit", visit.str("date_of_visit"))
                        addProperty("purpose_of_visit", titleOf("purposes_of_visit", visit.int("purpose_of_visit")))
                        addProperty("relationship_to_resident", relationship)
                        addProperty("type", link.str("type"))
                        addProperty("visit_status", link.int("visit_status"))
                        addProperty("status", 1)
                    })
                }
            })
        })
    }

    // V10: the resident cancels one visitor's expected visit.
    route("PUT", "/api/user/visitor/{id}/cancel") { call ->
        val link = ownedById("visitor_visits", call, call.params["id"])
            ?: return@route error(404, "APPE0404", "Visit not found.")
        if (link.int("visit_status") != VISIT_EXPECTED) {
            return@route error(500, "APPE0400", "Only an expected visit can be cancelled.")
        }
        link.addProperty("visit_status", VISIT_CANCELLED)
        message("Visit cancelled.")
    }

    // V11: the resident's answer to waiting walk-ins: status 1 lets them in, -2 turns them away.
    route("PUT", "/api/user/visitor/walk-in/respond") { call ->
        val body = call.json()
        val status = body.int("status")
        val links = body.getAsJsonArray("ids")?.map { id -> ownedById("visitor_visits", call, id.asString) }.orEmpty()
        if (links.isEmpty() || links.any { it == null || it.int("visit_status") != VISIT_PENDING } ||
            status !in listOf(VISIT_EXPECTED, VISIT_DECLINED)
        ) {
            return@route error(500, "APPE0400", "These visitors are no longer waiting for your answer.")
        }
        val user = call.me
        ok(JsonArray().apply {
            links.forEach { link ->
                link!!.addProperty("visit_status", status)
                link.addProperty("action", body.str("action"))
                link.addProperty("instruction", body.str("instruction"))
                link.addProperty("person_in_charge", "${user.str("first_name")} ${user.str("last_name")}")
                if (status == VISIT_EXPECTED) link.addProperty("entry_date", now())
                add(visitorVisitDto(link, user))
            }
        })
    }

    // V12-V15: vehicles.
    route("POST", "/api/user/vehicle") { call ->
        val vehicle = JsonObject().apply {
            addProperty("id", nextId()); addProperty("owner", call.me.str("username")); addProperty("created_at", now())
        }
        vehicleFields(call.json(), vehicle)
        if (vehicle.str("plate_number").isBlank()) return@route error(500, "APPE0400", "Plate number is required.")
        collection("vehicles") += vehicle
        ok(vehicleDto(vehicle, call.me))
    }
    route("PUT", "/api/user/vehicle/{id}") { call ->
        val vehicle = ownedById("vehicles", call, call.params["id"])
            ?: return@route error(404, "APPE0404", "Vehicle not found.")
        vehicleFields(call.json(), vehicle)
        ok(vehicleDto(vehicle, call.me))
    }
    route("DELETE", "/api/user/vehicle/{id}") { call ->
        val vehicle = ownedById("vehicles", call, call.params["id"])
            ?: return@route error(404, "APPE0404", "Vehicle not found.")
        collection("vehicles").remove(vehicle)
        message("Vehicle deleted.")
    }
    route("GET", "/api/user/vehicle") { call ->
        val q = call.query["query"].orEmpty().trim()
        val items = owned("vehicles", call).filter { v ->
            q.isEmpty() || listOf("plate_number", "brand", "model", "color").any { v.str(it).contains(q, ignoreCase = true) }
        }.sortedByDescending { it.int("id") }.map { vehicleDto(it, call.me) as JsonElement }
        ok(page(items, call.pageNumber(), call.pageSize()))
    }
}
