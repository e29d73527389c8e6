/*
 * Receives log messages with a tag, a level and an optional throwable, and reports its own level.
 */
package imagecache

interface Logger {
    fun log(tag: String?, level: Int, msg: String?, throwable: Throwable?)
    fun getLevel(): Int
}
