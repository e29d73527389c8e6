package semaphore

import java.util.concurrent.atomic.AtomicReferenceArray

import or.e0_2

/**
 * Slot array and n() both take their size from h_2.h(), so they always agree.
 */
class SemaphoreSegment(id: Long, prev: SemaphoreSegment?, pointers: Int) : e0_2<SemaphoreSegment>(id, prev, pointers) {
    val e = AtomicReferenceArray<Any?>(h_2.h())

    // Puts the marker from h_2.e() into the slot, then tells the base segment about it.
    fun q(index: Int) {
        e.set(index, h_2.e())
        o()
    }

    override fun n(): Int = h_2.h()

    override fun toString() = "SemaphoreSegment[id=${m()}, hashCode=${hashCode()}]"
}
