/*
 * Maps User to UTF-8 JSON bytes and back for an androidx DataStore; JSON that fails to decode
 * yields a new User() instead of an error.
 */
package com.beltetro.shared.serialization

import androidx.datastore.core.Serializer
import com.beltetro.shared.models.User
import java.io.InputStream
import java.io.OutputStream
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.serialization.SerializationException
import kotlinx.serialization.json.Json

object UserSerializer : Serializer<User> {
    /**
     * Computed on each access rather than stored once.
     */
    override val defaultValue: User
        get() = User()

    override suspend fun readFrom(input: InputStream): User {
        // Reads the entire stream into memory before decoding.
        return try {
            val bytes = input.readBytes()
            val jsonString = bytes.toString(Charsets.UTF_8)
            Json.decodeFromString(User.serializer(), jsonString)
        } catch (exception: SerializationException) {
            defaultValue
        }
    }

    /**
     * The write is wrapped in withContext(Dispatchers.IO), unlike readFrom.
     */
    override suspend fun writeTo(t: User, output: OutputStream) {
        withContext(Dispatchers.IO) {
            val jsonString = Json.encodeToString(User.serializer(), t)
            output.write(jsonString.toByteArray(Charsets.UTF_8))
        }
    }
}
