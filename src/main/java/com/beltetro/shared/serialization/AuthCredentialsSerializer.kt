/*
 * Turns AuthCredentials into UTF-8 JSON bytes and back for an androidx DataStore, and substitutes
 * a newly built default whenever stored content cannot be decoded as AuthCredentials.
 */
package com.beltetro.shared.serialization

import androidx.datastore.core.Serializer
import com.beltetro.shared.models.AuthCredentials
import java.io.InputStream
import java.io.OutputStream
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.serialization.SerializationException
import kotlinx.serialization.json.Json

object AuthCredentialsSerializer : Serializer<AuthCredentials> {
    /**
     * A getter, so each access builds a fresh AuthCredentials().
     */
    override val defaultValue: AuthCredentials
        get() = AuthCredentials()

    override suspend fun readFrom(input: InputStream): AuthCredentials {
        return try {
            val bytes = input.readBytes()
            val jsonString = bytes.toString(Charsets.UTF_8)
            Json.decodeFromString(AuthCredentials.serializer(), jsonString)
        } catch (exception: SerializationException) {
            defaultValue
        }
    }

    override suspend fun writeTo(t: AuthCredentials, output: OutputStream) {
        // Encoding and writing run on Dispatchers.IO.
        withContext(Dispatchers.IO) {
            val jsonString = Json.encodeToString(AuthCredentials.serializer(), t)
            output.write(jsonString.toByteArray(Charsets.UTF_8))
        }
    }
}
