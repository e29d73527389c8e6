/*
 * Wraps a value so that getContentIfNotHandled returns it once and null afterwards; content stays
 * readable directly.
 */
package app.ui.lists

open class OneTimeEvent<out T>(val content: T){
    private var hasBeenHandled = false

    fun getContentIfNotHandled(): T? {
        return if (hasBeenHandled){
            null
        } else {
            hasBeenHandled = true
            content
        }
    }
}
