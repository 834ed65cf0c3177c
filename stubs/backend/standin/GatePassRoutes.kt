/*
 * Backend stand-in (see Backend.kt): gate passes (G1-G3). Each pass is a record of the user who
 * filed it (collection "gatepasses", plain values at rest), with its items; it starts as Pending.
 * The representative's name, e-mail and contact travel encrypted.
 */
package standin

import com.google.gson.JsonArray
import com.google.gson.JsonObject
import java.time.LocalDate
import java.time.LocalDateTime
import java.time.format.DateTimeFormatter

/** The unit of the user's acquired properties with this property and unit code, with its building. */
fun Backend.findAcquiredUnit(user: JsonObject, propertyCode: String, unitCode: String): Pair<JsonObject, JsonObject>? {
    val property = acquiredProperties(user).map { it.asJsonObject }.firstOrNull { it.str("code") == propertyCode }
        ?: return null
    for (building in property.getAsJsonArray("building").map { it.asJsonObject }) {
        val unit = building.getAsJsonArray("units").map { it.asJsonObject }.firstOrNull { it.str("code") == unitCode }
        if (unit != null) return building to unit
    }
    return null
}

/** A gate pass as G1-G3 answer it. */
private fun Backend.gatePassDto(pass: JsonObject, user: JsonObject): JsonObject = JsonObject().apply {
    for (field in listOf("approval_status", "approver", "building", "created_at", "date_from", "date_to",
        "description", "notes", "purpose", "request_id", "type", "unit", "updated_at")) {
        addProperty(field, pass.str(field))
    }
    addProperty("id", pass.get("id").asInt)
    add("gate_pass_item", JsonArray().also { items ->
        pass.getAsJsonArray("gate_pass_item").forEach { items.add(it.deepCopy()) }
    })
    val property = propertyCatalogue().first { it.str("code") == pass.str("property_code") }
    add("property", propertyDto(property))
    addProperty("representative_name", encrypt(pass.str("representative_name")))
    addProperty("representative_email", encrypt(pass.str("representative_email")))
    addProperty("representative_contact", encrypt(pass.str("representative_contact")))
    add("user", JsonObject().apply {
        addProperty("id", user.get("id")?.asInt ?: 0)
        for (field in listOf("building", "email", "first_name", "last_name", "mobile_number", "profile_photo",
            "property", "property_code", "resident_type", "unit", "user_type", "username")) {
            addProperty(field, user.str(field))
        }
    })
}

fun Backend.gatePassRoutes() {
    val passes = collection("gatepasses")

    // G1: files a pass for one of the user's units; it waits for approval as Pending.
    route("POST", "/api/user/gatepass") { call ->
        val body = call.json()
        val (building, unit) = findAcquiredUnit(call.me, body.str("property_code"), body.str("unit_code"))
            ?: return@route error(500, "APPE0601", "The unit is not one of your units")
        val from = runCatching { LocalDate.parse(body.str("date_from")) }.getOrNull()
        val to = runCatching { LocalDate.parse(body.str("date_to")) }.getOrNull()
        if (from == null || to == null || to.isBefore(from)) {
            return@route error(500, "APPE0602", "The end date cannot be before the start date")
        }
        val items = body.getAsJsonArray("gate_pass_item") ?: JsonArray()
        if (items.isEmpty) return@route error(500, "APPE0603", "A gate pass needs at least one item")
        val id = nextId()
        val now = LocalDateTime.now().withNano(0).format(DateTimeFormatter.ISO_LOCAL_DATE_TIME)
        val pass = JsonObject().apply {
            addProperty("id", id)
            addProperty("owner", call.me.str("username"))
            addProperty("request_id", "GP-$id")
            addProperty("approval_status", "Pending")
            addProperty("approver", "")
            addProperty("notes", "")
            addProperty("description", "")
            addProperty("type", body.str("type"))
            addProperty("purpose", body.str("purpose"))
            addProperty("property_code", body.str("property_code"))
            addProperty("unit_code", body.str("unit_code"))
            addProperty("building", building.str("name"))
            addProperty("unit", unit.str("name_alias"))
            addProperty("date_from", body.str("date_from"))
            addProperty("date_to", body.str("date_to"))
            addProperty("representative_name", decrypt(body.str("representative_name")))
            addProperty("representative_email", decrypt(body.str("representative_email")))
            addProperty("representative_contact", decrypt(body.str("representative_contact")))
            addProperty("created_at", now)
            addProperty("updated_at", now)
            add("gate_pass_item", JsonArray().also { list ->
                items.map { it.asJsonObject }.forEachIndexed { index, item ->
                    list.add(JsonObject().apply {
                        addProperty("id", id * 100 + index + 1)
                        addProperty("request_id", "GP-$id")
                        addProperty("item", item.str("item"))
                        addProperty("description", item.str("description"))
                        addProperty("image_urls", item.str("image_urls"))
                        addProperty("quantity", item.get("quantity")?.asInt ?: 0)
                        addProperty("approval_status", "Pending")
                        addProperty("remarks", "")
                        addProperty("created_at", now)
                    })
                }
            })
        }
        passes += pass
        ok(gatePassDto(pass, call.me))
    }

    // G2: the user's passes, newest first, filtered by the query (purpose, type, building, unit,
    // request id, representative or item name), as a Spring page.
    route("GET", "/api/user/gatepass/v2") { call ->
        val query = call.query["query"].orEmpty().trim()
        val mine = passes.filter { it.str("owner") == call.me.str("username") }.reversed().filter { pass ->
            query.isEmpty() || (listOf("purpose", "type", "building", "unit", "request_id", "representative_name")
                .map { pass.str(it) } + pass.getAsJsonArray("gate_pass_item").map { it.asJsonObject.str("item") })
                .any { it.contains(query, ignoreCase = true) }
        }
        val page = call.query["page"]?.toIntOrNull() ?: 0
        val size = call.query["size"]?.toIntOrNull() ?: 10
        ok(page(mine.map { gatePassDto(it, call.me) }, page, size))
    }

    // G3: one of the user's passes.
    route("GET", "/api/user/gatepass/{id}") { call ->
        val pass = passes.firstOrNull { it.str("id") == call.params["id"] && it.str("owner") == call.me.str("username") }
            ?: return@route error(404, "APPE0404", "Gate pass not found")
        ok(gatePassDto(pass, call.me))
    }
}
