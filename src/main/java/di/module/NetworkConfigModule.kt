/*
 * Binds the app-wide singleton CoroutineDispatcher to the main dispatcher that skips re-dispatch
 * when already on the main thread.
 */
package di.module

import dagger.Module
import dagger.Provides
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import javax.inject.Singleton

@Module
open class NetworkConfigModule {
    @Provides
    @Singleton
    open fun provideConfig(): CoroutineDispatcher = Dispatchers.Main.immediate
}
