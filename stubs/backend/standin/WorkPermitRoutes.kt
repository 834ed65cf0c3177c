/*
 * Backend stand-in (see Backend.kt): work permits (W1-W4). Each permit is a record of the user who
 * filed it (collection "workpermits", plain values at rest) with its workers, tools and materials;
 * it starts as Pending. Workers' names, e-mail and mobile travel encrypted.
 */
package standin

import com.google.gson.JsonArray
import com.google.gson.JsonObject
import java.time.LocalDate
import java.time.LocalDateTime
import java.time.format.DateTimeFormatter

private val WORKER_SECRETS = listOf("first_name", "middle_name", "last_name", "email", "mobile")

/** A permit as the list endpoints (W1, W3) answer it. */
private fun workPermitSummary(permit: JsonObject): JsonObject = JsonObject().apply {
    addProperty("id", permit.get("id").asInt)
    for (field in listOf("approval_status", "building", "description", "notes", "property", "transaction_id",
        "unit", "valid_date_from", "valid_date_to")) {
        addProperty(field, permit.str(field))
    }
}

/** A permit with its workers, tools and materials, as W2 and W4 answer it. */
private fun Backend.workPermitDetails(permit: JsonObject, user: JsonObject): JsonObject = workPermitSummary(permit).apply {
    addProperty("approver", permit.str("approver"))
    addProperty("created_at", permit.str("created_at"))
    addProperty("status", 1)
    for (field in listOf("first_name", "middle_name", "last_name")) addProperty(field, encrypt(user.str(field)))
    add("workers", JsonArray().also { list ->
        permit.getAsJsonArray("workers").map { it.asJsonObject }.forEach { worker ->
            list.add(JsonObject().apply {
                addProperty("id", worker.get("id").asInt)
                for (field in WORKER_SECRETS) addProperty(field, encrypt(worker.str(field)))
                addProperty("image_url", worker.str("image_url"))
                addProperty("employee_id", worker.str("employee_id"))
                addProperty("status", 1)
                addProperty("created_at", permit.str("created_at"))
                addProperty("updated_at", permit.str("created_at"))
            })
        }
    })
    add("tools", permit.getAsJsonArray("tools").deepCopy())
    add("materials", permit.getAsJsonArray("materials").deepCopy())
}

fun Backend.workPermitRoutes() {
    val permits = collection("workpermits")
    fun mine(call: Call) = permits.filter { it.str("owner") == call.me.str("username") }.reversed()

    // W4: files a permit for one of the user's units, with its workers, tools and materials.
    route("POST", "/api/user/work-permit/v2") { call ->
        val body = call.json()
        val (building, unit) = findAcquiredUnit(call.me, body.str("property_code"), body.str("unit_code"))
            ?: return@route error(500, "APPE0701", "The unit is not one of your units")
        val from = runCatching { LocalDate.parse(body.str("valid_date_from")) }.getOrNull()
        val to = runCatching { LocalDate.parse(body.str("valid_date_to")) }.getOrNull()
        if (from == null || to == null || to.isBefore(from)) {
            return@route error(500, "APPE0702", "The end date cannot be before the start date")
        }
        val id = nextId()
        val now = LocalDateTime.now().withNano(0).format(DateTimeFormatter.ISO_LOCAL_DATE_TIME)
        val permit = JsonObject().apply {
            addProperty("id", id)
            addProperty("owner", call.me.str("username"))
            addProperty("transaction_id", "WP-$id")
            addProperty("approval_status", "Pending")
            addProperty("approver", "")
            addProperty("notes", "")
            addProperty("description", body.str("description"))
            addProperty("property", body.str("property_code"))
            addProperty("building", building.str("name"))
            addProperty("unit", unit.str("name_alias"))
            addProperty("valid_date_from", body.str("valid_date_from"))
            addProperty("valid_date_to", body.str("valid_date_to"))
            addProperty("created_at", now)
            add("workers", JsonArray().also { list ->
                body.getAsJsonArray("workers")?.map { it.asJsonObject }?.forEach { worker ->
                    list.add(JsonObject().apply {
                        addProperty("id", nextId())
                        for (field in WORKER_SECRETS) addProperty(field, decrypt(worker.str(field)))
                        addProperty("image_url", worker.str("image_url"))
                        addProperty("employee_id", "")
                    })
                }
            })
            add("tools", JsonArray().also { list ->
                body.getAsJsonArray("tools")?.map { it.asJsonObject }?.forEach { tool ->
                    list.add(JsonObject().apply {
                        addProperty("id", nextId())
                        addProperty("name", tool.str("name"))
                        addProperty("quantity", tool.str("quantity"))
                        addProperty("status", 1)
                        addProperty("created_at", now)
                    })
                }
            })
            add("materials", JsonArray().also { list ->
                body.getAsJsonArray("materials")?.map { it.asJsonObject }?.forEach { material ->
                    list.add(JsonObject().apply {
                        addProperty("id", nextId())
                        addProperty("name", material.str("name"))
                        addProperty("quantity", material.str("quantity"))
                        addProperty("unit", material.str("unit"))
                        addProperty("status", 1)
                        addProperty("created_at", now)
                    })
                }
            })
        }
        permits += permit
        ok(workPermitDetails(permit, call.me))
    }

    // W1: all the user's permits, newest first.
    route("GET", "/api/user/work-permit") { call ->
        ok(JsonArray().also { list -> mine(call).forEach { list.add(workPermitSummary(it)) } })
    }

    // W3: the user's permits filtered by the query (description, building, unit, transaction id or
    // a worker's name), as a Spring page.
    route("GET", "/api/user/work-permit/v2") { call ->
        val query = call.query["query"].orEmpty().trim()
        val found = mine(call).filter { permit ->
            query.isEmpty() || (listOf("description", "building", "unit", "transaction_id").map { permit.str(it) } +
                permit.getAsJsonArray("workers").map { it.asJsonObject }
                    .map { "${it.str("first_name")} ${it.str("last_name")}" })
                .any { it.contains(query, ignoreCase = true) }
        }
        val page = call.query["page"]?.toIntOrNull() ?: 0
        val size = call.query["size"]?.toIntOrNull() ?: 10
        ok(page(found.map { workPermitSummary(it) }, page, size))
    }

    // W2: one of the user's permits with its workers, tools and materials.
    route("GET", "/api/user/work-permit/{id}") { call ->
        val permit = mine(call).firstOrNull { it.str("id") == call.params["id"] }
            ?: return@route error(404, "APPE0404", "Work permit not found")
        ok(workPermitDetails(permit, call.me))
    }
}
