/*
 * Backend stand-in (see Backend.kt): the units a user has acquired (R4), which the gate pass, work
 * permit, bills and e-ID features read. The property catalogue (properties, buildings, units) is
 * data/property.json; a user's acquired units are the ones its `property_units` name.
 */
package standin

import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import java.io.File

/** The catalogue: properties, each with its buildings (`building`) and their units. */
fun Backend.propertyCatalogue(): List<JsonObject> =
    JsonParser.parseString(File(Backend.DATA_DIR, "property.json").readText()).asJsonObject
        .getAsJsonArray("properties").map { it.asJsonObject }

/** Where the stand-in serves the properties' placeholder logo (UploadRoutes.kt). */
const val PROPERTY_LOGO = "/files/property-logo.png"

/**
 * A property's logo or logo header as the app loads it: the data give it as a path on this server
 * (whose port is only known once it runs); a full URL passes unchanged.
 */
fun Backend.mediaUrl(path: String): String = if (path.startsWith("/")) "$url$path" else path

/** A property as a user's unit names it (`property` of a property unit or a gate pass). */
fun Backend.propertyDto(property: JsonObject) = JsonObject().apply {
    addProperty("id", property.get("id").asInt)
    addProperty("name", property.str("name"))
    addProperty("code", property.str("code"))
    addProperty("status", 1)
    addProperty("featured", "")
    addProperty("logo", mediaUrl(property.str("logo")))
    addProperty("logo_header", mediaUrl(property.str("logo_header")))
}

/**
 * The user's acquired properties in the shape R4 answers: each property the user has a unit in,
 * with only the buildings and units of its `property_units` (matched by property code, building
 * name and unit name).
 */
fun Backend.acquiredProperties(user: JsonObject): JsonArray {
    val owned = user.getAsJsonArray("property_units")?.map { it.asJsonObject } ?: emptyList()
    val result = JsonArray()
    for (property in propertyCatalogue()) {
        val mine = owned.filter { it.getAsJsonObject("property")?.str("code") == property.str("code") }
        if (mine.isEmpty()) continue
        val buildings = JsonArray()
        for (building in property.getAsJsonArray("building").map { it.asJsonObject }) {
            val unitNames = mine.filter { it.str("building") == building.str("name") }
                .map { it.str("unit_name").ifEmpty { it.str("unit") } }
            val units = JsonArray()
            building.getAsJsonArray("units").map { it.asJsonObject }
                .filter { it.str("name_alias") in unitNames }
                .forEach { units.add(it.deepCopy()) }
            if (units.isEmpty) continue
            buildings.add(JsonObject().apply {
                addProperty("id", building.get("id").asInt)
                addProperty("code", building.str("code"))
                addProperty("name", building.str("name"))
                add("units", units)
            })
        }
        result.add(JsonObject().apply {
            addProperty("id", property.get("id").asInt)
            addProperty("name", property.str("name"))
            addProperty("code", property.str("code"))
            add("building", buildings)
        })
    }
    return result
}

fun Backend.propertyRoutes() {
    // R4: the signed-in user's acquired properties with their buildings and units.
    route("GET", "/api/user/acquired-property") { call ->
        ok(acquiredProperties(call.me))
    }
}
