/*
 * Plain stand-in for MediaFacer's PictureGet (not on Maven Central), with the member names the app
 * calls: shared instance c, content Uri d, a(uri) lists the images in MediaStore, newest first.
 */
package com.codeboy.mediafacer.mediaGet;

import android.content.Context;
import android.net.Uri;
import android.provider.MediaStore;

import java.util.ArrayList;

public class PictureGet {
    public static PictureGet c;
    public static final Uri d = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;

    private final Context context;

    public PictureGet(Context context) {
        this.context = context.getApplicationContext();
    }

    /** a: display name, b: file path, c: size in bytes, d: item Uri text, e: date added in ms. */
    public static final class Item {
        public String a;
        public String b;
        public int c;
        public String d;
        public long e;
    }

    public ArrayList<Item> a(Uri contentUri) {
        String[] columns = {MediaStore.Images.Media._ID, MediaStore.Images.Media.DISPLAY_NAME, MediaStore.Images.Media.DATA,
                MediaStore.Images.Media.SIZE, MediaStore.Images.Media.DATE_ADDED};
        return MediaQuery.query(context, contentUri, columns, (cursor, uri) -> {
            Item item = new Item();
            item.a = MediaQuery.text(cursor, MediaStore.Images.Media.DISPLAY_NAME);
            item.b = MediaQuery.text(cursor, MediaStore.Images.Media.DATA);
            item.c = (int) MediaQuery.number(cursor, MediaStore.Images.Media.SIZE);
            item.d = uri.toString();
            item.e = MediaQuery.number(cursor, MediaStore.Images.Media.DATE_ADDED) * 1000;
            return item;
        });
    }
}
