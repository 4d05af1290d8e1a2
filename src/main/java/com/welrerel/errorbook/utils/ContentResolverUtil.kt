package com.welrerel.errorbook.utils

import android.content.ContentResolver
import android.content.Context
import android.net.Uri
import android.provider.MediaStore
import java.io.File
import java.io.FileOutputStream

object ContentResolverUtil {

    /**
     * Turns a picked image Uri into a readable file path. A "file" Uri (or one without a scheme)
     * gives its path. A "content" Uri gives the MediaStore DATA column when that names an existing
     * file; otherwise the stream is copied to a new file "pick_<millis>.jpg" in cacheDir and that
     * path is returned. Null when nothing can be read.
     */
    fun getImageFilePath(context: Context, uri: Uri): String? {
        return when (uri.scheme) {
            // A Uri with no scheme is treated as a plain path.
            null, ContentResolver.SCHEME_FILE -> uri.path
            ContentResolver.SCHEME_CONTENT -> {
                val path = queryDataColumn(context, uri)
                // An empty or stale DATA path falls back to copying the stream.
                if (path != null && path.isNotEmpty() && File(path).exists()) path
                else copyToCache(context, uri)
            }
            else -> null
        }
    }

    private fun queryDataColumn(context: Context, uri: Uri): String? {
        try {
            // Providers that do not know the DATA column may throw or return no row; both give
            // null here.
            context.contentResolver.query(
                uri, arrayOf(MediaStore.Images.Media.DATA), null, null, null
            )?.use { cursor ->
                val index = cursor.getColumnIndex(MediaStore.Images.Media.DATA)
                // The index is -1 when the column is missing, and moveToFirst is false for an
                // empty cursor.
                if (index >= 0 && cursor.moveToFirst()) {
                    // Returning from inside use still closes the cursor.
                    return cursor.getString(index)
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return null
    }

    private fun copyToCache(context: Context, uri: Uri): String? {
        return try {
            // A null stream means there is nothing to copy, so the result is null.
            val input = context.contentResolver.openInputStream(uri) ?: return null
            // Each call makes a new file named by the clock and always ending in .jpg, whatever
            // the actual type. Two calls in the same millisecond share a name.
            val file = File(context.cacheDir, "pick_" + System.currentTimeMillis() + ".jpg")
            input.use { inStream ->
                FileOutputStream(file).use { outStream -> inStream.copyTo(outStream) }
            }
            file.absolutePath
        } catch (e: Exception) {
            // Any failure gives null. A partly written file stays in cacheDir.
            e.printStackTrace()
            null
        }
    }
}
