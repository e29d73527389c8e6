/*
 * Two-value sealed result, accepted or rejected, each a singleton object.
 */
package app.common

sealed class Outcome {
    object Accepted : Outcome()
    object Rejected : Outcome()
}
