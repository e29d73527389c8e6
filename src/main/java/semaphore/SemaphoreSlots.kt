@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package semaphore

import kotlinx.coroutines.internal.Symbol

/** The slot count of a [SemaphoreSegment] and the marker of a cancelled slot. */
internal object SemaphoreSlots {
    private const val SEGMENT_SIZE = 16
    private val CANCELLED = Symbol("CANCELLED")

    fun segmentSize(): Int = SEGMENT_SIZE

    fun cancelled(): Any = CANCELLED
}
