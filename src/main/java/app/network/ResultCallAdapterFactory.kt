/*
 * A Scarlet adapter factory that accepts only Flow return types, throws IllegalArgumentException
 * for any other type, and buffers 128 items per stream.
 */
package app.network

import com.tinder.scarlet.StreamAdapter
import com.tinder.scarlet.utils.getRawType
import kotlinx.coroutines.flow.Flow
import java.lang.reflect.Type
import javax.inject.Inject

internal class ResultCallAdapterFactory @Inject constructor() : StreamAdapter.Factory {
    override fun create(type: Type): StreamAdapter<Any, Any> {
        if(type.getRawType() != Flow::class.java)
            throw IllegalArgumentException()
        return ResultCallAdapter<Any>(128)
    }
}
