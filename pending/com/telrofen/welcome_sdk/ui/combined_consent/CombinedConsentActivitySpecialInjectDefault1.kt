package com.telrofen.welcome_sdk.ui.combined_consent

import com.telrofen.welcome_sdk.commons.ScreenNameHolder

import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Lambda

import org.koin.core.component.KoinComponent
import org.koin.core.component.KoinScopeComponent
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

class CombinedConsentActivitySpecialInjectDefault1(private val component: KoinComponent, private val qualifier: Qualifier?, private val parameters: Function0<ParametersHolder>?) : Lambda<Any?>(0), Function0<Any?> {
    override fun invoke(): Any? {
        val component = this.component
        val qualifier = this.qualifier
        val parameters = this.parameters
        if (component is KoinScopeComponent) {
            val step = invokeCount + 57
            invokeStep = step % 128
            return component.scope.get<ScreenNameHolder>(ScreenNameHolder::class, qualifier, parameters)
        }
        val result = component.getKoin().scopeRegistry.rootScope.get<ScreenNameHolder>(ScreenNameHolder::class, qualifier, parameters)
        val step = invokeStep + 45
        invokeCount = step % 128
        return result
    }

    companion object {
        private var invokeCount = 0
        private var invokeStep = 1
    }
}
