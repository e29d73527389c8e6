/*
 * Decodes a JSON object into a BankAccount and writes one back, streaming tokens through a Moshi
 * JsonReader and JsonWriter. fromJson collects the six string fields by their index in options. It
 * then builds the result with the primary constructor when url was present. When url was absent it
 * uses Kotlin's synthetic default-arguments constructor, found by reflection and cached in
 * constructorRef. toJson emits all six fields in a fixed order.
 */
package com.cyvatro.rabex.data.model.banks

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

/**
 * JSON adapter for [BankAccount].
 *
 * All fields except `url` are required and read via the shared [stringAdapter];
 * a missing `url` falls back to the constructor's default value.
 */
class BankAccountJsonAdapter(moshi: Moshi) : JsonAdapter<BankAccount>() {
    /** Cached default-arguments constructor, looked up on first use. */
    @Volatile
    private var constructorRef: Constructor<BankAccount>? = null

    /**
     * Cached `Options` for [JsonReader.selectName] — a Moshi-required pattern
     * for efficient field lookups during streaming JSON parsing.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "bank",
        "accountNumber",
        "shebaNumber",
        "paymentNumber",
        "bankFa",
        "url",
    )

    /** Stock Moshi string adapter, reused by all field reads/writes. */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(
        String::class.java, emptySet(), "bank",
    )

    override fun toString(): String = "GeneratedJsonAdapter(BankAccount)"

    /**
     * Every listed field that appears must be a non-null string: a JSON null throws at once
     * through unexpectedNull. A field that never appears stays null here and throws
     * missingProperty only when the object is built. A repeated key overwrites the earlier value.
     */
    override fun fromJson(reader: JsonReader): BankAccount {
        reader.beginObject()
        // Bit 5 is cleared once "url" has been read; otherwise its default value is used.
        var mask0 = -1
        var bank: String? = null
        var accountNumber: String? = null
        var shebaNumber: String? = null
        var paymentNumber: String? = null
        var bankFa: String? = null
        var url: String? = null

        while (reader.hasNext()) {
            // selectName returns the name's position in options, so "shebaNumber" gives 2, or -1
            // for a name not listed. For -1 both the name and its value are skipped, so unknown
            // keys are ignored.
            when (reader.selectName(options)) {
                0 -> bank = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("bank", "bank", reader)
                1 -> accountNumber = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("accountNumber", "accountNumber", reader)
                2 -> shebaNumber = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("shebaNumber", "shebaNumber", reader)
                3 -> paymentNumber = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("paymentNumber", "paymentNumber", reader)
                4 -> bankFa = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("bankFa", "bankFa", reader)
                5 -> {
                    url = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("url", "url", reader)
                    mask0 = mask0 and 0x20.inv()
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // Only bit 5 is ever cleared, so mask0 is either -1 (url absent) or 0x20.inv() (url read).
        // In the second case url is known to be non-null, which lets the cast below succeed.
        if (mask0 == 0x20.inv()) {
            return BankAccount(
                bank = bank ?: throw Util.missingProperty("bank", "bank", reader),
                accountNumber = accountNumber ?: throw Util.missingProperty("accountNumber", "accountNumber", reader),
                shebaNumber = shebaNumber ?: throw Util.missingProperty("shebaNumber", "shebaNumber", reader),
                paymentNumber = paymentNumber ?: throw Util.missingProperty("paymentNumber", "paymentNumber", reader),
                bankFa = bankFa ?: throw Util.missingProperty("bankFa", "bankFa", reader),
                url = url as String,
            )
        }

        // The signature is the six String parameters plus the Int mask and the
        // DefaultConstructorMarker that Kotlin appends for constructors with default arguments.
        // Two threads may both look it up before one write wins, and each gets a working
        // constructor.
        val localConstructor = this.constructorRef ?: BankAccount::class.java.getDeclaredConstructor(
            String::class.java,
            String::class.java,
            String::class.java,
            String::class.java,
            String::class.java,
            String::class.java,
            Int::class.javaPrimitiveType,
            Util.DEFAULT_CONSTRUCTOR_MARKER,
        ).also { this.constructorRef = it }
        // On this path mask0 is -1, so bit 5 is set and the constructor substitutes url's default
        // for the null passed in. The last argument fills the marker slot with null.
        return localConstructor.newInstance(
            bank ?: throw Util.missingProperty("bank", "bank", reader),
            accountNumber ?: throw Util.missingProperty("accountNumber", "accountNumber", reader),
            shebaNumber ?: throw Util.missingProperty("shebaNumber", "shebaNumber", reader),
            paymentNumber ?: throw Util.missingProperty("paymentNumber", "paymentNumber", reader),
            bankFa ?: throw Util.missingProperty("bankFa", "bankFa", reader),
            url,
            mask0,
            null,
        )
    }

    override fun toJson(writer: JsonWriter, value: BankAccount?) {
        // A null value throws instead of writing JSON null, so callers that need null output must
        // wrap this adapter with nullSafe().
        val bankAccount = value ?: throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("bank")
        stringAdapter.toJson(writer, bankAccount.bank)
        writer.name("accountNumber")
        stringAdapter.toJson(writer, bankAccount.accountNumber)
        writer.name("shebaNumber")
        stringAdapter.toJson(writer, bankAccount.shebaNumber)
        writer.name("paymentNumber")
        stringAdapter.toJson(writer, bankAccount.paymentNumber)
        writer.name("bankFa")
        stringAdapter.toJson(writer, bankAccount.bankFa)
        writer.name("url")
        stringAdapter.toJson(writer, bankAccount.url)
        writer.endObject()
    }
}
