/*
 * Base for auth screens that show a countdown: a subclass registers a TimerListener, which
 * restarts the timer held in the nav-graph-scoped UserAuthViewModel, and each timer value observed
 * after the view is created is forwarded to that listener.
 */
package app.auth.inject

import android.os.Bundle
import android.view.View
import androidx.hilt.navigation.fragment.hiltNavGraphViewModels
import com.cyvatro.rabex.R
import com.cyvatro.rabex.ui.login.UserAuthViewModel

abstract class BaseAuthFragment : BaseAuthFragmentBase() {

    private var timerable: TimerListener? = null
    /**
     * Scoped to user_auth_nav_graph, so every fragment in that graph shares one view model and one
     * timer.
     */
    private val viewModel: UserAuthViewModel by hiltNavGraphViewModels(R.id.user_auth_nav_graph)

    fun setTimerable(timerable: TimerListener) {
        this.timerable = timerable
        // restart the timer whenever a listener is set
        restartTimer()
    }

    fun restartTimer() {
        // Does nothing until a listener has been set, so calls before setTimerable leave the timer
        // untouched.
        timerable?.let { viewModel.restartTimer() }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Observing with viewLifecycleOwner stops delivery once the view is destroyed; values
        // reach the screen only while a listener is set.
        viewModel.timer.observe(viewLifecycleOwner) {
            timerable?.onTick(it)
        }
    }
}
