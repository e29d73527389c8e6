/*
 * Supplies Dispatchers.Default, the CPU-oriented shared pool, wherever a CoroutineDispatcher is
 * injected.
 */
package app.di

import dagger.Module
import dagger.Provides
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers

@Module
class DispatcherModule {

    @Provides
    fun provideDispatcher(): CoroutineDispatcher {
        return Dispatchers.Default
    }
}
