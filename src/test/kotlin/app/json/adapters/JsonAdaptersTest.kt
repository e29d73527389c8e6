/*
 * NullSafeJsonAdapter turns a JSON null into Kotlin null; NonNullJsonAdapter rejects it with a
 * JsonDataException naming the JSON path, here the root "$".
 */
package app.json.adapters

import com.squareup.moshi.JsonDataException
import com.squareup.moshi.Moshi
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertThrows
import org.junit.Test

class JsonAdaptersTest {
    private val strings = Moshi.Builder().build().adapter(String::class.java)

    @Test
    fun jsonNullReadsAsNullOrFailsWithItsPath() {
        assertNull(NullSafeJsonAdapter(strings).fromJson("null"))
        val error = assertThrows(JsonDataException::class.java) { NonNullJsonAdapter(strings).fromJson("null") }
        assertEquals("Unexpected null at \$", error.message)
    }
}
