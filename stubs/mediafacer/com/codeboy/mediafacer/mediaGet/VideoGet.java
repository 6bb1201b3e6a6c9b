/*
 * Plain stand-in for MediaFacer's VideoGet (not on Maven Central), with the member names the app
 * calls: shared instance c, content Uri d, a(uri) lists the videos in MediaStore, newest first.
 */
package com.codeboy.mediafacer.mediaGet;

import android.content.Context;
import android.net.Uri;
import android.provider.MediaStore;

import java.util.ArrayList;

public class VideoGet {
    public static VideoGet c;
    public static final Uri d = MediaStore.Video.Media.EXTERNAL_CONTENT_URI;

    private final Context context;

    public VideoGet(Context context) {
        this.context = context.getApplicationContext();
    }

    /** a: file path, b: duration in ms, c: size in bytes, d: item Uri text, e: date added in ms. */
    public static final class Item {
        public String a;
        public long b;
        public long c;
        public String d;
        public long e;
    }

    public ArrayList<Item> a(Uri contentUri) {
        String[] columns = {MediaStore.Video.Media._ID, MediaStore.Video.Media.DATA, MediaStore.Video.Media.DURATION,
                MediaStore.Video.Media.SIZE, MediaStore.Video.Media.DATE_ADDED};
        return MediaQuery.query(context, contentUri, columns, (cursor, uri) -> {
            Item item = new Item();
            item.a = MediaQuery.text(cursor, MediaStore.Video.Media.DATA);
            item.b = MediaQuery.number(cursor, MediaStore.Video.Media.DURATION);
            item.c = MediaQuery.number(cursor, MediaStore.Video.Media.SIZE);
            item.d = uri.toString();
            item.e = MediaQuery.number(cursor, MediaStore.Video.Media.DATE_ADDED) * 1000;
            return item;
        });
    }
}
