/*
 * Plain stand-in for the MediaFacer library (not on Maven Central): the shared MediaStore query of
 * AudioGet, PictureGet and VideoGet, newest first. A missing provider or cursor gives no rows.
 */
package com.codeboy.mediafacer.mediaGet;

import android.content.ContentUris;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;

final class MediaQuery {
    interface Row<T> {
        T read(Cursor cursor, Uri itemUri);
    }

    static <T> java.util.ArrayList<T> query(Context context, Uri contentUri, String[] columns, Row<T> row) {
        java.util.ArrayList<T> items = new java.util.ArrayList<>();
        try (Cursor cursor = context.getContentResolver().query(contentUri, columns, null, null,
                MediaStore.MediaColumns.DATE_ADDED + " DESC")) {
            if (cursor == null) return items;
            while (cursor.moveToNext()) {
                long id = cursor.getLong(cursor.getColumnIndexOrThrow(MediaStore.MediaColumns._ID));
                items.add(row.read(cursor, ContentUris.withAppendedId(contentUri, id)));
            }
        }
        return items;
    }

    static String text(Cursor cursor, String column) {
        String value = cursor.getString(cursor.getColumnIndexOrThrow(column));
        return value == null ? "" : value;
    }

    static long number(Cursor cursor, String column) {
        return cursor.getLong(cursor.getColumnIndexOrThrow(column));
    }
}
