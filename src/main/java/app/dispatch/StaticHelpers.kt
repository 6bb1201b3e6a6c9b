/*
 * Small standalone helpers for string slicing, JSON building, pair lists and tagged logging
 * through several SDK loggers. They share no state, and several first pass a value and its source
 * expression to Intrinsics.e before doing their work.
 */
package app.dispatch

import android.util.Pair
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter4.BaseMultiItemAdapter
import com.chartboost.sdk.impl.w7
import com.inmobi.media.e5
import kotlin.jvm.internal.Intrinsics
import org.json.JSONObject
import sg.bigo.ads.common.n.a_2

fun dispatchItemEvent(
    listener: BaseMultiItemAdapter.OnMultiItemAdapterListener<Any?, RecyclerView.ViewHolder>,
    holder: RecyclerView.ViewHolder,
    position: Int,
    item: Any?,
    payloads: List<Any>,
) {
    listener.e(holder, item)
}

fun String?.lengthFrom(expression: String, offset: Int): Int {
    Intrinsics.e(this, expression)
    // A null receiver throws NullPointerException here, and for "hello" with offset 2 the result
    // is 3.
    return this!!.length - offset
}

fun substringRange(count: Int, start: Int, text: String, startIndex: Int): String {
    // The end index is count + start and is exclusive, so text "abcdef" with startIndex 1, start 1
    // and count 3 gives "bcd".
    return text.subSequence(startIndex, count + start).toString()
}

fun Number.classNameWith(suffix: String): String {
    // Uses the boxed runtime class, so 5 gives java.lang.Integer followed by suffix.
    return this.javaClass.name.plus(suffix)
}

fun String?.newStringBuilder(expression: String, initial: String): StringBuilder {
    Intrinsics.e(this, expression)
    return StringBuilder(initial)
}

fun buildJson(firstKey: String, firstValue: Int, secondKey: String, secondValue: Int): JSONObject {
    val json = JSONObject()
    json.put(firstKey, firstValue)
    // When both keys are equal, the second value replaces the first.
    json.put(secondKey, secondValue)
    return json
}

fun reportError(value: String?, expression: String, exception: Exception, extra: String, logger: e5, tag: String) {
    Intrinsics.e(value, expression)
    // A null exception message is written as the text null before extra.
    logger.b(tag, exception.message + extra)
}

fun logException(value: String?, expression: String, prefix: String, exception: Exception, tag: String) {
    Intrinsics.e(value, expression)
    w7.b(tag, StringBuilder(prefix).append(exception).toString())
}

fun addPair(key: String, value: String, pairs: ArrayList<Pair<String, String>>) {
    pairs.add(Pair(key, value))
}

fun appendAndLog(buffer: StringBuilder, text: String, level: Int, category: Int, tag: String) {
    buffer.append(text)
    // Logs the whole buffer contents after the append, not just text.
    a_2.a(level, category, tag, buffer.toString())
}

fun reportException(value: String?, expression: String, prefix: String, exception: Exception, tag: String) {
    Intrinsics.e(value, expression)
    w7.a(tag, StringBuilder(prefix).append(exception).toString())
}

fun throwNull(): Nothing {
    throw NullPointerException()
}

fun throwNullWith(error: Throwable): Nothing {
    throw NullPointerException()
}
