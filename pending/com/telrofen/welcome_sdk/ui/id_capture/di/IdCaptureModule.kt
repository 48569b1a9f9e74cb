package com.telrofen.welcome_sdk.ui.id_capture.di

import com.telrofen.camera.IncodeCamera
import com.telrofen.camera.analysis.document.DocumentAnalyzer
import com.telrofen.recogkitandroid.IdCaptureKitAndroid
import com.telrofen.welcome_sdk.ui.id_capture.AutoCaptureTimeoutHandler
import com.telrofen.welcome_sdk.ui.id_capture.IdCaptureAnalytics
import com.telrofen.welcome_sdk.ui.id_capture.IdCaptureFrameLogger
import com.telrofen.welcome_sdk.ui.id_capture.IdCaptureRepository
import com.telrofen.welcome_sdk.ui.id_capture.viewmodel.IdCaptureViewModel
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
    viewModel { IdCaptureViewModel(get(), get()) }
    // factory builds a new handler per injection, so timeout state is never shared.
    factory { AutoCaptureTimeoutHandler(get()) }
    factory { IdCaptureRepository(get()) }
    factoryOf(::IdCaptureAnalytics)
    // Each get() resolves by parameter type; a type with no loaded definition fails when injected,
    // not when this module loads.
    factory { IdCaptureKitAndroid(get(), get(), get(), get(), get()) }
    factory { DocumentAnalyzer(get(), get()) }
    factory { IncodeCamera(get(), get()) }
    factoryOf(::IdCaptureFrameLogger)
}
