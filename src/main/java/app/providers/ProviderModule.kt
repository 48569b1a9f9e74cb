/*
 * Creates the two error handlers, MacErrorHandler and BusinessErrorHandler, each constructed
 * directly from the supplied Context.
 */
package app.providers

import android.content.Context
import app.error2.BusinessErrorHandler
import app.error.MacErrorHandler

class ProviderModule {

    fun provideAppErrorHandler(context: Context): MacErrorHandler = MacErrorHandler(context)

    fun provideBusinessErrorHandler(context: Context): BusinessErrorHandler = BusinessErrorHandler(context)
}
