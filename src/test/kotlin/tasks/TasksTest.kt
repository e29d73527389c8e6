/*
 * Tests of the task classes. One test checks that results and failures reach the success, failure
 * and complete listeners only through the executor each was added with. The other checks that
 * Tasks.await returns a background result and rethrows a background failure wrapped in
 * ExecutionException.
 */
package tasks

import java.io.IOException
import java.util.concurrent.ExecutionException
import java.util.concurrent.Executor
import java.util.concurrent.TimeUnit
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertThrows
import org.junit.Test

class TasksTest {
    private val queued = ArrayList<Runnable>()
    /**
     * This executor only queues runnables; nothing runs until the test drains the queue. That lets
     * the test show that completing a task does not call its listeners directly.
     */
    private val executor = Executor { queued += it }

    @Test
    fun outcomeReachesItsListenersOnTheirExecutors() {
        val done = TaskCompletionSource<String>()
        var result: String? = null
        var completed: Task<String>? = null
        done.task.addOnSuccessListener(executor) { result = it }.addOnCompleteListener(executor) { completed = it }
        val broken = TaskCompletionSource<String>()
        var failure: Exception? = null
        // The success listener on a failed task must never run; if it did, it would set result to
        // "wrong".
        broken.task.addOnFailureListener(executor) { failure = it }.addOnSuccessListener(executor) { result = "wrong" }

        done.setResult("paid")
        broken.setException(IOException("offline"))
        // Both tasks are already complete here, yet no listener has run, because their runnables
        // still sit in the queue.
        assertNull(result)
        queued.forEach { it.run() }

        assertEquals("paid", result)
        assertSame(done.task, completed)
        assertEquals("offline", failure?.message)
    }

    @Test
    fun awaitReturnsTheResultOrThrowsTheFailure() {
        assertEquals("paid", Tasks.await(Tasks.callInBackground { "paid" }, 5, TimeUnit.SECONDS))
        val error = assertThrows(ExecutionException::class.java) {
            Tasks.await(Tasks.callInBackground<String> { throw IOException("offline") }, 5, TimeUnit.SECONDS)
        }
        // The original IOException comes back as the cause of the ExecutionException.
        assertEquals("offline", error.cause?.message)
    }
}
