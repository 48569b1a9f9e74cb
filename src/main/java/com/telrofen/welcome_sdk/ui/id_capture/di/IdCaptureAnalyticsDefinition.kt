/*
 * Koin factory lambda that resolves IncodeWelcomeRepository and ScreenNameHolder from the scope
 * and returns a new IdCaptureAnalytics built from them. The parameters holder is not read.
 */
package com.telrofen.welcome_sdk.ui.id_capture.di

import com.telrofen.welcome_sdk.commons.ScreenNameHolder
import com.telrofen.welcome_sdk.data.IncodeWelcomeRepository
import com.telrofen.welcome_sdk.ui.id_capture.IdCaptureAnalytics
import kotlin.jvm.internal.Lambda
import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder

class IdCaptureAnalyticsDefinition : Lambda<Any>(2), Function2<Scope, ParametersHolder, Any> {
    companion object {
        private var counter: Int = 1
        private var lastCounter: Int = 0
    }
    override fun invoke(scope: Scope, parameters: ParametersHolder): Any {
        val repository = scope.get<IncodeWelcomeRepository>()
        val holder = scope.get<ScreenNameHolder>()
        val analytics = IdCaptureAnalytics(repository, holder)
        // counter is never written in this file, so step is 1 + 113 = 114 on every call.
        // lastCounter becomes 114, and because step is even the throw is skipped.
        val step = counter + 113
        lastCounter = step % 128
        if (step % 2 != 0) {
            throw NullPointerException()
        }
        return analytics
    }
}
