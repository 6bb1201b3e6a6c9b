/*
 * Static one-line wrappers around Android and java.nio constructors and setters; each returns what
 * it builds, and the class keeps no state of its own.
 */
package com.sytenor.manager.ui.adapter;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.media.AudioFocusRequest;
import android.media.AudioManager;
import android.os.Build;
import android.webkit.WebSettings;

import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;

import java.nio.file.FileSystemException;
import java.nio.file.Path;
import java.nio.file.Paths;

public abstract class SystemApiHelper {
    public static void enableSafeBrowsing(WebSettings webSettings) {
        // Changes the passed settings object in place and returns nothing.
        webSettings.setSafeBrowsingEnabled(true);
    }

    public static AudioFocusRequest.Builder createAudioFocusRequestBuilder() {
        // Asks for transient focus gain; the caller still sets attributes or a listener and then
        // calls build.
        return new AudioFocusRequest.Builder(AudioManager.AUDIOFOCUS_GAIN_TRANSIENT);
    }

    public static NotificationChannel createRecallChannel() {
        // The channel id and name are fixed literals, and the channel gets the highest importance
        // level.
        return new NotificationChannel(
                "new_manager_recall",
                "new_manager_recall_notification_channel",
                NotificationManager.IMPORTANCE_MAX
        );
    }

    @NonNull
    @RequiresApi(api = Build.VERSION_CODES.O)
    public static Path resolvePath(@NonNull String[] path) {
        // The empty first element is dropped, so {"a","b"} yields the relative path a/b.
        return Paths.get("", path);
    }

    @NonNull
    @RequiresApi(api = Build.VERSION_CODES.O)
    public static Path resolveParentPath(@NonNull String[] path) {
        // Puts the parent directory first: {"a","b"} yields ../a/b, and an empty array yields just
        // "..".
        return Paths.get("..", path);
    }

    @NonNull
    @RequiresApi(api = Build.VERSION_CODES.O)
    public static FileSystemException createFileSystemException(@NonNull String content) {
        // Only constructs the exception; the caller decides whether to throw it.
        return new FileSystemException(content);
    }

    @RequiresApi(api = Build.VERSION_CODES.O)
    public static NotificationChannel createNotificationChannel(@NonNull String channelId, @NonNull String name, int importance) {
        return new NotificationChannel(channelId, name, importance);
    }

    // Intentionally empty.
    public static void noOp() {
    }
}
