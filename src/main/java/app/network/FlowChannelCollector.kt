/*
 * Bridges a Scarlet Stream into a coroutine channel. subscribe starts the stream with this
 * observer and returns the channel, each item is pushed into it, and completion or an error closes
 * the channel and disposes the subscription.
 */
package app.network

import com.tinder.scarlet.Stream
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.channels.ReceiveChannel
import kotlinx.coroutines.channels.onClosed
import kotlinx.coroutines.channels.onFailure
import kotlinx.coroutines.channels.trySendBlocking

internal class FlowChannelCollector<T>(bufferSize: Int) : Stream.Observer<T> {
    private var subscription: Stream.Disposable? = null
    /**
     * Once the channel is full, DROP_OLDEST discards the oldest buffered item instead of making
     * the sender wait.
     */
    val channel: Channel<T> = Channel(bufferSize, BufferOverflow.DROP_OLDEST)

    override fun onError(throwable: Throwable) {
        channel.close(throwable)
        subscription?.dispose()
    }

    override fun onComplete() {
        channel.close()
        subscription?.dispose()
    }

    override fun onNext(data: T) {
        // Failed or closed sends are dropped.
        channel.trySendBlocking(data)
            .onFailure { }
            .onClosed { }
    }

    fun subscribe(stream: Stream<T>): ReceiveChannel<T> {
        subscription = stream.start(this)
        return channel
    }
}
