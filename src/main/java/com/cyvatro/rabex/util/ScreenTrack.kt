/*
 * A lifecycle observer that records when its owner stops and, on the next start, launches the home
 * activity. context is lateinit, so it must be assigned before onStart runs after a stop. The
 * relaunch is skipped on the very first start.
 */
package com.cyvatro.rabex.util

import android.content.Context
import android.content.Intent
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import com.cyvatro.rabex.ui.home.HomeActivity

internal class ScreenTrack(
) : DefaultLifecycleObserver {

    lateinit var context: Context
    private var lastStopTime: Long = 0L

    // Reopens the home screen when the app comes back after having been stopped
    override fun onStart(owner: LifecycleOwner) {
        super.onStart(owner)
        // lastStopTime is still 0 before any stop, and the gap since that stop must exceed 10
        // milliseconds.
        if (lastStopTime != 0L && (System.currentTimeMillis() - lastStopTime) > 10)
            context.startActivity(Intent(context, HomeActivity::class.java).apply {
                // This flag is needed to start an activity from a context that is not an activity.
                addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            })
    }

    override fun onStop(owner: LifecycleOwner) {
        super.onStop(owner)
        lastStopTime = System.currentTimeMillis()
    }


}
