/*
 * Backend stand-in (see Backend.kt): file upload (U9). It keeps each uploaded file (collection
 * "files": id, owner, name, content type, Base64 data) and answers a URL it then serves. It also
 * serves the properties' placeholder logo, data/property-logo.png.
 */
package standin

import com.google.gson.JsonObject
import java.io.File
import java.nio.charset.StandardCharsets
import java.util.Base64

/** One part of a multipart body: its field name, file name, content type and bytes. */
class FilePart(val name: String, val fileName: String, val contentType: String, val data: ByteArray)

/** The parts of a multipart/form-data body (boundary from the Content-Type header). */
fun Call.multipartParts(): List<FilePart> {
    val boundary = contentType?.substringAfter("boundary=", "")?.trim('"')?.takeIf { it.isNotEmpty() }
        ?: return emptyList()
    // ISO-8859-1 maps each byte to one char and back, so the bytes survive the text search.
    val text = String(bytes, StandardCharsets.ISO_8859_1)
    return text.split("--$boundary").drop(1).filter { !it.startsWith("--") }.mapNotNull { chunk ->
        val headerEnd = chunk.indexOf("\r\n\r\n").takeIf { it >= 0 } ?: return@mapNotNull null
        val headers = chunk.substring(0, headerEnd).lines()
        val disposition = headers.firstOrNull { it.startsWith("Content-Disposition", ignoreCase = true) } ?: ""
        val type = headers.firstOrNull { it.startsWith("Content-Type", ignoreCase = true) }
            ?.substringAfter(':')?.trim() ?: "application/octet-stream"
        val content = chunk.substring(headerEnd + 4).removeSuffix("\r\n")
        FilePart(
            name = Regex("\\bname=\"([^\"]*)\"").find(disposition)?.groupValues?.get(1) ?: "",
            fileName = Regex("filename=\"([^\"]*)\"").find(disposition)?.groupValues?.get(1) ?: "",
            contentType = type,
            data = content.toByteArray(StandardCharsets.ISO_8859_1)
        )
    }
}

fun Backend.uploadRoutes() {
    // U9: one multipart part, whatever its field name; the answer is the URL that serves it.
    route("POST", "/api/user/file/upload") { call ->
        val part = call.multipartParts().firstOrNull { it.data.isNotEmpty() }
            ?: return@route error(400, "APPE0400", "No file in the request")
        val id = nextId()
        collection("files") += JsonObject().apply {
            addProperty("id", id)
            addProperty("owner", call.me.str("username"))
            addProperty("name", part.fileName)
            addProperty("content_type", part.contentType)
            addProperty("data", Base64.getEncoder().encodeToString(part.data))
        }
        ok(JsonObject().apply { addProperty("url", "$url/files/$id") })
    }

    // The properties' logo and logo header (see mediaUrl), a plain placeholder image.
    route("GET", PROPERTY_LOGO, auth = false) {
        Reply(200, "", File(Backend.DATA_DIR, "property-logo.png").readBytes(), "image/png")
    }

    // The stored file, as uploaded (image loaders fetch it without the app's token).
    route("GET", "/files/{id}", auth = false) { call ->
        val file = collection("files").firstOrNull { it.str("id") == call.params["id"] }
            ?: return@route error(404, "APPE0404", "No such file")
        Reply(200, "", Base64.getDecoder().decode(file.str("data")), file.str("content_type"))
    }
}
