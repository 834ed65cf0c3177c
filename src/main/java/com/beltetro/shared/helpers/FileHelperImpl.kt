/*
 * Works with app files and content URIs through the injected Application context. Bitmaps and
 * empty placeholder files are written as temp files inside a directory the caller gives, then
 * exposed through FileProvider under the caller's authority. That authority must match a provider
 * the app declares, or getUriForFile throws. Those two methods return null instead of throwing.
 * Display name, size and MIME type are read back from a content URI through the ContentResolver,
 * and toBitmap decodes a URI into a Bitmap.
 */
package com.beltetro.shared.helpers

import android.annotation.SuppressLint
import android.app.Application
import android.graphics.Bitmap
import android.graphics.ImageDecoder
import android.net.Uri
import android.provider.OpenableColumns
import androidx.core.content.FileProvider
import com.beltetro.shared.interfaces.FileHelper
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import javax.inject.Inject

class FileHelperImpl @Inject constructor(
    private val application: Application
): FileHelper {

    override fun getBitmapUri(
        bitmap: Bitmap,
        file: File?,
        prefix: String,
        extension: String,
        authority: String
    ): Uri? {
        if (file == null)
            return null

        return try {
            file.mkdirs()
            // createTempFile adds its own random digits after this prefix and uses extension as
            // the suffix exactly as given, so the extension needs its leading dot. The appended
            // millis also keeps the prefix above the three-character minimum that createTempFile
            // requires.
            val fileName = prefix + System.currentTimeMillis()
            val tempFile = File.createTempFile(fileName, extension, file)
            val out = FileOutputStream(tempFile)
            // Output is always JPEG at quality 100, the top of the 0 to 100 range, whatever
            // extension is passed in.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out)
            out.close()
            FileProvider.getUriForFile(application, authority, tempFile)
        } catch (e: IOException) {
            e.printStackTrace()
            null
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }
    /**
     * Lint is told to ignore Range because getColumnIndex can return -1. A null uri, or a null
     * cursor from query, yields null, and use closes the cursor.
     */
    @SuppressLint("Range")
    override fun getFileNameFromUri(uri: Uri?): String? =
        uri?.let { application.contentResolver.query(
            it,
            null,
            null,
            null,
            null
        ) }?.use {
            val nameIndex = it.getColumnIndex(OpenableColumns.DISPLAY_NAME)
            it.moveToFirst()
            it.getString(nameIndex)
        }

    @SuppressLint("Range")
    override fun getFileSizeFromUri(uri: Uri?): Long? =
        uri?.let { application.contentResolver.query(
            it, null, null, null, null
        ) }?.use {
            // The column is OpenableColumns.SIZE, read as a byte count from the first row.
            val nameIndex = it.getColumnIndex(OpenableColumns.SIZE)
            it.moveToFirst()
            it.getLong(nameIndex)
        }

    override fun getFileTypeFromUri(uri: Uri?): String? =
        uri?.let { application.contentResolver.getType(it) }

    override fun getTempUri(
        file: File?,
        prefix: String,
        extension: String,
        authority: String
    ): Uri? {
        if (file == null)
            return null

        return try {
            // Follows the same path as getBitmapUri but leaves the file empty and returns a URI
            // that can be handed out for writing.
            file.mkdirs()
            val fileName = prefix + System.currentTimeMillis()
            val tempFile = File.createTempFile(fileName, extension, file)
            FileProvider.getUriForFile(application, authority, tempFile)
        } catch (e: IOException) {
            e.printStackTrace()
            null
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }

    /**
     * ImageDecoder needs API 28 or later, and a decoding failure reaches the caller as
     * IOException.
     */
    @Throws(IOException::class)
    override fun toBitmap(uri: Uri): Bitmap =
        ImageDecoder.decodeBitmap(ImageDecoder.createSource(application.contentResolver, uri))
}
