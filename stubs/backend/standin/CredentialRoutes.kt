/*
 * Backend stand-in (see Backend.kt): forgot password (send code, verify, change), PIN change,
 * PIN validation with a failure counter that blocks the user, and unblocking by a code sent to
 * the user's e-mail. Codes are held in [Backend.codes] and logged (there is no mail here).
 */
package standin

import com.google.gson.JsonArray
import com.google.gson.JsonObject
import java.time.LocalDateTime

/** Wrong PINs in a row that block the user. */
const val PIN_ATTEMPT_LIMIT = 3

/** A value the app may send encrypted or plain (the stored user e-mail travels as A2 gave it). */
private fun Backend.plain(value: String): String = runCatching { decrypt(value) }.getOrNull() ?: value

/** The user behind an e-mail the app sent, or null. */
private fun Backend.userOfEmail(value: String): JsonObject? = userByEmail(plain(value))

/** The user as the code records name their creator (CreatedByDto). */
private fun Backend.createdBy(user: JsonObject): JsonObject = JsonObject().apply {
    addProperty("id", user.get("id").asInt)
    addProperty("username", user.str("username"))
    addProperty("email", encrypt(user.str("email")))
    addProperty("password", "")
    addProperty("firstName", encrypt(user.str("first_name")))
    addProperty("middleName", encrypt(user.str("middle_name")))
    addProperty("lastName", encrypt(user.str("last_name")))
    addProperty("mobileNumber", user.str("mobile_number"))
    add("type", JsonObject().apply {
        addProperty("id", 2); addProperty("name", "RESIDENT")
        addProperty("description", "Resident"); addProperty("status", 1)
    })
    addProperty("enabled", true)
    add("roles", JsonArray().apply {
        add(JsonObject().apply {
            addProperty("roleId", 2); addProperty("name", "ROLE_USER"); addProperty("description", "User")
        })
    })
    addProperty("lastLogin", LocalDateTime.now().toString())
    addProperty("pw", false)
    addProperty("updated_at", LocalDateTime.now().toString())
    addProperty("is_migrated", 0)
}

/** The code record (VerificationCodeDto) for the user, action and code. */
private fun Backend.codeRecord(user: JsonObject, sentEmail: String, action: String, code: String): JsonObject =
    JsonObject().apply {
        val now = LocalDateTime.now()
        addProperty("id", nextId())
        addProperty("status", 1)
        addProperty("email", sentEmail)
        addProperty("code", code)
        addProperty("expiration", now.plusMinutes(5).toString())
        addProperty("action", action)
        addProperty("updated_by", user.str("username"))
        add("created_by", createdBy(user))
        addProperty("created_at", now.toString())
        addProperty("updated_at", now.toString())
    }

/** The PIN record the PIN endpoints answer with. */
private fun Backend.pinRecord(user: JsonObject): JsonObject = JsonObject().apply {
    addProperty("created_by", user.str("username"))
    addProperty("email", encrypt(user.str("email")))
    addProperty("id", user.get("id").asInt)
    addProperty("pin", encrypt(user.str("pin")))
    addProperty("updated_by", user.str("username"))
}

/** Issues a 4-digit code (the app's PIN pad takes four) for the e-mail and action, and logs it. */
fun Backend.issuePinCode(email: String, action: String): String {
    val code = (1000 + (Math.random() * 9000).toInt()).toString()
    codes["${email.lowercase()}|$action"] = code
    println("backend stand-in: code $code for $email ($action)")
    return code
}

