/*
 * Turns a content Uri into a real file by copying its bytes into the app's external cache
 * directory. getFilePathFromUri drives the work: getFileName builds a name from the provider's
 * display name or falls back to "temp_file", adding an extension from the MIME type when needed,
 * and toLocalFileName cuts that name down to its last path segment so the copy lands directly in
 * the cache directory. Each helper queries the ContentResolver again for the same uri.
 */
package com.elneren.antitheftapp.utils.file_util

import android.content.Context
import android.database.Cursor
import android.net.Uri
import android.os.FileUtils
import android.provider.OpenableColumns
import android.util.Log
import android.webkit.MimeTypeMap
import java.io.File
import java.io.FileOutputStream

/**
 * Holds the source uri and the context whose ContentResolver and cache directory are used.
 */
class FileUtil (val uri: Uri, val context: Context) {



    // Copies the content behind the uri into the external cache and returns a file uri to the copy.
    fun getFilePathFromUri(): Uri {
        val fileName = toLocalFileName(getFileName())
        val tempFile = File(context.externalCacheDir, fileName)
        // If the file already exists, createNewFile does nothing and the stream below truncates
        // and overwrites it.
        tempFile.createNewFile()
        val oStream = FileOutputStream(tempFile)
        oStream.use {
            val inputStream = context.contentResolver.openInputStream(uri)
            inputStream.use {
                // Throws NullPointerException if the resolver returns no stream for the uri.
                FileUtils.copy(inputStream!!, oStream)
                oStream.flush()
            }
        }

        Log.e("returned uri",Uri.fromFile(tempFile).toString() )

        return Uri.fromFile(tempFile)


    }




    fun getFileName(): String {
        // For example, display name "photo" with type image/jpeg gives "photo.jpg", and no display
        // name gives "temp_file.jpg".
        var fileName: String? = getFileNameFromCursor()
        if (fileName == null) {
            val fileExtension = getFileExtension()
            fileName = "temp_file" + if (fileExtension != null) ".$fileExtension" else ""
        } else if (!fileName.contains(".")) {
            val fileExtension = getFileExtension()
            fileName = if (fileExtension != null) "$fileName.$fileExtension" else fileName
        }
        return fileName
    }
    private fun toLocalFileName(name: String): String {
        // Backslashes become slashes first, so "..\\x.png" and "a/../x.png" both reduce to
        // "x.png".
        val lastSegment = File(name.replace('\\', '/')).name
        // Blank, "." or ".." would name the cache directory or its parent rather than a file, so
        // these fall back to a temp name.
        return if (lastSegment.isBlank() || lastSegment == "." || lastSegment == "..") {
            val fileExtension = getFileExtension()
            "temp_file" + if (fileExtension != null) ".$fileExtension" else ""
        } else {
            lastSegment
        }
    }
    fun getFileExtension(): String? {
        // A null MIME type yields no extension.
        val fileType: String? = context.contentResolver.getType(uri)
        return MimeTypeMap.getSingleton().getExtensionFromMimeType(fileType)
    }
    fun getFileNameFromCursor(): String? {
        val fileCursor: Cursor? = context.contentResolver
            .query(uri, arrayOf<String>(OpenableColumns.DISPLAY_NAME), null, null, null)
        var fileName: String? = null
        // An empty cursor or a failed query leaves the name null.
        if (fileCursor != null && fileCursor.moveToFirst()) {
            val cIndex: Int = fileCursor.getColumnIndex(OpenableColumns.DISPLAY_NAME)
            // getColumnIndex returns -1 when the provider has no display name column.
            if (cIndex != -1) {
                fileName = fileCursor.getString(cIndex)
            }
        }
        fileCursor?.close()
        return fileName
    }


}
