/*
 * Checks that SafeClickListener drops clicks within a second of the last accepted one, using
 * Robolectric's SystemClock, which SystemClock.sleep advances.
 */
package app.common

import android.os.SystemClock
import android.view.View
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class SafeClickListenerTest {

    @Test
    fun clicksInsideTheIntervalAreDropped() {
        var clicks = 0
        val view = View(RuntimeEnvironment.getApplication())
        view.setOnClickListener(SafeClickListener { clicks++ })
        // A device has been up for a while when the first tap comes.
        SystemClock.sleep(5_000)

        view.performClick()
        SystemClock.sleep(999)
        view.performClick()
        assertEquals(1, clicks)

        // The dropped click did not restart the interval: 999 + 1 = 1000 ms after the first click,
        // this one counts.
        SystemClock.sleep(1)
        view.performClick()
        assertEquals(2, clicks)
    }
}
