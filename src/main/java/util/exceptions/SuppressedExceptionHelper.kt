/*
 * Calls Throwable's addSuppressed through reflection. The nested object looks up the methods once,
 * when it is initialized. addSuppressed does nothing when no matching method was found. The
 * file-level suppression allows the reference to Kotlin's internal FallbackThreadLocalRandom.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package util.exceptions

import java.lang.reflect.Method
import kotlin.random.FallbackThreadLocalRandom
import kotlin.random.Random

open class SuppressedExceptionHelper {
  open fun addSuppressed(cause: Throwable, exception: Throwable) {
    ThrowableMethods.addSuppressedMethod?.invoke(cause, exception)
  }

  open fun createSink(): Random = FallbackThreadLocalRandom()

  // Throwable's suppression methods, looked up by reflection.
  object ThrowableMethods {
    @JvmField
    val addSuppressedMethod: Method?

    @JvmField
    val getSuppressedMethod: Method?

    init {
      val throwableMethods = Throwable::class.java.methods
      addSuppressedMethod = throwableMethods.find {
        // Requiring exactly one parameter of type Throwable pins down the signature.
        it.name == "addSuppressed" && it.parameterTypes.singleOrNull() == Throwable::class.java
      }
      getSuppressedMethod = throwableMethods.find { it.name == "getSuppressed" }
    }
  }
}
