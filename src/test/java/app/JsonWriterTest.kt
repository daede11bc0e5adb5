/*
 * Writes JSON with JsonWriter and parses it back with Jackson's ObjectMapper, so the checks
 * compare meaning rather than exact text. The second test first reads a long string through
 * JsonStreamReader, then writes that result. It checks that the quotes and backslashes in it are
 * still escaped.
 */
package app

import com.fasterxml.jackson.databind.ObjectMapper
import core.JsonStreamReader
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.io.ByteArrayOutputStream

@RunWith(RobolectricTestRunner::class)
class JsonWriterTest {

    @Test
    fun writesAnObjectWithEscapedStringsNumbersAndLists() {
        val out = ByteArrayOutputStream()
        val writer = JsonWriter(out)
        writer.beginObject()
        writer.writeKey("name")
        writer.writeValue("say \"hi\"")
        writer.writeKey("count")
        writer.writeValue(5)
        writer.writeKey("items")
        // The list mixes a number, a string and null. The null must come out as JSON null for the
        // parsed list to match.
        writer.writeValue(arrayListOf<Any?>(1, "b", null))
        writer.endObject()
        assertEquals(
            mapOf("name" to "say \"hi\"", "count" to 5, "items" to listOf(1, "b", null)),
            ObjectMapper().readValue(out.toByteArray(), Map::class.java)
        )
    }

    @Test
    fun aCachedLongStringWithQuotesAndBackslashesStaysValidJson() {
        // 7,000 repeats of an 11-character text give 77,000 characters, each repeat holding two
        // quotes and one backslash.
        val long = "say \"hi\" \\ ".repeat(7_000)
        val json = ObjectMapper().writeValueAsString(listOf(long))
        val cached = (JsonStreamReader(RuntimeEnvironment.getApplication(), json.byteInputStream())
            .readList(String::class.java) as List<*>).single() as String
        val out = ByteArrayOutputStream()
        JsonWriter(out).writeValue(cached)
        // Parsing the output back must give exactly the original text, so any lost or doubled
        // escape fails the test.
        assertEquals(long, ObjectMapper().readValue(out.toByteArray(), String::class.java))
    }
}
