package di.module

import dagger.Module
import dagger.Provides
import jt.a1_2
import jt.g0_2
import javax.inject.Singleton

@Module
open class NetworkConfigModule {
    /**
     * Open so a subclass module can supply a different config.
     */
    @Provides
    @Singleton
    open fun provideConfig(): g0_2 = a1_2.c().q0()
}
