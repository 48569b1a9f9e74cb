/*
 * Provides an ErrorMessageMapper. provideStore builds a new one on every call from the given
 * context, serializer, environment and string provider.
 */
package app.di

import android.content.Context
import app.environment.AppEnvironment
import app.provider.Serializer
import app.service.errors.ErrorMessageMapper
import au.com.valrevan.utils.ResourceProvider

class DravoTroModule {

    fun provideStore(
            context: Context,
            serializer: Serializer,
            environment: AppEnvironment,
            stringProvider: ResourceProvider
    ): ErrorMessageMapper =
            ErrorMessageMapper(context, serializer, environment, stringProvider)
}
