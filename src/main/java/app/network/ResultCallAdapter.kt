/*
 * Adapts a Scarlet Stream to a Flow by subscribing a FlowChannelCollector with the given buffer
 * and reading from its channel.
 */
package app.network

import com.tinder.scarlet.Stream
import com.tinder.scarlet.StreamAdapter
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.receiveAsFlow

internal class ResultCallAdapter<T>(private val buffer : Int) :
    StreamAdapter<T, Flow<T>> {

    override fun adapt(stream: Stream<T>): Flow<T> {
        // The stream starts here, when adapt is called, not when the Flow is first collected.
        return FlowChannelCollector<T>(buffer).subscribe(stream).receiveAsFlow()
    }
}
