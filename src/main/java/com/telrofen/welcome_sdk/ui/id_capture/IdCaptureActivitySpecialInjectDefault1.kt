/*
 * Supplies a ScreenNameHolder from Koin on demand. invoke resolves it from the owner's own scope
 * when the owner is a KoinScopeComponent, and otherwise from the root scope of the owner's Koin
 * instance. The stored qualifier and parameters are passed through unchanged.
 */
package com.telrofen.welcome_sdk.ui.id_capture

import com.telrofen.welcome_sdk.commons.ScreenNameHolder
import kotlin.jvm.internal.Lambda
import org.koin.core.annotation.KoinInternalApi
import org.koin.core.component.KoinComponent
import org.koin.core.component.KoinScopeComponent
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

/**
 * Nothing is cached here, so every invoke does a new lookup, and whether the same holder comes
 * back depends on how the definition is scoped.
 */
@OptIn(KoinInternalApi::class)
class IdCaptureActivitySpecialInjectDefault1(
    private val owner: KoinComponent,
    private val qualifier: Qualifier?,
    private val parameters: Function0<ParametersHolder>?) : Lambda<ScreenNameHolder>(0), Function0<ScreenNameHolder> {

    override fun invoke(): ScreenNameHolder {
        val component = owner
        val qualifier = this.qualifier
        val parameters = this.parameters
        val holder: ScreenNameHolder
        if (component !is KoinScopeComponent ) {
            holder = component.getKoin().scopeRegistry.rootScope.get(ScreenNameHolder::class, qualifier, parameters)
        }
        else {
            holder = (component.scope.get(ScreenNameHolder::class, qualifier, parameters))
        }
        return holder
    }
}
