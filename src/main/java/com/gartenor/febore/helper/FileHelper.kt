/*
 * Resolves content, document and file URIs to filesystem path strings. getPathFromUri branches
 * document URIs by provider authority and builds either a direct path or a MediaStore content URI
 * from the document id. Content URIs go to queryAbsolutePath, which reads the DATA column of the
 * first row. getFilePathFormUri and its private helper getFileFromContentUri do a simpler
 * scheme-only lookup that returns an empty string instead of null, and getRealPathFromURI runs the
 * same kind of query through a CursorLoader.
 */
package com.gartenor.febore.helper

import android.annotation.SuppressLint
import android.content.ContentResolver
import android.content.ContentUris
import android.content.Context
import android.content.CursorLoader
import android.database.Cursor
import android.net.Uri
import android.os.Environment
import android.provider.DocumentsContract
import android.provider.MediaStore

object FileHelper {
    @SuppressLint("NewApi")
    fun getPathFromUri(context: Context, uri: Uri?): String? {
        if (uri == null) {
            return null
        }

        if (DocumentsContract.isDocumentUri(context, uri)) {
            val authority = uri.authority
            when (authority) {
                "com.android.externalstorage.documents" -> {
                    // Document ids here take the form volume:relative path. "primary:DCIM/a.jpg"
                    // becomes the external storage directory plus "/DCIM/a.jpg", and any other
                    // volume name v maps to "/storage/v/" plus the path.
                    val docId = DocumentsContract.getDocumentId(uri)
                    val split = docId.split(":".toRegex()).toTypedArray()
                    val type = split[0]
                    return if ("primary" == type) {
                        Environment.getExternalStorageDirectory().absolutePath + "/" + split[1]
                    } else "/storage/$type/${split[1]}"
                }
                "com.android.providers.downloads.documents" -> {
                    val docId = DocumentsContract.getDocumentId(uri)
                    // An id starting with raw: already carries a path, and an msf: id carries a
                    // MediaStore Files row id. Any other id is parsed as a number, and a
                    // non-numeric id makes toLong throw out of this method.
                    if (docId.startsWith("raw:")) {
                        return docId.replaceFirst("raw:".toRegex(), "")
                    }
                    if (docId.startsWith("msf:")) {
                        return queryAbsolutePath(
                            context,
                            ContentUris.withAppendedId(
                                MediaStore.Files.getContentUri("external"),
                                docId.replaceFirst("msf:".toRegex(), "").toLong()
                            )
                        )
                    }
                    val contentUri = ContentUris.withAppendedId(
                        Uri.parse("content://downloads/public_downloads"),
                        docId.toLong()
                    )
                    return queryAbsolutePath(context, contentUri)
                }
                "com.android.providers.media.documents" -> {
                    // An id such as "image:42" picks the image collection and appends row 42 to
                    // its content URI.
                    val docId = DocumentsContract.getDocumentId(uri)
                    val split = docId.split(":".toRegex()).toTypedArray()
                    val type = split[0]
                    var contentUri: Uri? = null

                    when (type) {
                        "image" -> {
                            contentUri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI
                        }
                        "video" -> {
                            contentUri = MediaStore.Video.Media.EXTERNAL_CONTENT_URI
                        }
                        "audio" -> {
                            contentUri = MediaStore.Audio.Media.EXTERNAL_CONTENT_URI
                        }
                    }

                    if (contentUri == null) {
                        return null
                    }

                    return queryAbsolutePath(
                        context,
                        ContentUris.withAppendedId(contentUri, split[1].toLong())
                    )
                }
                else -> return null
            }
        } else {
            val scheme = uri.scheme
            var data: String? = null
            when (scheme) {
                "content" -> {
                    data = queryAbsolutePath(context, uri)
                }
                ContentResolver.SCHEME_FILE -> {
                    data = uri.path
                }
            }
            return data
        }
    }

    /**
     * A null uri fails at uri!! inside the try, so it is printed and yields null just like any
     * query error. The finally closes the cursor on every path.
     */
    fun queryAbsolutePath(context: Context, uri: Uri?): String? {
        val filePathColumn = arrayOf(MediaStore.MediaColumns.DATA)
        var cursor: Cursor? = null
        try {
            cursor = context.contentResolver.query(uri!!, filePathColumn, null, null, null)
            if (cursor != null && cursor.moveToFirst()) {
                val columnIndex = cursor.getColumnIndexOrThrow(MediaStore.MediaColumns.DATA)
                return cursor.getString(columnIndex)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        } finally {
            cursor?.close()
        }
        return null
    }

    /**
     * loadInBackground runs the query on the calling thread, and nothing here catches a failure,
     * so errors reach the caller.
     */
    fun getRealPathFromURI(contentUri: Uri, context: Context): String? {
        val proj = arrayOf(MediaStore.Images.Media.DATA)
        val loader = CursorLoader(context, contentUri, proj, null, null, null)
        val cursor = loader.loadInBackground()
        val column_index = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA)
        cursor.moveToFirst()
        return cursor.getString(column_index)
    }

    /**
     * Unlike queryAbsolutePath, a missing row or column or any exception gives an empty string and
     * is not logged.
     */
    private fun getFileFromContentUri(context: Context, contentUri: Uri): String {
        var filePath = ""
        try {
            val small_file_data_column = arrayOf(MediaStore.MediaColumns.DATA)
            val cursor =
                    context.contentResolver.query(contentUri, small_file_data_column, null, null, null)
            cursor?.run {
                moveToFirst()
                val columnIndex = getColumnIndex(small_file_data_column[0])
                if(columnIndex > -1) {
                    filePath = cursor.getString(columnIndex)
                }
                close()
            }
        } catch (e: Exception) {

        }
        return filePath
    }

    /**
     * Only the file and content schemes are handled; a null uri, a null scheme or any other scheme
     * returns an empty string.
     */
    fun getFilePathFormUri(context: Context, uri: Uri?): String {
        var path = ""
        if (uri == null) return ""
        val scheme = uri.scheme
        scheme?.apply {
            when (scheme) {
                "file" -> {
                    path = uri.path.toString()
                }
                "content" -> {
                    path = getFileFromContentUri(context, uri)
                }
            }
        }
        return path
    }
}
