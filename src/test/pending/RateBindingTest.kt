package app.ui.bindings

import android.widget.TextView
import androidx.core.content.ContextCompat
import org.robolectric.RuntimeEnvironment
import com.cyvatro.rabex.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class RateBindingTest {
    private val context = RuntimeEnvironment.getApplication()

    @Test
    fun rateTakesTheColourOfItsSign() {
        val view = TextView(context)
        view.setRateBackgroundAndText("1.5")
        assertEquals("1.5 %", view.text.toString())
        assertEquals(ContextCompat.getColor(context, R.color.increase_rate_color), view.currentTextColor)
        view.setRateBackgroundAndText("-1")
        assertEquals(ContextCompat.getColor(context, R.color.decrease_rate_color), view.currentTextColor)
        view.setRateBackgroundAndText(null)
        assertEquals("0", view.text.toString())
        assertEquals(ContextCompat.getColor(context, R.color.fixed_rate_color), view.currentTextColor)
    }

    @Test
    fun thousandsAreGrouped() {
        val view = TextView(context)
        view.setThousandsText(1234567.0)
        assertEquals("1,234,567", view.text.toString())
    }
}
