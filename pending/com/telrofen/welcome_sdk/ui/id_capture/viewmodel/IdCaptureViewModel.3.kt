package com.telrofen.welcome_sdk.ui.id_capture.viewmodel

import androidx.lifecycle.k0_2
import com.telrofen.camera.IncodeCamera
import com.telrofen.camera.analysis.document.DocumentAnalysisEvent
import com.telrofen.welcome_sdk.commons.ScreenRecordingInitializer
import com.telrofen.welcome_sdk.commons.utils.TalkBackUtil
import com.telrofen.welcome_sdk.modules.IdScan
import com.telrofen.welcome_sdk.ui.camera.id_validation.base.DocumentType
import com.telrofen.welcome_sdk.ui.id_capture.IdCaptureRepository
import jt.g0_2

class IdCaptureViewModel : k0_2() {

    companion object {
        // Counters stepped by the parity checks in the synthetic accessors.
        @JvmField
        var flowCounter = 0

        @JvmField
        var flowCounterShadow = 0
    }

    /**
     * Reading any lateinit field before it is assigned throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var repository: IdCaptureRepository
    private lateinit var camera: IncodeCamera<DocumentAnalysisEvent>
    private lateinit var screenRecordingInitializer: ScreenRecordingInitializer
    private lateinit var idScan: IdScan
    private lateinit var selectedIdType: IdScan.IdType
    private lateinit var dispatcher: g0_2
    private lateinit var talkBackUtil: TalkBackUtil
    /**
     * Null until a document type is set, so readers must handle null.
     */
    private var documentType: DocumentType? = null
    private var manualCaptureMode = false
    private var shouldUseCondenseLayout = false

    // Routes this call through the shared static dispatcher.
    private fun dispatchSelf() {
    // System.identityHashCode ignores any overridden hashCode, so this value stays fixed for the
    // instance's lifetime.
    dispatch(
        arrayOf<Any?>(this),
        -551927917,
        551927922,
        System.identityHashCode(this)
    )
}
}
