package app.providers

import android.content.Context
import app.error2.BusinessErrorHandler
import error.AppErrorHandler

/**
 * Each call creates a fresh handler from the given Context.
 */
class ProviderModule {

    fun provideAppErrorHandler(context: Context): AppErrorHandler = AppErrorHandler(context)

    fun provideBusinessErrorHandler(context: Context): BusinessErrorHandler = BusinessErrorHandler(context)
}
