package app.di4

import javax.inject.Qualifier

/** Marks the Scheduler that delivers results on the UI thread. */
@Qualifier
@Retention(AnnotationRetention.RUNTIME)
annotation class UiScheduler
