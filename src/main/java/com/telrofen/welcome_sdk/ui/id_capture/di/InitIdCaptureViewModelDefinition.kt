/*
 * Koin factory lambda that resolves PermissionManager, IdCaptureAnalytics, ScreenNameHolder and
 * IdScan from the scope and returns a new InitIdCaptureViewModel typed as ViewModel. The
 * parameters holder is not read.
 */
package com.telrofen.welcome_sdk.ui.id_capture.di

import androidx.lifecycle.ViewModel
import com.telrofen.welcome_sdk.commons.PermissionManager
import com.telrofen.welcome_sdk.commons.ScreenNameHolder
import com.telrofen.welcome_sdk.modules.IdScan
import com.telrofen.welcome_sdk.ui.id_capture.IdCaptureAnalytics
import com.telrofen.welcome_sdk.ui.id_capture.viewmodel.InitIdCaptureViewModel
import kotlin.jvm.internal.Lambda
import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder

class InitIdCaptureViewModelDefinition : Lambda<ViewModel>(2), Function2<Scope, ParametersHolder, ViewModel> {
    companion object {
        private var counter: Int = 1
        private var lastCounter: Int = 0
    }
    override fun invoke(scope: Scope, parameters: ParametersHolder): ViewModel {
        val manager = scope.get<PermissionManager>()
        val analytics = scope.get<IdCaptureAnalytics>()
        val holder = scope.get<ScreenNameHolder>()
        val scan = scope.get<IdScan>()
        val initIdCaptureViewModel = InitIdCaptureViewModel(
            manager, analytics,
            holder, scan
        )
        // lastCounter stays 0 in this file, so step is 17 and counter becomes 17. Because step is
        // odd, the throw branch is not taken and the view model is returned.
        val step = lastCounter + 17
        counter = step % 128
        if (step % 2 == 0) {
            throw NullPointerException()
        }
        return initIdCaptureViewModel
    }
}
