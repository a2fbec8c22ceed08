/*
 * Writes a byte array to the public Downloads folder. On Android Q and later it goes through
 * MediaStore, and earlier versions write a file directly. The returned string is a content URI on
 * Q and later and an absolute file path below, so callers must accept both forms.
 */
package com.lanmefen.pistons.utils

import android.content.ContentValues
import android.content.Context
import android.os.Build
import android.os.Environment
import android.provider.MediaStore
import com.lanmefen.pistons.extensions.getExtensionFromMimeType
import java.io.File
import java.io.FileOutputStream
import java.io.IOException

object FileUtils {
    @Throws(IOException::class)
    fun saveFileToDownloadDir(context: Context, fileBytes: ByteArray, fileName: String, mimeType: String): String =
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q)
            saveFileUsingMediaStore(context, fileBytes, fileName, mimeType)
        else
            saveFileToExternalStorage(fileBytes, fileName, mimeType)

    /**
     * The extension comes from the MIME type. The append flag of false truncates any existing file
     * with the same name, and use() closes the stream even when the write throws.
     */
    @Throws(IOException::class)
    private fun saveFileToExternalStorage(fileBytes: ByteArray, fileName: String, mimeType: String): String =
        File(
            Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS),
            "$fileName.${mimeType.getExtensionFromMimeType()}"
        )
            .also { file ->
                FileOutputStream(file, false).use { outputStream ->
                    outputStream.write(fileBytes)
                }
            }
            .absolutePath

    @Throws(IOException::class)
    private fun saveFileUsingMediaStore(context: Context, fileBytes: ByteArray, fileName: String, mimeType: String) : String {
        // MediaStore receives the bare name with no extension, and RELATIVE_PATH places the entry
        // under Downloads.
        val cv = ContentValues().apply {
            put(MediaStore.MediaColumns.DISPLAY_NAME, fileName)
            put(MediaStore.MediaColumns.MIME_TYPE, mimeType)
            put(MediaStore.MediaColumns.RELATIVE_PATH, Environment.DIRECTORY_DOWNLOADS)

        }
        val contentResolver = context.contentResolver
        // insert returns null on failure, which ends in the IOException below. If openOutputStream
        // returns null, the write is skipped and the URI is still returned.
        val uri = contentResolver.insert(MediaStore.Downloads.EXTERNAL_CONTENT_URI, cv)

        uri?.also {
            contentResolver.openOutputStream(uri)?.use { outputStream ->
                outputStream.write(fileBytes)
            }
        }

        return uri?.toString() ?: throw IOException("Failed to create download entry for $fileName")
    }
}
