/*
 * Registers the ID capture dependencies in a Koin module: two view models plus factories, most
 * built by passing the Koin scope and the caller's injection parameters to helper functions, so
 * each factory lookup creates a new instance.
 */
package com.telrofen.welcome_sdk.ui.id_capture.di

import com.telrofen.camera.analysis.document.DocumentAnalyzer
import com.telrofen.welcome_sdk.ui.id_capture.IdCaptureAnalytics
import com.telrofen.welcome_sdk.ui.id_capture.IdCaptureFrameLogger
import com.telrofen.welcome_sdk.ui.id_capture.viewmodel.InitIdCaptureViewModel
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.androidx.viewmodel.dsl.viewModelOf
import org.koin.core.module.dsl.factoryOf
import org.koin.dsl.module

/**
 * Contains declaration for dependency container.
 */
internal fun idCaptureModule() = module {
    viewModelOf(::InitIdCaptureViewModel)
    // Injection parameters are forwarded with the scope so the view model is built from
    // caller-supplied values.
    viewModel { params -> IdCaptureDefinition.instance(this, params) }
    factory { params -> AutoCaptureTimeoutHandlerFactory(this, params) }
    factory { params -> IdCaptureRepositoryFactory(this, params) }
    factoryOf(::IdCaptureAnalytics)
    factory { params -> IdCaptureKitAndroidFactory(this, params) }
    // Both constructor arguments are resolved from the container, so matching definitions must
    // exist in a loaded module.
    factory { DocumentAnalyzer(get(), get()) }
    factory { params -> IdCaptureCameraDefinition(this, params) }
    factoryOf(::IdCaptureFrameLogger)
}
