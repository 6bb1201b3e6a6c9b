/*
 * Plain stand-in for MediaFacer's AudioGet (not on Maven Central), with the member names the app
 * calls: shared instance c, content Uri d, a(uri) lists the audio in MediaStore, newest first.
 */
package com.codeboy.mediafacer.mediaGet;

import android.content.Context;
import android.net.Uri;
import android.provider.MediaStore;

import java.util.ArrayList;

public class AudioGet {
    public static AudioGet c;
    public static final Uri d = MediaStore.Audio.Media.EXTERNAL_CONTENT_URI;

    private final Context context;

    public AudioGet(Context context) {
        this.context = context.getApplicationContext();
    }

    /** a: file path, b: item Uri, c: size in bytes, d: duration in ms, e: date added in ms. */
    public static final class Item {
        public String a;
        public Uri b;
        public long c;
        public long d;
        public long e;
    }

    public ArrayList<Item> a(Uri contentUri) {
        String[] columns = {MediaStore.Audio.Media._ID, MediaStore.Audio.Media.DATA, MediaStore.Audio.Media.SIZE,
                MediaStore.Audio.Media.DURATION, MediaStore.Audio.Media.DATE_ADDED};
        return MediaQuery.query(context, contentUri, columns, (cursor, uri) -> {
            Item item = new Item();
            item.a = MediaQuery.text(cursor, MediaStore.Audio.Media.DATA);
            item.b = uri;
            item.c = MediaQuery.number(cursor, MediaStore.Audio.Media.SIZE);
            item.d = MediaQuery.number(cursor, MediaStore.Audio.Media.DURATION);
            item.e = MediaQuery.number(cursor, MediaStore.Audio.Media.DATE_ADDED) * 1000;
            return item;
        });
    }
}
