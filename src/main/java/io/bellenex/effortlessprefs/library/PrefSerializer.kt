/*
 * Declares storing and reading typed objects under string keys in SharedPreferences, each call
 * taking its target Type explicitly.
 */
package io.bellenex.effortlessprefs.library

import android.content.SharedPreferences

import java.lang.reflect.Type

abstract class PrefSerializer {

    /**
     * Assign before use; reading this lateinit property while unassigned throws.
     */
    lateinit var preferences: SharedPreferences

    abstract fun <T> putObject(key: String, value: T?, type: Type)

    abstract fun <T> getObject(key: String, defaultValue: T, type: Type): T

    abstract fun <T> getObject(key: String, type: Type): T?
}
