/*
 * Koin factory lambda that pulls IncodeWelcomeRepository, IdScan, DocumentAnalyzer.Config and
 * IdCaptureKitAndroid from the scope and returns a new IdCaptureFrameLogger built from them. The
 * parameters holder is not read.
 */
package com.telrofen.welcome_sdk.ui.id_capture.di

import com.telrofen.camera.analysis.document.DocumentAnalyzer
import com.telrofen.recogkitandroid.IdCaptureKitAndroid
import com.telrofen.welcome_sdk.data.IncodeWelcomeRepository
import com.telrofen.welcome_sdk.modules.IdScan
import com.telrofen.welcome_sdk.ui.id_capture.IdCaptureFrameLogger
import kotlin.jvm.internal.Lambda
import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder

class IdCaptureFrameLoggerDefinition : Lambda<Any>(2), Function2<Scope, ParametersHolder, Any> {

    companion object {
        private var counter: Int = 1
        private var lastCounter: Int = 0
    }
    override fun invoke(scope: Scope, parameters: ParametersHolder): Any {
        val repository: IncodeWelcomeRepository = scope.get()
        val idScan: IdScan = scope.get()
        val docConfig: DocumentAnalyzer.Config = scope.get()
        val idCaptureKitAndroid: IdCaptureKitAndroid = scope.get()
        val idCaptureFrameLogger = IdCaptureFrameLogger(
            repository, idScan, docConfig, idCaptureKitAndroid)
        // lastCounter is never written in this file, so step is 0 + 61 = 61 and counter is set to
        // 61 on each call. The value has no effect on the returned logger.
        val step = lastCounter + 61
        counter = step % 128
        return idCaptureFrameLogger
    }
}
