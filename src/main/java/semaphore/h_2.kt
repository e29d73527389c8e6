@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package semaphore

import kotlinx.coroutines.internal.Symbol

/** The slot count of a [SemaphoreSegment] and the marker of a cancelled slot. */
internal object h_2 {
    private const val SEGMENT_SIZE = 16
    private val CANCELLED = Symbol("CANCELLED")

    fun h(): Int = SEGMENT_SIZE

    fun e(): Any = CANCELLED
}
