@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")

package semaphore

import java.util.concurrent.atomic.AtomicReferenceArray
import kotlin.coroutines.CoroutineContext

import kotlinx.coroutines.internal.Segment

/**
 * Slot array and numberOfSlots both take their size from h_2.h(), so they always agree.
 */
class SemaphoreSegment(id: Long, prev: SemaphoreSegment?, pointers: Int) : Segment<SemaphoreSegment>(id, prev, pointers) {
    val e = AtomicReferenceArray<Any?>(h_2.h())

    // Puts the marker from h_2.e() into the slot, then tells the base segment about it.
    fun q(index: Int) {
        e.set(index, h_2.e())
        onSlotCleaned()
    }

    override val numberOfSlots: Int get() = h_2.h()

    override fun onCancellation(index: Int, cause: Throwable?, context: CoroutineContext) = q(index)

    override fun toString() = "SemaphoreSegment[id=${id}, hashCode=${hashCode()}]"
}
