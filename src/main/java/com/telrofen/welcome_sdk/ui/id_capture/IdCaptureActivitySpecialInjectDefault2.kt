/*
 * Supplies the InitIdCaptureViewModel from Koin when invoked. It uses the component's own scope if
 * it has one and otherwise the root scope, always forwarding the stored qualifier and parameters.
 */
package com.telrofen.welcome_sdk.ui.id_capture

import com.telrofen.welcome_sdk.ui.id_capture.viewmodel.InitIdCaptureViewModel
import kotlin.jvm.internal.Lambda
import org.koin.core.annotation.KoinInternalApi
import org.koin.core.component.KoinComponent
import org.koin.core.component.KoinScopeComponent
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

@OptIn(KoinInternalApi::class)
class IdCaptureActivitySpecialInjectDefault2(
    private val scope: KoinComponent,
    private val qualifier: Qualifier?,
    private val parameters: Function0<ParametersHolder>?
) : Lambda<InitIdCaptureViewModel>(0), Function0<InitIdCaptureViewModel> {

    /**
     * Each call performs a fresh Koin lookup, and a missing definition surfaces as whatever get
     * throws.
     */
    override fun invoke(): InitIdCaptureViewModel =
        if (scope is KoinScopeComponent) {
            scope.scope.get(InitIdCaptureViewModel::class, qualifier, parameters)
        } else {
            scope.getKoin().scopeRegistry.rootScope.get(InitIdCaptureViewModel::class, qualifier, parameters)
        }
}
