/*
 * Static helpers that each wrap a single platform or library call: HTML parsing into a Spanned, a
 * map lookup, StringJoiner setup and appends, a crypto pattern reset, and completing a
 * CompletableFuture normally or with an error.
 */
package app.dispatch;

import android.media.MediaCodec;
import android.text.Html;
import android.text.Spanned;

import java.util.StringJoiner;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.ConcurrentHashMap;

import retrofit2.HttpException;

public abstract class FutureHtmlUtils {

    public static Spanned toSpanned(String html) {
        return Html.fromHtml(html, 0);
    }

    public static Object getMapValue(ConcurrentHashMap map, Object key) {
        // Gives the same result as get, null when the key is absent; ConcurrentHashMap throws
        // NullPointerException for a null key.
        return map.getOrDefault(key, null);
    }

    public static StringJoiner newOneOfJoiner() {
        // With items a and b this yields (one of: a, b); with no items it yields (one of: )
        // because no empty value is set.
        return new StringJoiner(", ", "(one of: ", ")");
    }

    public static void noop() {}

    public static void setPatternRange(MediaCodec.CryptoInfo.Pattern cipherPattern) {
        cipherPattern.set(0, 0);
    }

    public static void addJoinerItem(StringJoiner valueJoiner, String item) {
        valueJoiner.add(item);
    }

    public static void completeFuture(CompletableFuture future, Object result) {
        // If the future is already complete, complete returns false and the earlier outcome is
        // kept.
        future.complete(result);
    }

    public static void failFuture(CompletableFuture future, Throwable exception) {
        future.completeExceptionally(exception);
    }

    public static void failFutureWithHttp(CompletableFuture future, HttpException exception) {
        future.completeExceptionally(exception);
    }

    public static StringJoiner newConversionJoiner() {
        return new StringJoiner(", ", " conversion category (one of: ", ")");
    }

}