fun Backend.credentialRoutes() {
    // P1: a reset-password code to the user's e-mail.
    route("POST", "/api/user/password/send-code") { call ->
        val request = call.json()
        val action = request.str("action").ifEmpty { "RESET_PASSWORD" }
        val user = userOfEmail(request.str("email"))
            ?: return@route error(500, "APPE0404", "Email address is not registered")
        val code = issueCode(user.str("email"), action)
        ok(codeRecord(user, request.str("email"), action, code))
    }

    // P2: the code checked; a good one lets the e-mail change its password once.
    route("POST", "/api/user/password/verify") { call ->
        val request = call.json()
        val action = request.str("action").ifEmpty { "RESET_PASSWORD" }
        val user = userOfEmail(request.str("email"))
            ?: return@route error(500, "APPE0404", "Email address is not registered")
        if (!checkCode(user.str("email"), action, request.str("code"))) {
            return@route error(500, "APPE0410", "Invalid verification code")
        }
        codes.remove("${user.str("email").lowercase()}|$action")
        collection("password_resets").add(JsonObject().apply { addProperty("email", user.str("email")) })
        ok(codeRecord(user, request.str("email"), action, request.str("code")))
    }

    // P3: the new password of an e-mail whose code was verified, or of the signed-in user
    // (Profile → Change Password).
    route("POST", "/api/user/password/change") { call ->
        val request = call.json()
        val user = userOfEmail(request.str("email"))
            ?: return@route error(500, "APPE0404", "Email address is not registered")
        val resets = collection("password_resets")
        val reset = resets.firstOrNull { it.str("email").equals(user.str("email"), ignoreCase = true) }
        val signedIn = user.str("username").equals(call.me.str("username"), ignoreCase = true)
        if (reset == null && !signedIn) {
            return@route error(500, "APPE0411", "Verify the code sent to your email first")
        }
        val password = decrypt(request.str("new_password"))
        if (password.isBlank()) return@route error(500, "APPE0412", "Password cannot be blank")
        if (reset != null) resets.remove(reset)
        user.addProperty("password", password)
        message("Password successfully changed")
    }

    // P5: the user's new PIN.
    route("POST", "/api/user/pin/change") { call ->
        val request = call.json()
        val user = userOfEmail(request.str("email"))
            ?: return@route error(500, "APPE0404", "Email address is not registered")
        if (!user.str("username").equals(call.me.str("username"), ignoreCase = true)) {
            return@route error(401, "APPE0401", "Token does not belong to this user")
        }
        val pin = decrypt(request.str("new_pin"))
        if (!pin.matches(Regex("\\d{4}"))) return@route error(500, "APPE0413", "PIN must be 4 digits")
        user.addProperty("pin", pin)
        user.addProperty("pin_attempts", 0)
        ok(pinRecord(user))
    }

    // P4: the PIN against the token user's; wrong ones are counted and the limit blocks the user.
    route("POST", "/api/user/pin/validate") { call ->
        val user = userByUsername(call.me.str("username"))
            ?: return@route error(404, "APPE0404", "User not found")
        if (user.get("is_blocked")?.asBoolean == true) {
            return@route error(500, "APPE0423", "Too many attempts. Your PIN is blocked.")
        }
        if (decrypt(call.json().str("pin")) == user.str("pin")) {
            user.addProperty("pin_attempts", 0)
            return@route ok(pinRecord(user))
        }
        val attempts = (user.get("pin_attempts")?.asInt ?: 0) + 1
        user.addProperty("pin_attempts", attempts)
        if (attempts >= PIN_ATTEMPT_LIMIT) {
            user.addProperty("is_blocked", true)
            return@route error(500, "APPE0423", "Too many attempts. Your PIN is blocked.")
        }
        error(500, "APPE0422", "Incorrect PIN. ${PIN_ATTEMPT_LIMIT - attempts} attempt(s) left.")
    }

    // P6: a code (again) for the action, to the user's e-mail.
    route("POST", "/api/user/resend") { call ->
        val request = call.json()
        val user = userOfEmail(request.str("email"))
            ?: return@route error(500, "APPE0404", "Email address is not registered")
        issuePinCode(user.str("email"), request.str("action"))
        message("A code was sent to your email")
    }

    // P7: the unblock code checked; a good one clears the blocked flag and the PIN failures.
    route("POST", "/api/user/pin/unblock") { call ->
        val request = call.json()
        val action = request.str("action").ifEmpty { "UNBLOCK_PIN" }
        val user = userOfEmail(request.str("email"))
            ?: return@route error(500, "APPE0404", "Email address is not registered")
        if (!checkCode(user.str("email"), action, request.str("code"))) {
            return@route error(500, "APPE0410", "Invalid code. Please try again.")
        }
        codes.remove("${user.str("email").lowercase()}|$action")
        user.addProperty("is_blocked", false)
        user.addProperty("pin_attempts", 0)
        val record = codeRecord(user, request.str("email"), action, request.str("code"))
        record.addProperty("created_by", user.str("username"))
        ok(record)
    }
}
