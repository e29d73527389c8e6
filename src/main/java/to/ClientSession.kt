package to

import java.util.UUID

/**
 * The id of this run of the app, the same for every caller until the process ends.
 */
object ClientSession {
    private val id: UUID = UUID.randomUUID()

    fun sessionId(): UUID = id
}
