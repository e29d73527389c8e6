/*
 * Checks that Moshi maps AddCardRequest's cardNumber to the JSON name card_number in both
 * directions, and that it rejects JSON without that name.
 */
package com.cyvatro.rabex.data.model

import com.squareup.moshi.JsonDataException
import com.squareup.moshi.Moshi
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Test

class ModelJsonTest {
    private val adapter = Moshi.Builder().build().adapter(AddCardRequest::class.java)

    @Test
    fun cardRequestReadsAndWritesItsJsonName() {
        val request = adapter.fromJson("""{"card_number":"6037991234567890","extra":1}""")!!
        assertEquals("6037991234567890", request.cardNumber)
        // The unknown "extra" key in the input is dropped, so writing the request back gives only
        // card_number.
        assertEquals("""{"card_number":"6037991234567890"}""", adapter.toJson(request))
    }

    @Test
    fun missingRequiredFieldFails() {
        val error = assertThrows(JsonDataException::class.java) { adapter.fromJson("{}") }
        // The message is matched word for word, so it fixes the Kotlin name, the JSON name and the
        // root path $.
        assertEquals("Required value 'cardNumber' (JSON name 'card_number') missing at \$", error.message)
    }
}
