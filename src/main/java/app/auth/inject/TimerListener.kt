/*
 * Callback through which BaseAuthFragment hands each observed timer value, in seconds, to a
 * screen.
 */
package app.auth.inject

interface TimerListener {
  fun onTick(timeInSeconds: Int)
}
