/*
 * Backend stand-in (see Backend.kt): the profile's endpoints. For now the unit list (P1), which the
 * profile screen's unit pager reads.
 */
package standin

import com.google.gson.JsonArray

fun Backend.profileRoutes() {
    // P1: the signed-in user's units, as its property_units hold them (PropertyUnitDto).
    route("GET", "/api/user/unit/list") { call ->
        ok(call.me.getAsJsonArray("property_units") ?: JsonArray())
    }
}
