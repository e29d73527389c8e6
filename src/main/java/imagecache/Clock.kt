/*
 * Returns the current time through a replaceable provider, which is System.currentTimeMillis by
 * default.
 */
package imagecache

internal object Clock {
    fun getCurrentTimeMillis(): Long {
        return currentTimeProvider.invoke()
    }

    @JvmField
    var currentTimeProvider: () -> Long = System::currentTimeMillis
}
