/*
 * Backend stand-in (see Backend.kt): HS256 JSON Web Tokens with an `exp`, as the app's session check
 * reads them, signed with a key made when the server starts.
 */
package standin

import com.google.gson.JsonObject
import com.google.gson.JsonParser
import java.security.MessageDigest
import java.security.SecureRandom
import java.util.Base64
import java.util.UUID
import javax.crypto.Mac
import javax.crypto.spec.SecretKeySpec

class Tokens(private val lifetimeSeconds: Long = 3600) {

    private val key = ByteArray(32).also { SecureRandom().nextBytes(it) }
    private val encoder = Base64.getUrlEncoder().withoutPadding()

    fun issue(subject: String, now: Long = System.currentTimeMillis() / 1000): String {
        val header = encoder.encodeToString("""{"alg":"HS256","typ":"JWT"}""".toByteArray())
        val claims = JsonObject().apply {
            addProperty("sub", subject)
            addProperty("iat", now)
            addProperty("exp", now + lifetimeSeconds)
            addProperty("jti", UUID.randomUUID().toString())
        }
        val payload = encoder.encodeToString(claims.toString().toByteArray())
        return "$header.$payload.${sign("$header.$payload")}"
    }

    /** The token's subject, or null when it is malformed, forged or expired. */
    fun verify(token: String): String? {
        val parts = token.split('.')
        if (parts.size != 3) return null
        val expected = sign("${parts[0]}.${parts[1]}")
        if (!MessageDigest.isEqual(expected.toByteArray(), parts[2].toByteArray())) return null
        val claims = JsonParser.parseString(String(Base64.getUrlDecoder().decode(parts[1]))).asJsonObject
        if (claims.get("exp").asLong <= System.currentTimeMillis() / 1000) return null
        return claims.get("sub").asString
    }

    private fun sign(data: String): String {
        val mac = Mac.getInstance("HmacSHA256")
        mac.init(SecretKeySpec(key, "HmacSHA256"))
        return encoder.encodeToString(mac.doFinal(data.toByteArray()))
    }
}
