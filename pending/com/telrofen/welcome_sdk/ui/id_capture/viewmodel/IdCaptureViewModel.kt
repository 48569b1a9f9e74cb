package com.telrofen.welcome_sdk.ui.id_capture.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.telrofen.camera.IncodeCamera
import com.telrofen.camera.analysis.FrameAnalyzerWrapper
import com.telrofen.camera.analysis.document.DocumentAnalysisEvent
import com.telrofen.welcome_sdk.commons.ActivityActionsHandler
import com.telrofen.welcome_sdk.commons.OpenTokBinder
import com.telrofen.welcome_sdk.commons.ScreenRecordingInitializer
import com.telrofen.welcome_sdk.commons.utils.TalkBackUtil
import com.telrofen.welcome_sdk.modules.IdScan
import com.telrofen.welcome_sdk.ui.camera.id_validation.base.DocumentType
import com.telrofen.welcome_sdk.ui.id_capture.AudioPermissionHandler
import com.telrofen.welcome_sdk.ui.id_capture.AutoCaptureTimeoutHandler
import com.telrofen.welcome_sdk.ui.id_capture.CaptureUiState
import com.telrofen.welcome_sdk.ui.id_capture.IdCaptureAnalytics
import com.telrofen.welcome_sdk.ui.id_capture.IdCaptureFrameLogger
import com.telrofen.welcome_sdk.ui.id_capture.IdCaptureRepository
import jt.a1_2
import jt.g0_2
import jt.h0_2
import jt.w1_2
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import mt.u_2

class IdCaptureViewModel(
    internal val repository: IdCaptureRepository,
    internal val camera: IncodeCamera<DocumentAnalysisEvent>,
    private val recordingInitializer: ScreenRecordingInitializer,
    internal val idType: IdScan.IdType,
    private val idScan: IdScan,
    internal val activityHandler: ActivityActionsHandler,
    private val audioHandler: AudioPermissionHandler,
    internal val analytics: IdCaptureAnalytics,
    internal val resultHolder: CaptureResultHolder = CaptureResultHolder(),
    internal val dispatcher: g0_2 = a1_2.b(),
    internal val openTokBinder: OpenTokBinder,
    internal val frameLogger: IdCaptureFrameLogger,
    private val talkBackUtil: TalkBackUtil,
    private val timeoutHandler: AutoCaptureTimeoutHandler,
) : ViewModel() {

    internal var captureFlag: Boolean = false
    internal var resultFlag: Boolean = false
    private var job: w1_2? = null
    private var captureCount: Int = 0
    private var documentType: DocumentType? = null
    private var attemptCount: Int = 0
    internal val frameAnalyzer: FrameAnalyzerWrapper<DocumentAnalysisEvent>
    internal var currentDocumentType: DocumentType? = null
    private val _uiState: u_2<CaptureUiState>
    private val uiState: StateFlow<CaptureUiState>
    private val exceptionHandler: h0_2

    companion object {
        private val encodedBytes: ByteArray? = null
        private val byteShift = 0
        private var configSeed = 0
        private var delayedIntroSeed = 0L
        private var themeCharsA = charArrayOf()
        private var themeCharsB = charArrayOf()
        private var recognitionFlag = false
        private var spoofFlag = false
        private var counterA: Int = 0
        private var counterB: Int = 0

        @JvmField
        internal var spoofIndex: Int = 0

        @JvmField
        internal var glareIndex: Int = 0

        init {
            initStatics()
            counterA = 0
            counterB = 1
            spoofIndex = 0
            glareIndex = 1
            initConfig()
            val next = glareIndex + 23
            spoofIndex = next % 128
            val parity = next % 2
        }

        // Decodes a string out of encodedBytes, starting from a base value derived from seed.
        private fun decodeString(stringId: Int, mode: Short, seed: Byte): String {
            val items = encodedBytes
            var value = 104 - seed * 2
            var source = 4 - mode * 4
            val scaled = stringId * 4
            val buf = ByteArray(1 - scaled)
            val last = 0 - scaled
            var index = -1
            if (items == null) {
                index = -1
                value = last + source
                source++
            }
            while (true) {
                index++
                buf[index] = value.toByte()
                if (index == last) {
                    return String(buf, Charsets.ISO_8859_1)
                }
                val next = items!![source]
                source++
                value = next + value
            }
        }

        internal fun initConfig() {
            themeCharsA = charArrayOf()
            delayedIntroSeed = -1238699157533170569L
            themeCharsB = charArrayOf()
            configSeed = -1633322810
            recognitionFlag = true
            spoofFlag = true
        }

        // Routes the call to one of the handlers by the key computed from c, d and e.
        @JvmStatic
        fun dispatchCall(
            args: Array<Any?>,
            c: Int, d: Int, e: Int,
        ): Any? {
            val notD = d.inv()
            val notE = e.inv()
            return when (c * 866 + d * -864 + ((c.inv() or notE).inv() or notD) * -865 + (e or c).inv() * 865 +
                ((c or notE).inv() or (notD or notE).inv()) * 865) {
                1 -> {
                    val model = args[0] as IdCaptureViewModel
                    model.viewModelScope.launch(model.exceptionHandler + model.dispatcher) {
                        model.repository.uploadDocument()
                    }
                    val next = glareIndex + 59
                    spoofIndex = next % 128
                    val parity = next % 2
                    null
                }
                2 -> facingCall(args)
                3 -> configCall(args)
                4 -> valuesCall(args)
                5 -> cameraCall(args)
                6 -> recognitionCall(args)
                7 -> spoofCall(args)
                8 -> valueCall(args)
                else -> managerCall(args)
            }
        }
    }
}
