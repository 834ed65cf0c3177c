/*
 * Backend stand-in (see Backend.kt): bills and payment receipts (B1-B5). The bills of each unit
 * come from data/bills.json; receipts are records of the collection "payment_receipts", seeded
 * from the same file and added to by B5. The app names a unit by property code and unit name; a
 * blank unit means the caller's active unit (the login stores no unit code, so the app sends none
 * until the user switches units in the profile).
 */
package standin

import com.google.gson.JsonObject
import com.google.gson.JsonParser
import java.io.File
import java.time.LocalDate
import java.time.LocalDateTime
import java.time.format.DateTimeFormatter
import java.util.Locale

private const val RECEIPTS = "payment_receipts"

/** The bills data file: `bills` (per property code and unit) and seed `receipts`. */
private fun billsData(): JsonObject =
    JsonParser.parseString(File(Backend.DATA_DIR, "bills.json").readText()).asJsonObject

/** The property code and unit a request names, the caller's active ones standing in for blanks. */
private fun Call.billedUnit(property: String, unit: String): Pair<String, String> =
    property.ifBlank { me.str("property_code") } to unit.ifBlank { me.str("unit") }

/** The bills of one unit. */
private fun billsOf(property: String, unit: String): List<JsonObject> =
    billsData().getAsJsonArray("bills").map { it.asJsonObject }
        .filter { it.str("property") == property && it.str("unit") == unit }

/** A date of the data file ("yyyy-MM-dd") in the app's pattern. */
private fun formatDate(date: String, pattern: String): String =
    LocalDate.parse(date).format(DateTimeFormatter.ofPattern(pattern, Locale.ENGLISH))

/** The receipts the server holds (seeded from data/bills.json on first use). */
fun Backend.paymentReceipts(): MutableList<JsonObject> {
    if (!records.containsKey(RECEIPTS)) {
        val receipts = collection(RECEIPTS)
        billsData().getAsJsonArray("receipts").map { it.asJsonObject }.forEach { seed ->
            val user = userByUsername(seed.str("username")) ?: return@forEach
            receipts += receipt(user, seed.str("property"), seed.str("building"), seed.str("unit"), "").apply {
                addProperty("transaction_id", seed.str("transaction_id"))
                addProperty("customer_account", seed.str("customer_account"))
                addProperty("amount", seed.get("amount").asDouble)
                addProperty("approval_status", seed.str("approval_status"))
                addProperty("created_at", seed.str("created_at"))
            }
        }
    }
    return collection(RECEIPTS)
}

/** A receipt record (the app's Receipt keys) of the user for the unit. */
private fun Backend.receipt(user: JsonObject, property: String, building: String, unit: String, imageUrl: String) =
    JsonObject().apply {
        val id = nextId()
        val catalogue = propertyCatalogue().firstOrNull { it.str("code") == property }
        addProperty("id", id)
        addProperty("amount", 0.0)
        addProperty("approval_status", "PENDING")
        addProperty("approved_by", "")
        addProperty("building", building)
        addProperty("created_at", LocalDateTime.now().withNano(0).toString())
        addProperty("created_by", user.str("username"))
        addProperty("customer_account", "")
        addProperty("image_url", imageUrl)
        add("property", JsonObject().apply {
            addProperty("id", catalogue?.get("id")?.asInt ?: 0)
            addProperty("name", catalogue?.str("name") ?: "")
            addProperty("code", property)
        })
        addProperty("remarks", "")
        addProperty("status", 1)
        addProperty("transaction_id", "RCPT-%06d".format(id))
        addProperty("transaction_type", "RECEIPT")
        addProperty("unit", unit)
        addProperty("updated_by", user.str("username"))
        add("user", JsonObject().apply { addProperty("id", user.get("id")?.asInt ?: 0) })
    }

/** The building of a unit of the user's (its property_units), else the user's active building. */
private fun buildingOf(user: JsonObject, property: String, unit: String): String =
    user.getAsJsonArray("property_units")?.map { it.asJsonObject }?.firstOrNull {
        it.getAsJsonObject("property")?.str("code") == property &&
            (it.str("unit_name") == unit || it.str("unit") == unit)
    }?.str("building") ?: user.str("building")

fun Backend.billsRoutes() {
    // B1: the amount due of a unit, as of its next due date (today when it has no bills).
    route("GET", "/api/user/billing") { call ->
        val (property, unit) = call.billedUnit(call.query["property"].orEmpty(), call.query["unit"].orEmpty())
        val bills = billsOf(property, unit)
        val asOf = bills.minOfOrNull { it.str("due_date") } ?: LocalDate.now().toString()
        ok(JsonObject().apply {
            addProperty("amount_due", bills.sumOf { it.get("amount").asDouble })
            addProperty("as_of_date", formatDate(asOf, "MMMM dd yyyy"))
        })
    }

    // B2: the bills of a unit.
    route("GET", "/api/user/billing/list") { call ->
        val (property, unit) = call.billedUnit(call.query["property"].orEmpty(), call.query["unit"].orEmpty())
        ok(billsOf(property, unit).map { bill ->
            JsonObject().apply {
                addProperty("amount", bill.get("amount").asDouble)
                addProperty("description", bill.str("description"))
                addProperty("due_date", formatDate(bill.str("due_date"), "MMM dd yyyy"))
            }
        })
    }

    // B3: the caller's receipts, newest first; a blank property or unit filters nothing.
    route("GET", "/api/user/payment-receipt") { call ->
        val property = call.query["property"].orEmpty()
        val unit = call.query["unit"].orEmpty()
        val mine = paymentReceipts().filter { receipt ->
            receipt.str("created_by") == call.me.str("username") &&
                (property.isEmpty() || receipt.getAsJsonObject("property").str("code") == property) &&
                (unit.isEmpty() || receipt.str("unit") == unit)
        }.sortedByDescending { it.str("created_at") }
        ok(page(mine, call.query["page"]?.toIntOrNull() ?: 0, call.query["size"]?.toIntOrNull() ?: 10))
    }

    // B4: one of the caller's receipts.
    route("GET", "/api/user/payment-receipt/{id}") { call ->
        val receipt = paymentReceipts().firstOrNull {
            it.str("id") == call.params["id"] && it.str("created_by") == call.me.str("username")
        } ?: return@route error(404, "APPE0404", "Payment receipt not found")
        ok(receipt)
    }

    // B5: a proof of payment (an uploaded image) for a unit, held as a pending receipt.
    route("POST", "/api/user/payment-receipt") { call ->
        val request = call.json()
        val (property, unit) = call.billedUnit(request.str("property_code"), request.str("unit"))
        if (request.str("image_url").isBlank()) {
            return@route error(500, "APPE0400", "Attach a proof of payment")
        }
        val user = userByUsername(call.me.str("username")) ?: call.me
        paymentReceipts() += receipt(user, property, buildingOf(user, property, unit), unit, request.str("image_url"))
        message("Proof of payment submitted")
    }
}
