/*
 * Backend stand-in (see Backend.kt): the account settings reached from Profile. Change username,
 * change e-mail (code to the new address, verify, change), merge another account into the signed-in
 * one (code to the other account's e-mail, verify, confirm) and the deactivation request. Codes are
 * held in [Backend.codes] and logged (there is no mail here). Password change is P3 in
 * CredentialRoutes.kt.
 */
package standin

import com.google.gson.JsonArray
import com.google.gson.JsonObject

/** The signed-in user (the token's subject). */
private fun Backend.signedIn(call: Call): JsonObject? = userByUsername(call.me.str("username"))

/** 6-16 letters, digits, dots or underscores, as the app's username rule has it. */
private val USERNAME_RULE = Regex("[A-Za-z0-9._]{6,16}")

fun Backend.accountRoutes() {
    // P8: a new username for the signed-in user; it must be free.
    route("PUT", "/api/user/username/change") { call ->
        val user = signedIn(call) ?: return@route error(401, "APPE0401", "User not found")
        val username = decrypt(call.json().str("username")).lowercase()
        if (!username.matches(USERNAME_RULE)) return@route error(500, "APPE0430", "Invalid username")
        val owner = userByUsername(username)
        if (owner != null && owner !== user) return@route error(500, "APPE0431", "Username is already taken")
        user.addProperty("username", username)
        message("Username successfully changed")
    }

    // P9: a code to the new e-mail, which no account may hold yet.
    route("POST", "/api/user/email/send-code") { call ->
        signedIn(call) ?: return@route error(401, "APPE0401", "User not found")
        val request = call.json()
        val email = decrypt(request.str("email"))
        if (userByEmail(email) != null) return@route error(500, "APPE0432", "Email address is already in use")
        issueCode(email, request.str("action").ifEmpty { "CHANGE_EMAIL" })
        message("A code was sent to your email")
    }

    // P10: the code of the new e-mail checked; a good one lets the user take that e-mail.
    route("POST", "/api/user/email/verify") { call ->
        val user = signedIn(call) ?: return@route error(401, "APPE0401", "User not found")
        val request = call.json()
        val email = decrypt(request.str("email"))
        val action = request.str("action").ifEmpty { "CHANGE_EMAIL" }
        if (!checkCode(email, action, request.str("code"))) {
            return@route error(500, "APPE0410", "Invalid verification code")
        }
        codes.remove("${email.lowercase()}|$action")
        user.addProperty("verified_email", email.lowercase())
        message("Email address verified")
    }

    // P11: the verified e-mail becomes the user's.
    route("PUT", "/api/user/email/change") { call ->
        val user = signedIn(call) ?: return@route error(401, "APPE0401", "User not found")
        val email = decrypt(call.json().str("email")).lowercase()
        if (user.str("verified_email") != email) {
            return@route error(500, "APPE0411", "Verify the code sent to your email first")
        }
        user.remove("verified_email")
        user.addProperty("email", email)
        message("Email address successfully changed")
    }

    /** The other account of a merge request (its e-mail as the app sent it), or an error reply. */
    fun otherAccount(call: Call, user: JsonObject): Pair<JsonObject?, Reply?> {
        val other = userByEmail(decrypt(call.json().str("email")))
        return when {
            other == null -> null to error(500, "APPE0404", "Email address is not registered")
            other === user -> null to error(500, "APPE0433", "You cannot merge your own account")
            else -> other to null
        }
    }

    // M1 / M4: a merge code to the other account's e-mail.
    for (path in listOf("/api/user/merge-account/send-code", "/api/user/merge-account/resend-code")) {
        route("POST", path) { call ->
            val user = signedIn(call) ?: return@route error(401, "APPE0401", "User not found")
            val (other, failure) = otherAccount(call, user)
            if (other == null) return@route failure!!
            issueCode(other.str("email"), call.json().str("action").ifEmpty { "MERGE_ACCOUNT" })
            message("A code was sent to the email of the account")
        }
    }

    // M2: the merge code checked; the other account's details for review.
    route("POST", "/api/user/merge-account/verify") { call ->
        val user = signedIn(call) ?: return@route error(401, "APPE0401", "User not found")
        val (other, failure) = otherAccount(call, user)
        if (other == null) return@route failure!!
        val action = call.json().str("action").ifEmpty { "MERGE_ACCOUNT" }
        if (!checkCode(other.str("email"), action, call.json().str("code"))) {
            return@route error(500, "APPE0410", "Invalid verification code")
        }
        codes.remove("${other.str("email").lowercase()}|$action")
        user.addProperty("merge_email", other.str("email").lowercase())
        val units = other.getAsJsonArray("property_units") ?: JsonArray()
        ok(JsonObject().apply {
            addProperty("email", encrypt(other.str("email")))
            addProperty("id", other.get("id").asInt)
            add("property", JsonArray().apply {
                units.map { it.asJsonObject.getAsJsonObject("property").str("name") }.distinct().forEach { add(it) }
            })
            add("unit", JsonArray().apply {
                units.forEach { add("${it.asJsonObject.str("building")} ${it.asJsonObject.str("unit_name")}") }
            })
            addProperty("username", encrypt(other.str("username")))
        })
    }

    // M3: the verified account merged at once: its units move to the user, it is removed, and the
    // user's next login tells of the merge.
    route("POST", "/api/user/merge-account/confirm") { call ->
        val user = signedIn(call) ?: return@route error(401, "APPE0401", "User not found")
        val (other, failure) = otherAccount(call, user)
        if (other == null) return@route failure!!
        if (user.str("merge_email") != other.str("email").lowercase() || call.json().get("is_agree")?.asBoolean != true) {
            return@route error(500, "APPE0434", "Verify the account to merge first")
        }
        val units = user.getAsJsonArray("property_units") ?: JsonArray().also { user.add("property_units", it) }
        other.getAsJsonArray("property_units")?.forEach { units.add(it) }
        users.remove(other)
        user.remove("merge_email")
        user.addProperty("merging_status", 2)
        user.addProperty("is_merge_notification_on", true)
        message("Account merge requested")
    }

    // P12: the deactivation request made or cancelled.
    route("POST", "/api/user/deactivate") { call ->
        val user = signedIn(call) ?: return@route error(401, "APPE0401", "User not found")
        when (call.query["request"]) {
            "DEACTIVATE" -> user.addProperty("has_deactivation_request", true)
            "CANCEL" -> user.addProperty("has_deactivation_request", false)
            else -> return@route error(400, "APPE0400", "Unknown request")
        }
        ok(JsonObject().apply { addProperty("message", "Request saved") })
    }
}
