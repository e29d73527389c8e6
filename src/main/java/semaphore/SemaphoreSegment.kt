@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")

package semaphore

import java.util.concurrent.atomic.AtomicReferenceArray
import kotlin.coroutines.CoroutineContext

import kotlinx.coroutines.internal.Segment

/**
 * Slot array and numberOfSlots both take their size from SemaphoreSlots.segmentSize(), so they always agree.
 */
class SemaphoreSegment(id: Long, prev: SemaphoreSegment?, pointers: Int) : Segment<SemaphoreSegment>(id, prev, pointers) {
    val acquirers = AtomicReferenceArray<Any?>(SemaphoreSlots.segmentSize())

    // Puts the marker from SemaphoreSlots.cancelled() into the slot, then tells the base segment about it.
    fun cancel(index: Int) {
        acquirers.set(index, SemaphoreSlots.cancelled())
        onSlotCleaned()
    }

    override val numberOfSlots: Int get() = SemaphoreSlots.segmentSize()

    override fun onCancellation(index: Int, cause: Throwable?, context: CoroutineContext) = cancel(index)

    override fun toString() = "SemaphoreSegment[id=${id}, hashCode=${hashCode()}]"
}
