/*
 * Walks JsonStreamReader through a JSON text one token at a time and expects it to fail on an
 * unexpected key. It also shows that a string longer than TextBuffer.SPILL_LENGTH is stored in a
 * cache file and returned as a reference to it.
 */
package core

import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class JsonStreamReaderTest {

    @Test
    fun readsAnObjectsMembersInOrder() {
        val reader = JsonStreamReader("""{"name": "Ana \"A\"", "count": 42, "items": ["a", "b"]}""".byteInputStream())
        reader.expectObjectStart()
        reader.readExpectedKey("name")
        // Escaped quotes come back unescaped.
        assertEquals("Ana \"A\"", reader.readValue(String::class.java))
        reader.readExpectedKey("count")
        assertEquals(42, reader.readValue(Integer::class.java))
        reader.readExpectedKey("items")
        assertEquals(listOf("a", "b"), reader.readList(String::class.java))
        // readObjectEnd reports true once the closing brace is read.
        assertTrue(reader.readObjectEnd())
    }

    @Test(expected = ReaderException::class)
    fun anUnexpectedKeyFails() {
        val reader = JsonStreamReader("""{"other": 1}""".byteInputStream())
        reader.expectObjectStart()
        reader.readExpectedKey("name")
    }

    @Test
    fun aLongStringMovesToACacheFile() {
        val long = "x".repeat(TextBuffer.SPILL_LENGTH + 10)
        // This constructor takes a context, which the move to a cache file needs.
        val reader = JsonStreamReader(RuntimeEnvironment.getApplication(), "[\"$long\"]".byteInputStream())
        val value = (reader.readList(String::class.java) as List<*>).single() as String
        // The list holds a reference to the file, not the text; toCacheFile resolves it back to
        // the file.
        assertTrue(JsonStreamReader.isCacheFile(value))
        assertEquals(long, JsonStreamReader.toCacheFile(value).readText())
    }
}
