/*
 * Runs under Robolectric to check that MoshiSerializer round-trips a String through real
 * SharedPreferences: first the default and null on an empty key, then the stored value after a
 * write.
 */
package io.bellenex.effortlessprefs.moshiserializer

import com.squareup.moshi.Moshi

import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class MoshiSerializerTest {

    @Test
    fun storesAndReadsBackObjects() {
        val serializer = MoshiSerializer(Moshi.Builder().build())
        // Must be set before any get or put; mode 0 is private mode.
        serializer.preferences = RuntimeEnvironment.getApplication().getSharedPreferences("test", 0)
        val type = String::class.java

        // Nothing is stored yet, so the default overload yields "none" and the nullable one null.
        assertEquals("none", serializer.getObject("key", "none", type))
        assertNull(serializer.getObject("key", type))

        serializer.putObject("key", "Ada", type)

        assertEquals("Ada", serializer.getObject("key", "none", type))
        assertEquals("Ada", serializer.getObject("key", type))
    }
}
