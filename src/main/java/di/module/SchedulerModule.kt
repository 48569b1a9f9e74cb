/*
 * Supplies singleton RxJava schedulers for IO work and the Android main thread, a request
 * scheduler source that wraps an injected Scheduler in a caching provider, and the default MFA
 * logger.
 */
package di.module

import app.payment2.CachingSchedulerProvider
import app.payment2.SchedulerSource
import dagger.Module
import dagger.Provides
import io.reactivex.Scheduler
import javax.inject.Singleton
import logging.DefaultMfaLogger
import logging.MfaLogger

@Module
class SchedulerModule {
    @Provides
    @Singleton
    fun provideIoScheduler(): Scheduler = io.reactivex.schedulers.Schedulers.io()

    @Provides
    @Singleton
    fun provideRequestScheduler(scheduler: Scheduler): SchedulerSource = CachingSchedulerProvider(scheduler)

    @Provides
    @Singleton
    fun provideMainScheduler(): Scheduler = io.reactivex.android.schedulers.AndroidSchedulers.mainThread()

    @Provides
    @Singleton
    fun provideHelper(): MfaLogger = DefaultMfaLogger()
}
