package com.telrofen.welcome_sdk.ui.id_capture.view

import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.telrofen.camera.IncodeCamera
import com.telrofen.camera.analysis.document.DocumentAnalysisEvent
import com.telrofen.camera.analysis.document.DocumentAnalyzer
import com.telrofen.welcome_sdk.commons.ActivityActionsHandler
import com.telrofen.welcome_sdk.commons.ScreenNameHolder
import com.telrofen.welcome_sdk.commons.ScreenRecordingInitializer
import com.telrofen.welcome_sdk.modules.IdScan
import com.telrofen.welcome_sdk.ui.id_capture.AudioPermissionHandler
import com.telrofen.welcome_sdk.ui.id_capture.viewmodel.IdCaptureViewModel
import com.telrofen.welcome_sdk.ui.id_capture.viewmodel.InitIdCaptureViewModel
import org.koin.androidx.compose.koinViewModel
import org.koin.compose.koinInject
import org.koin.core.parameter.parametersOf
import timber.log.Timber

@Composable
fun IdCaptureScreen(
    nameHolder: ScreenNameHolder,
    screenRecordingInitializer: ScreenRecordingInitializer,
    initViewModel: InitIdCaptureViewModel,
    idType: IdScan.IdType,
    activityActions: ActivityActionsHandler,
    audioPermissionHandler: AudioPermissionHandler
) {
    val context = LocalContext.current
    val lifecycleOwner = LocalLifecycleOwner.current

    var documentSize by remember {
        mutableStateOf(DocumentAnalyzer.DocumentSizeConstraint())
    }

    val config = remember {
        DocumentAnalyzer.Config(
            isScanQrEnabled = false,
            documentSize = { documentSize }
        )
    }
    val scopedDocumentAnalyzer = koinInject<DocumentAnalyzer>(parameters = {
        parametersOf(config)
    })

    val camera = koinInject<IncodeCamera<DocumentAnalysisEvent>>(parameters = {
        parametersOf(context.applicationContext, lifecycleOwner, scopedDocumentAnalyzer)
    })

    val viewModel: IdCaptureViewModel = koinViewModel(parameters = {
        parametersOf(
            initViewModel.idScan,
            screenRecordingInitializer,
            nameHolder,
            initViewModel,
            camera,
            idType,
            activityActions,
            config,
            audioPermissionHandler
        )
    })

    // Frame ratio provided to the capture content; larger for the condensed layout
    var ratio by remember {
        mutableFloatStateOf(3.6f)
    }
    val collectAsStateWithLifecycle = viewModel.state.collectAsStateWithLifecycle()
    if (collectAsStateWithLifecycle.value.captureFrameSpec.condensedLayout) {
        ratio = 6.2f
    } else {
        ratio = 3.6f
    }
    val captureFrameSpec = collectAsStateWithLifecycle.value.captureFrameSpec
    LaunchedEffect(captureFrameSpec) {
        documentSize = DocumentAnalyzer.DocumentSizeConstraint(
            0.73f,
            0.98f,
            collectAsStateWithLifecycle.value.captureFrameSpec.multiplier,
        )
    }
    CompositionLocalProvider(LocalCaptureFrameRatio provides ratio) {
        CaptureScreenContent(
            collectAsStateWithLifecycle,
            viewModel::onEvent,
            camera.previewView,
        )
    }
    val isConsensedLayout = collectAsStateWithLifecycle.value.captureFrameSpec.condensedLayout
    val compact = ""
    Timber.d("$compact$isConsensedLayout")
}
