/*
 * Stores arbitrary objects in the inherited preferences as JSON strings, building a Moshi adapter
 * for the given reflective Type on each call. putObject encodes a value and saves it under the
 * key, and both getObject overloads read that string back and decode it, falling back to a default
 * or to null when decoding fails.
 */
package io.bellenex.effortlessprefs.moshiserializer

import android.util.Log

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi

import io.bellenex.effortlessprefs.library.PrefSerializer

import java.io.IOException
import java.lang.reflect.Type

class MoshiSerializer(private val moshi: Moshi) : PrefSerializer() {

    override fun <T> putObject(key: String, value: T?, type: Type) {
        val adapter: JsonAdapter<T> = moshi.adapter(type)
        // Moshi writes a null value as the JSON text null, which later decodes back to null.
        val json = adapter.toJson(value)

        preferences.edit().putString(key, json).apply()
    }

    override fun <T> getObject(key: String, defaultValue: T, type: Type): T {
        val adapter: JsonAdapter<T> = moshi.adapter(type)
        val json: String? = preferences.getString(key, "")

        return try {
            // A stored JSON null decodes to null, so the caller's default is returned in its
            // place.
            adapter.fromJson(json) ?: defaultValue
        } catch (ex: IOException) {
            Log.d(TAG, "Error deserializing object, returning default value. ${ex.message}", ex)
            defaultValue
        }
    }

    override fun <T> getObject(key: String, type: Type): T? {
        val adapter: JsonAdapter<T> = moshi.adapter(type)
        val json: String? = preferences.getString(key, "")

        return try {
            // Unlike the overload above, a decoded null is passed straight to the caller.
            adapter.fromJson(json)
        } catch (ex: IOException) {
            Log.d(TAG, "Error deserializing object, returning null. ${ex.message}", ex)
            null
        }
    }

    companion object {
        @JvmStatic
        val TAG: String = MoshiSerializer::class.java.simpleName
    }
}
