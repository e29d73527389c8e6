package app.domain

import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

/**
 * Counts down: emits seconds, seconds - 1, ... 0, one value a second.
 */
class TimerUseCase {
    operator fun invoke(seconds: Int): Flow<Int> = flow {
        for (left in seconds downTo 0) {
            emit(left)
            if (left > 0) delay(1000)
        }
    }
}
