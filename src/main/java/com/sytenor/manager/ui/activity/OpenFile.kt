package com.sytenor.manager.ui.activity

import android.content.Context
import android.content.Intent
import android.net.Uri

/**
 * Offers the apps that can view the file; a null uri opens nothing.
 */
fun openFileWithChoices(context: Context, uri: Uri?) {
    uri ?: return
    val view = Intent(Intent.ACTION_VIEW)
        .setDataAndType(uri, context.contentResolver.getType(uri) ?: "*/*")
        .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
    context.startActivity(Intent.createChooser(view, null))
}
