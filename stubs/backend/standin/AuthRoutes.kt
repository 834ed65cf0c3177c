/*
 * Backend stand-in (see Backend.kt): the OAuth password grant, login and the app-version check.
 */
package standin

import com.google.gson.JsonArray
import com.google.gson.JsonObject

/** The user as the login endpoint answers it: names, e-mail and address fields encrypted. */
fun Backend.userDto(user: JsonObject): JsonObject = JsonObject().apply {
    addProperty("id", user.get("id").asInt)
    addProperty("profile_photo", user.str("profile_photo"))
    for (field in listOf("first_name", "last_name", "middle_name", "email", "property", "building", "unit")) {
        addProperty(field, encrypt(user.str(field)))
    }
    addProperty("property_code", user.str("property_code"))
    addProperty("resident_type", user.str("resident_type"))
    addProperty("user_type", user.str("user_type"))
    addProperty("mobile_number", user.str("mobile_number"))
    addProperty("enabled", true)
    addProperty("is_blocked", user.get("is_blocked")?.asBoolean ?: false)
    addProperty("is_pin_set", user.str("pin").isNotEmpty())
    addProperty("has_deactivation_request", user.get("has_deactivation_request")?.asBoolean ?: false)
    addProperty("is_merge_notification_on", user.get("is_merge_notification_on")?.asBoolean ?: false)
    addProperty("merging_status", user.get("merging_status")?.asInt ?: 0)
    addProperty("device_token", user.str("device_token"))
    addProperty("os", user.str("os"))
    addProperty("version", user.str("version"))
    add("property_units", propertyUnitsDto(user))
}

/**
 * The user's property units as the app reads them: `unit` travels encrypted (the login stores it
 * as the user's unit, which the app decrypts wherever it reads it); `unit_name` and `building` stay
 * plain (the app matches them against the decrypted user unit and building).
 */
fun Backend.propertyUnitsDto(user: JsonObject): JsonArray = JsonArray().apply {
    user.getAsJsonArray("property_units")?.forEach { unit ->
        add(unit.asJsonObject.deepCopy().apply {
            addProperty("unit", encrypt(str("unit")))
            getAsJsonObject("property")?.let { p -> for (f in listOf("logo", "logo_header")) p.addProperty(f, mediaUrl(p.str(f))) }
        })
    }
}

/** True when the dotted version is older than the minimum the server settings name. */
private fun Backend.isOutdated(version: String): Boolean {
    val minimum = seed.getAsJsonObject("settings").str("minimum_app_version")
    val have = version.split('.').map { it.toIntOrNull() ?: 0 }
    val need = minimum.split('.').map { it.toIntOrNull() ?: 0 }
    for (i in 0 until maxOf(have.size, need.size)) {
        val a = have.getOrElse(i) { 0 }
        val b = need.getOrElse(i) { 0 }
        if (a != b) return a < b
    }
    return false
}

const val UPDATE_REQUIRED = "Update Required. Download the latest version of app to continue."

fun Backend.authRoutes() {
    // A1: password grant. Clients and the API account are registered in the settings as the app
    // sends them; a resident's username and password arrive encrypted.
    route("POST", "/oauth/token", auth = false) { call ->
        val form = call.form()
        val settings = seed.getAsJsonObject("settings")
        val client = settings.getAsJsonArray("clients").map { it.asJsonObject }.firstOrNull {
            it.str("client_id") == form["client_id"] && it.str("client_secret") == form["client_secret"]
        }
        val badCredentials = Reply(400, gson.toJson(JsonObject().apply {
            addProperty("error", "invalid_grant")
            addProperty("error_description", "Bad credentials")
        }))
        if (client == null || form["grant_type"] != "password") return@route badCredentials
        val apiAccount = settings.getAsJsonArray("api_accounts").map { it.asJsonObject }.firstOrNull {
            it.str("username") == form["username"] && it.str("password") == form["password"]
        }
        val subject = if (apiAccount != null) {
            apiAccount.str("username")
        } else {
            val username = runCatching { decrypt(form["username"]) }.getOrNull() ?: return@route badCredentials
            val password = runCatching { decrypt(form["password"]) }.getOrNull() ?: return@route badCredentials
            val user = userByUsername(username) ?: return@route badCredentials
            if (user.str("password") != password) return@route badCredentials
            user.str("username")
        }
        ok(JsonObject().apply {
            addProperty("access_token", tokens.issue(subject))
            addProperty("token_type", "bearer")
            addProperty("refresh_token", tokens.issue(subject))
            addProperty("expires_in", 3599)
            addProperty("scope", "read write")
            addProperty("jti", java.util.UUID.randomUUID().toString())
        })
    }

    // A2: the token's user, with the device it logged in from.
    route("POST", "/api/user/login") { call ->
        val request = call.json()
        if (isOutdated(request.str("version"))) return@route error(500, "APPE0426", UPDATE_REQUIRED)
        val user = userByUsername(decrypt(request.str("username")))
            ?: return@route error(404, "APPE0404", "User not found")
        if (!user.str("username").equals(call.me.str("username"), ignoreCase = true)) {
            return@route error(401, "APPE0401", "Token does not belong to this user")
        }
        user.addProperty("device_token", request.str("device_token"))
        user.addProperty("os", request.str("os"))
        user.addProperty("version", request.str("version"))
        ok(userDto(user))
    }

    // A3: the app's version against the minimum in the settings.
    route("POST", "/api/user/check-version") { call ->
        if (isOutdated(call.json().str("version"))) error(500, "APPE0426", UPDATE_REQUIRED)
        else message("App version is up to date")
    }
}
