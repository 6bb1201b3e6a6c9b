/*
 * Provides a content provider that holds no data: creation reports success and every query, type
 * lookup or insert returns null, while deletes and updates return zero.
 */
package com.sytenor.manager.provider

import android.content.ContentProvider
import android.content.ContentValues
import android.database.Cursor
import android.net.Uri

class InstallProvider : ContentProvider() {
    override fun onCreate(): Boolean {
        // Nothing to load, so loading always succeeds.
        return true
    }

    override fun query(
        uri: Uri, projection: Array<out String>?, selection: String?,
        selectionArgs: Array<out String>?, sortOrder: String?
    ): Cursor? {
        // No cursor is returned for any URI, so callers of query must handle null.
        return null
    }

    override fun getType(uri: Uri): String? {
        return null
    }

    override fun insert(uri: Uri, values: ContentValues?): Uri? {
        return null
    }

    override fun delete(uri: Uri, selection: String?, selectionArgs: Array<out String>?): Int {
        // Zero tells the caller that no rows were affected.
        return 0
    }

    override fun update(
        uri: Uri, values: ContentValues?, selection: String?,
        selectionArgs: Array<out String>?
    ): Int {
        return 0
    }
}
