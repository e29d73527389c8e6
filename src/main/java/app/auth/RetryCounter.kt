/*
 * Contract for a retry count that can be read, set and reset.
 */
package app.auth

interface RetryCounter {
    fun getCount(): Int
    fun setCount(count: Int)
    fun reset()
}
