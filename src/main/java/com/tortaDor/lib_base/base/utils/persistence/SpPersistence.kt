/*
 * Stores values in the SharedPreferences behind SPUtils, picking the typed put or get from the
 * runtime type of the value on save and of the default on load. Long, String, Int, Boolean and
 * Float are stored natively. Anything else, null included, is Java-serialized into a URL-encoded
 * string by serialize and read back by reversing those steps. load never returns null, because a
 * null result becomes an empty string.
 */
package com.tortaDor.lib_base.base.utils.persistence

import com.blankj.utilcode.util.SPUtils
import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import java.io.ObjectInputStream
import java.io.ObjectOutputStream
import java.net.URLDecoder
import java.net.URLEncoder
import java.nio.charset.Charset

class SpPersistence : BasePersistence {

    override fun save(value: Any?, name: String) {
        val prefs = SPUtils.getInstance("")
        when (value) {
            is Long -> prefs.put(name, value)
            is String -> prefs.put(name, value)
            is Int -> prefs.put(name, value)
            is Boolean -> prefs.put(name, value)
            is Float -> prefs.put(name, value)
            else -> {
                // 通过 serialize 方法将对象转换为字符串存储
                val serializedValue = serialize(value)
                // The encoded string is written, so for these types the key always holds a String.
                prefs.put(name, serializedValue)
            }
        }
    }

    /**
     * The default's runtime type picks the reader, so the stored type and the default's type must
     * agree, and a null default takes the serialized path.
     */
    override fun load(default: Any?, name: String): Any {
        val prefs = SPUtils.getInstance("")
        return when (default) {
            is Long -> prefs.getLong(name, default)
            is String -> prefs.getString(name, default)
            is Int -> prefs.getInt(name, default)
            is Boolean -> prefs.getBoolean(name, default)
            is Float -> prefs.getFloat(name, default)
            else -> {
                // 读取序列化后的字符串并还原为对象
                val serializedValue = prefs.getString(name, serialize(default))
                // An absent key yields the serialized default, so a missing entry deserializes to
                // a new copy of default.
                if (serializedValue != null) {
                    // URL-decoding and then ISO-8859-1 turn each char back into the single byte it
                    // stood for, which undoes serialize.
                    val decodedValue = URLDecoder.decode(serializedValue, "UTF-8")
                    val bytes = decodedValue.toByteArray(Charset.forName("ISO-8859-1"))
                    val byteArrayInputStream = ByteArrayInputStream(bytes)
                    val objectInputStream = ObjectInputStream(byteArrayInputStream)
                    // readObject needs the stored class on the classpath and throws if the text is
                    // not a valid serialization stream.
                    val obj = objectInputStream.readObject()
                    objectInputStream.close()
                    byteArrayInputStream.close()
                    obj
                } else {
                    null
                }
            }
        }?: ""
    }

    companion object{
        // 将对象序列化为字符串
        fun serialize(obj: Any?): String {


            val byteArrayOutputStream = ByteArrayOutputStream()
            val objectOutputStream = ObjectOutputStream(byteArrayOutputStream)
            // writeObject throws NotSerializableException unless obj and everything it references
            // is Serializable.
            objectOutputStream.writeObject(obj)
            // ISO-8859-1 maps each byte to exactly one char, so no byte is lost; for example, byte
            // 0xAC becomes U+00AC.
            val bytes = byteArrayOutputStream.toString("ISO-8859-1")
            objectOutputStream.close()
            byteArrayOutputStream.close()
            // URL encoding turns the chars into storable text; for example, U+00AC becomes %C2%AC,
            // which decodes back to the same char.
            return URLEncoder.encode(bytes, "UTF-8")
        }
    }
}
