/*
 * Starts parameter collection when the app process creates this provider. It calls
 * ParamsHelper.getFirstInstall, queues ParamsTask(1) on the shared work pool, and queues
 * ParamsTask(0) only while no install referrer is stored under pref_request_params_ref. Its query,
 * insert, update, delete and getType do nothing and return null or zero, so the provider serves no
 * data.
 */
package com.sv.base_params;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.net.Uri;

import com.sv.base_params.utils.ExecutorUtils;
import com.sv.base_params.utils.ParamsHelper;
import com.sv.base_params.utils.SpUtils;
import com.sv.base_params.utils.ParamsTask;

public class IProvider extends ContentProvider {

    @Override
    public final boolean onCreate() {
        ParamsHelper.getFirstInstall();
        ExecutorUtils.workExecutor.execute(new ParamsTask(1));
        // Fetch the install referrer only if it has not been stored yet
        if (SpUtils.getString("pref_request_params_ref", "").isEmpty()) {
            // The referrer is saved only when it is non-empty (see ReferrerStateListener), so every
            // launch queues this task again until one run stores a value.
            ExecutorUtils.workExecutor.execute(new ParamsTask(0));
        }
        return false;
    }

    @Override
    public final Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        return null;
    }

    @Override
    public final int delete(Uri uri, String selection, String[] selectionArgs) {
        return 0;
    }

    @Override
    public final String getType(Uri uri) {
        return null;
    }

    @Override
    public final Uri insert(Uri uri, ContentValues values) {
        return null;
    }

    @Override
    public final int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        return 0;
    }
}
