/*
 * Renders the ID capture screen in Compose and routes the user's actions back to a view model.
 * IdCaptureScreen builds a document analyzer, a camera and an IdCaptureViewModel through Koin. It
 * collects the view model's CaptureUiState and passes it, with viewModel::onEvent and the camera's
 * preview view, to CaptureScreenContent, which stacks the preview, frame overlay, hints, buttons,
 * help dialog and loader. Vertical placement comes from frameHeightRatio, the view height divided
 * by LocalHeightScale, so every layout composable must run under the provider that IdCaptureScreen
 * sets up. Several helpers reach their targets through dispatch, chosen by the sum of two selector
 * ints, and the access functions advance the shared counters flowCounter and flowSeed around calls
 * to the lowered overloads, which take a Composer and change flags.
 */
package com.telrofen.welcome_sdk.ui.id_capture.view

import android.graphics.ImageFormat
import android.media.AudioTrack
import android.os.Process
import android.os.SystemClock
import android.text.TextUtils
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.spring
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.togetherWith
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.collectIsPressedAsState
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.compositionLocalOf
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.getValue
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.blur
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.drawWithContent
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.BlendMode
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.graphics.painter.BitmapPainter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.layout.FixedScale
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.heading
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.airbnb.lottie.compose.LottieAnimationState as AnimationProgress
import com.airbnb.lottie.compose.LottieCompositionResult as CompositionResult
import com.airbnb.lottie.LottieComposition
import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.LottieConstants
import com.airbnb.lottie.compose.animateLottieCompositionAsState
import com.airbnb.lottie.compose.rememberLottieComposition
import com.telrofen.camera.IncodeCamera
import com.telrofen.camera.analysis.document.DocumentAnalysisEvent
import com.telrofen.camera.analysis.document.DocumentAnalyzer
import com.telrofen.welcome_sdk.DecodeCursor
import com.telrofen.welcome_sdk.R
import com.telrofen.welcome_sdk.ReflectionCache
import com.telrofen.welcome_sdk.commons.ActivityActionsHandler
import com.telrofen.welcome_sdk.commons.ScreenNameHolder
import com.telrofen.welcome_sdk.commons.ScreenRecordingInitializer
import com.telrofen.welcome_sdk.commons.theme.IncodeTheme
import com.telrofen.welcome_sdk.commons.theme.IncodeTypefaceTokens
import com.telrofen.welcome_sdk.commons.theme.LegacyColors
import com.telrofen.welcome_sdk.modules.IdScan
import com.telrofen.welcome_sdk.ui.camera.id_validation.base.DocumentType
import com.telrofen.welcome_sdk.ui.composables.drawWithLayer
import com.telrofen.welcome_sdk.ui.composables.shadowCustom
import com.telrofen.welcome_sdk.ui.id_capture.AnalyzingDocumentModel
import com.telrofen.welcome_sdk.ui.id_capture.AudioPermissionHandler
import com.telrofen.welcome_sdk.ui.id_capture.CaptureUiState
import com.telrofen.welcome_sdk.ui.id_capture.event.IdCaptureUiEvent
import com.telrofen.welcome_sdk.ui.id_capture.viewmodel.IdCaptureViewModel
import com.telrofen.welcome_sdk.ui.id_capture.viewmodel.InitIdCaptureViewModel
import androidx.compose.runtime.MutableFloatState as y0_2
import java.lang.reflect.Method
import java.nio.ByteBuffer
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import org.koin.androidx.compose.koinViewModel
import org.koin.compose.koinInject
import org.koin.core.parameter.parametersOf
import androidx.compose.ui.text.TextStyle as g0_2
import androidx.compose.foundation.layout.BoxScope as ButtonScope
import androidx.compose.runtime.MutableFloatState as MutableFloatValue
import androidx.compose.runtime.MutableState as ValueHolder
import androidx.compose.ui.graphics.Color as TextStyleSpec
import timber.log.Timber
import androidx.compose.runtime.State as f_2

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

    // Held as Compose state and read through the lambda given to config below, so a later write
    // here reaches the analyzer on its next read without config being rebuilt.
    var documentSize by remember {
        mutableStateOf(DocumentAnalyzer.DocumentSizeConstraint())
    }

    // Remembered once, so the same Config instance goes to the analyzer and the view model; QR
    // scanning is off and the size constraint is read lazily through the documentSize lambda.
    val config = remember {
        DocumentAnalyzer.Config(
            isScanQrEnabled = false,
            documentSize = { documentSize }
        )
    }
    // Injection order matters: the analyzer is created with config, the camera is created with
    // that analyzer, and the view model then receives the camera and the same config, so all three
    // share one setup.
    val scopedDocumentAnalyzer = koinInject<DocumentAnalyzer>(parameters = {
        parametersOf(config)
    })

    // Receives the application context, the current lifecycle owner and the analyzer injected just
    // above.
    val camera = koinInject<IncodeCamera<DocumentAnalysisEvent>>(parameters = {
        parametersOf(context.applicationContext, lifecycleOwner, scopedDocumentAnalyzer)
    })

    // koinViewModel keeps one view model per owner, so these parameters are used only when it is
    // first created; later recompositions get the existing instance.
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
    // Collection follows the lifecycle, so the state stops updating while the owner is below
    // STARTED; the State object itself is handed down so children read its latest value.
    val collectAsStateWithLifecycle = viewModel.uiState.collectAsStateWithLifecycle()
    // Chosen on every composition from the latest state: with a 2400 px tall view, 3.6 puts the
    // frame top at about 666.7 px and 6.2 at about 387.1 px, since frameHeightRatio divides the
    // view height by this value.
    if (collectAsStateWithLifecycle.value.captureFrameSpec.condensedLayout) {
        ratio = 6.2f
    } else {
        ratio = 3.6f
    }
    val captureFrameSpec = collectAsStateWithLifecycle.value.captureFrameSpec
    // Keyed on the frame spec, so the analyzer's size constraint is rebuilt only when the spec
    // changes; the first two arguments are fixed and only the spec's multiplier varies.
    LaunchedEffect(captureFrameSpec) {
        documentSize = DocumentAnalyzer.DocumentSizeConstraint(
            0.73f,
            0.98f,
            collectAsStateWithLifecycle.value.captureFrameSpec.multiplier,
        )
    }
    // LocalHeightScale has no usable default, so this provider must wrap everything that calls
    // frameHeightRatio or reads the scale in CameraCaptureFrame.
    CompositionLocalProvider(LocalHeightScale provides ratio) {
        CaptureScreenContent(
            collectAsStateWithLifecycle,
            viewModel::onEvent,
            camera.previewView,
        )
    }
    // Logs the condensed-layout flag at debug level through Timber on every composition.
    val isConsensedLayout = collectAsStateWithLifecycle.value.captureFrameSpec.condensedLayout
    val compact = ""
    Timber.d("$compact$isConsensedLayout")
}

// Rounded hint box with a title and subtitle next to a looping Lottie animation.
@Composable
private fun CaptureHintBox(
    title: String,
    subtitle: String,
    animationRes: Int,
) {
    // Sized to the space above the capture frame: its height is frameHeightRatio converted to dp
    // and its width 88% of the parent, with navigation bar insets applied first.
    Column(
        modifier = Modifier
            .navigationBarsPadding()
            .height(pxToDp(frameHeightRatio()))
            .fillMaxWidth(0.88f),
        verticalArrangement = Arrangement.SpaceBetween,
    ) {
        // The card keeps a 2.6 width to height ratio, has a 2 dp two-colour gradient border and a
        // filled background, both on a 28 dp rounded shape, and pads its content on three sides
        // only.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .aspectRatio(2.6f)
                .wrapContentHeight()
                .border(
                    width = 2.dp,
                    brush = Brush.linearGradient(
                        listOf(
                            Color(LegacyColors.getColor1().toULong()),
                            Color(
                                (LegacyColors.select(
                                    arrayOf<Any?>(),
                                    -1478888707,
                                    1478888708,
                                    System.currentTimeMillis().toInt(),
                                ) as Long).toULong()
                            ),
                        )
                    ),
                    shape = RoundedCornerShape(28.dp),
                )
                .background(Color(LegacyColors.getColor15().toULong()), RoundedCornerShape(28.dp))
                .padding(start = 20.dp, top = 18.dp, end = 22.dp)
        ) {
            // The row is at least 140 dp tall and at most 10 dp shorter than the space above the
            // frame.
            Row(
                modifier = Modifier.heightIn(
                    min = 140.dp,
                    max = pxToDp(frameHeightRatio()) - 10.dp,
                )
            ) {
                // The text column takes all width the animation leaves and centres vertically; the
                // title is marked as a heading for accessibility.
                Column(
                    modifier = Modifier
                        .fillMaxHeight()
                        .weight(1f),
                    verticalArrangement = Arrangement.Center,
                ) {
                    Text(
                        text = title,
                        modifier = Modifier
                            .fillMaxWidth()
                            .semantics { heading() },
                        textAlign = TextAlign.Center,
                        overflow = TextOverflow.Ellipsis,
                        style = invertTextStyle(),
                    )
                    Text(
                        text = subtitle,
                        modifier = Modifier.fillMaxWidth(),
                        textAlign = TextAlign.Center,
                        overflow = TextOverflow.Ellipsis,
                        style = appTextStyle(),
                    )
                }

                // The composition loads asynchronously from the raw resource, and the progress
                // loops forever while this box is shown.
                val composition by rememberLottieComposition(LottieCompositionSpec.RawRes(animationRes))
                val progress by animateLottieCompositionAsState(
                    composition,
                    isPlaying = true,
                    iterations = LottieConstants.IterateForever,
                )
                // Aligned to the row's bottom and stretched to its bounds with FillBounds; the
                // progress lambda defers the read so only drawing follows each animation frame.
                LottieAnimation(
                    composition = composition,
                    progress = { progress },
                    modifier = Modifier
                        .wrapContentWidth()
                        .padding(start = 8.dp)
                        .align(Alignment.Bottom),
                    contentScale = ContentScale.FillBounds,
                )
            }
        }
    }
}

/**
 * Draws the camera preview with the capture frame overlays, laser and fill-the-frame
 * animations, flash effect and shooter counter.
 */
@Composable
private fun CameraPreviewWithOverlay(
    cameraView: View,
    uiState: CaptureUiState,
    onEvent: (IdCaptureUiEvent) -> Unit,
) {
    // 88% of the root view's pixel width, the same share CaptureHintBox and TopInfo use; a 1080 px
    // view gives 950.4 px.
    val frameWidth = LocalView.current.width * 0.88f
    // Starts from the spec at first composition; later specs arrive through the effect below, so
    // the stored value can lag one frame behind a new spec.
    val frameSize = remember {
        mutableStateOf(deriveCaptureFrameSize(uiState.captureFrameSpec, frameWidth))
    }
    val rootView = LocalView.current
    // Root view size in pixels; it is not a key of the effect below, so a size change alone does
    // not trigger a new check.
    val screenSize = Size(rootView.width.toFloat(), rootView.height.toFloat())

    // Recompute the frame size and report it together with the screen size.
    LaunchedEffect(uiState.captureFrameSpec, frameWidth) {
        // Uses the same base width as the initial value, and the new size is then passed on so the
        // small-screen check sees the updated frame.
        frameSize.value = deriveCaptureFrameSize(uiState.captureFrameSpec, frameWidth)
        // Packs both sizes and reaches checkSmallScreen through dispatch, which may send
        // SmallScreenDeviceDetected.
        checkScreenSizeAndEmitIfNeeded(
            screenSize,
            frameSize.value,
            uiState.captureFrameSpec,
            onEvent
        )
    }

    Box(
        modifier = Modifier.fillMaxSize()
    ) {
        // Children of this Box paint in order, so the preview is the bottom layer and everything
        // after it draws on top.
        if (uiState.showCameraPreview) {
            // factory returns the camera's existing preview view, so the same View instance is
            // placed rather than a new one.
            AndroidView(
                factory = { cameraView },
                modifier = Modifier.fillMaxSize()
            )
        }

        // A captured image replaces the live frame outline: it sits at the frame's position,
        // clipped and bordered with the state's colour and optionally blurred; the outline is
        // drawn only when there is no image.
        if (uiState.captureFrameImage != null) {
            Image(
                painter = BitmapPainter(uiState.captureFrameImage),
                contentDescription = null,
                modifier = Modifier
                    .align(Alignment.TopCenter)
                    .offset(y = pxToDp(frameHeightRatio()))
                    .width(pxToDp(frameSize.value.width))
                    .height(pxToDp(frameSize.value.height))
                    .clip(RoundedCornerShape(10.dp))
                    .border(2.dp, uiState.captureFrameBorderColor.toBorderColor(), RoundedCornerShape(10.dp))
                    .then(if (uiState.showImageAsBlurred) Modifier.blur(5.dp, 5.dp) else Modifier),
                contentScale = ContentScale.Crop
            )
        } else if (uiState.showCaptureFrame) {
            CameraCaptureFrame(uiState.captureFrameBorderColor.toBorderColor(), frameSize.value)
        }

        // A full-screen still is covered by the frame overlay with a black surround, leaving the
        // still visible only inside the frame.
        if (uiState.previewFrameImage != null) {
            Image(
                painter = BitmapPainter(uiState.previewFrameImage),
                contentDescription = null,
                modifier = Modifier.fillMaxSize()
            )
            CameraCaptureFrame(
                uiState.captureFrameBorderColor.toBorderColor(),
                frameSize.value,
                IncodeTheme.getColorPalette().black
            )
        }

        // Laser and fill-the-frame animations have independent flags, so both can show at once.
        if (uiState.showLaserAnimation) {
            AnimateLaserOverCapture(uiState.captureFrameSpec)
        }
        if (uiState.showFillTheFrameAnimation) {
            FillTheFrameHint(uiState.captureFrameSpec, uiState.delayFillTheFrameAnimation)
        }

        // The flash is a box of the frame's size and position, filled and shadowed with a light
        // surface colour.
        if (uiState.showCaptureFrameFlash) {
            Box(
                modifier = Modifier
                    .align(Alignment.TopCenter)
                    .offset(y = pxToDp(frameHeightRatio()))
                    .height(pxToDp(frameSize.value.height))
                    .width(pxToDp(frameSize.value.width))
                    .shadowCustom(
                        color = IncodeTheme.getColorScheme().surfaceNeutralLight,
                        blurRadius = 20.dp
                    )
                    .clip(RoundedCornerShape(10.dp))
                    .background(IncodeTheme.getColorScheme().surfaceNeutralLight)
            )
        }

        // Drawn only while the state holds a count; null removes the badge.
        uiState.shooterCounterValue?.let {
            ShooterCounter(it, frameSize.value)
        }
    }
}

private val minStrokeWidth: Dp = 2.dp

private val LocalTopMarginRatio: ProvidableCompositionLocal<Float> = compositionLocalOf { 0f }

@Composable
fun AnimateLaserOverCapture(
    frameSpec: CaptureUiState.CaptureFrameSpec,
) {
    // Picks one of four animations from document type and orientation; any type other than
    // PASSPORT uses the ID variants.
    val resourcesName = if (frameSpec.documentType == DocumentType.PASSPORT) {
        if (!frameSpec.vertical) {
            R.raw.onboard_sdk_id_capture_laser_passport
        } else {
            R.raw.onboard_sdk_id_capture_laser_passport_vertical
        }
    } else {
        if (!frameSpec.vertical) {
            R.raw.onboard_sdk_id_capture_laser_id
        } else {
            R.raw.onboard_sdk_id_capture_laser_id_vertical
        }
    }
    val composition by rememberLottieComposition(spec = LottieCompositionSpec.RawRes(resourcesName))
    val progress by animateLottieCompositionAsState(
        composition = composition,
        isPlaying = true,
        iterations = LottieConstants.IterateForever
    )

    val width = LocalView.current.width
    var scale by remember { mutableFloatStateOf(1f) }

    // Distance in dp the laser starts above the frame top before scaling; passport cases come
    // first, so a vertical passport gets 36 dp, not the vertical ID's 44 dp.
    val laserBaseOffset: Dp = when {
        frameSpec.documentType == DocumentType.PASSPORT && frameSpec.vertical -> 36.dp
        frameSpec.documentType == DocumentType.PASSPORT -> 32.dp
        frameSpec.vertical -> 44.dp
        else -> 28.dp
    }

    // With scale 3, a horizontal ID's 28 dp becomes 84 dp.
    val laserOffset: Dp = laserBaseOffset * scale

    // scale is written from onGloballyPositioned, so the first layout uses 1 and the next
    // composition uses the measured ratio; while the composition is still null the divisor is 1. A
    // 1080 px view over a 360 px wide composition gives 3, and with the frame top at 242.4 dp and
    // an 84 dp offset the vertical padding, applied above and below, is 158.4 dp.
    LottieAnimation(
        composition = composition,
        progress = { progress },
        modifier = Modifier
            .fillMaxWidth()
            .padding(vertical = (pxToDp(frameHeightRatio()).value - laserOffset.value).dp)
            .onGloballyPositioned {
                // Scale the animation so that its width matches the view's width.
                scale = width / (composition?.bounds?.width()?.toFloat() ?: 1f)
            },
        alignment = Alignment.TopCenter,
        contentScale = FixedScale(scale),
    )
}

// Shows the number of shooters executed in a rounded badge, centered in a full-width
// strip below the top offset whose height follows the given size.
@Composable
private fun ShooterCounter(
    shootersExecuted: Int,
    size: Size
) {
    // Starts at the frame's top offset and is as tall as the frame, so centring the badge in it
    // places the count over the frame's middle.
    Box(
        modifier = Modifier
            .padding(top = pxToDp(frameHeightRatio()))
            .height(pxToDp(size.height))
            .fillMaxWidth(),
        contentAlignment = Alignment.Center
    ) {
        // Fixed 92 by 88 dp badge; the count uses displaySmall at 50 sp.
        Box(
            modifier = Modifier
                .size(92.dp, 88.dp)
                .background(IncodeTheme.getColorScheme().surfaceSecondary900, RoundedCornerShape(14.dp)),
            contentAlignment = Alignment.Center
        ) {
            androidx.compose.material.Text(
                text = shootersExecuted.toString(),
                textAlign = TextAlign.Center,
                style = IncodeTheme.getTextStyles().displaySmall.copy(fontSize = 50.sp)
            )
        }
    }
}

// Root of the ID capture screen: camera, overlays, help button and dialog, and loader.
@Composable
fun CaptureScreenContent(
    state: State<CaptureUiState>,
    actionResponse: Function1<IdCaptureUiEvent, Unit>,
    view: View
) {
    // Read once here for most children; the suggestion box and help dialog read state.value again.
    val value = state.value
    Box(
        modifier = Modifier.fillMaxSize().background(androidx.compose.ui.graphics.Color.Black),
        contentAlignment = Alignment.TopCenter
    ) {
        // Drawn first, so the transition, info, suggestion, buttons, help dialog and loader
        // composed after it appear above the camera layer.
        CameraPreviewWithOverlay(view, value, actionResponse)
        if (value.transitionToBackIdShown) {
            TransitionToBackId()
        }
        // subtitleResId is copied to a local so the null check smart-casts; a null subtitle is
        // passed as null rather than looked up.
        val infoModel = value.infoModel
        if (infoModel != null) {
            val subtitleResId = infoModel.subtitleResId
            TopInfo(
                stringResource(infoModel.titleResId),
                if (subtitleResId == null) null else stringResource(subtitleResId),
                infoModel.iconResId,
                infoModel.iconColorTint?.toIconColor()
            )
        }
        val suggestionBoxModel = state.value.suggestionBoxModel
        // The animation label is decoded at runtime.
        val suggestionBoxLabel = arrayOfNulls<Any>(1)
        // Fills suggestionBoxLabel[0] with the string decodeChars builds; the cast in the label
        // below throws if that slot is still null.
        decodeChars(
            android.graphics.Color.blue(0) + 19,
            ExpandableListView.getPackedPositionGroup(0L).toChar(),
            (ViewConfiguration.getFadingEdgeLength() shr 16) + 632,
            suggestionBoxLabel
        )
        // Fades between suggestion models; a null target composes nothing, so clearing the model
        // fades the box out.
        AnimatedContent(
            targetState = suggestionBoxModel,
            transitionSpec = { fadeIn() togetherWith fadeOut() },
            label = (suggestionBoxLabel[0] as String).intern()
        ) { model ->
            if (model != null) {
                SuggestionBox(model)
            }
        }
        val analyzingDocumentModel = value.analyzingDocumentModel
        if (analyzingDocumentModel != null) {
            // Shown while the state carries an analysing model; the model's progress drives the
            // bar's animation.
            AnalyzingDocument(analyzingDocumentModel)
        }
        val bottomButton = value.bottomButton
        if (bottomButton != null) {
            // The button kind picks the event and label inside BottomButton; bottomButtonEnabled
            // gates its clicks.
            BottomButton(actionResponse, bottomButton, value.bottomButtonEnabled)
        }
        if (value.showHelpButton) {
            // 46 dp help icon in the bottom-right corner, with 14 dp outer and 8 dp inner padding.
            val helpButtonModifier = Modifier.align(Alignment.BottomEnd).padding(14.dp).size(46.dp)
            // Remembered per actionResponse, so the click lambda stays the same instance across
            // recompositions.
            val onHelpClick = remember(actionResponse) { { actionResponse(IdCaptureUiEvent.HelpClicked.INSTANCE) } }
            Image(
                painter = painterResource(R.drawable.onboard_sdk_question_mark),
                contentDescription = stringResource(R.string.onboard_sdk_id_scan_help_btn),
                modifier = helpButtonModifier.clickable(onClick = onHelpClick).padding(8.dp).clip(CircleShape)
            )
        }
        // The dialog fills the screen inside the system bars.
        val helpDialogModifier = Modifier.fillMaxSize().systemBarsPadding()
        val showHelpDialog = state.value.showHelpDialog
        val helpDialogLabel = arrayOfNulls<Any>(1)
        // Fills helpDialogLabel[0] the same way as the suggestion label above.
        decodeChars(
            19 - ((Process.getThreadPriority(0) + 20) shr 6),
            TextUtils.indexOf("", "", 0).toChar(),
            631 - ImageFormat.getBitsPerPixel(0),
            helpDialogLabel
        )
        // Animates on the Boolean, so opening and closing the dialog both fade.
        AnimatedContent(
            targetState = showHelpDialog,
            modifier = helpDialogModifier,
            label = (helpDialogLabel[0] as String).intern()
        ) { show ->
            if (show) {
                // The three callbacks are remembered per actionResponse and each sends one fixed
                // event: close, manual capture, or continue scanning.
                val onClose = remember(actionResponse) {
                    { actionResponse(IdCaptureUiEvent.HelpCloseClicked.INSTANCE) }
                }
                val onManualCapture = remember(actionResponse) {
                    { actionResponse(IdCaptureUiEvent.ManualCaptureClicked.INSTANCE) }
                }
                val onContinue = remember(actionResponse) {
                    { actionResponse(IdCaptureUiEvent.HelpScanClicked.INSTANCE) }
                }
                HelpScreen(onClose, onManualCapture, onContinue)
            }
        }
        if (value.showLoader) {
            // The spinner covers 40% of the box, centred, and sits above everything else since it
            // is composed last.
            CircularProgressIndicator(
                modifier = Modifier.fillMaxSize(0.4f).align(Alignment.Center).semantics { },
                color = IncodeTheme.getColorScheme().positive600,
                trackColor = Color(LegacyColors.getColor7().toULong())
            )
        }
    }
}

/**
 * Cipher state used by decodeChars and initCipherState; decodeKey feeds each character's mixing
 * step and decodeSeed picks the branch in the second pass.
 */
private var decodeTable: ByteArray? = null
private var decodeOffset: Int = 0
private var decodeKey: Long = 0L
/**
 * Source characters for decodeChars, read with !!, so decoding throws NullPointerException while
 * this is null.
 */
private var encodedChars: CharArray? = null
private var decodeSeed: Int = 0
private var decodeState: Int = 0

// Counters that decide the opaque branches of the accessors below.
internal var flowCounter: Int = 0
internal var flowSeed: Int = 0

private var captureFrameValue: Float = 0f
private lateinit var captureFrameValueHolder: ValueHolder<Float>

/**
 * Decodes [length] characters of [encodedChars] starting at [offset] with [key] and stores the
 * resulting string in out[0]. The arithmetic helpers are resolved reflectively and cached.
 */
private fun decodeChars(length: Int, key: Char, offset: Int, out: Array<Any?>) {
    // The cursor's position is the loop index for both passes; it is advanced only by the
    // reflective helper, so each loop ends only when that helper moves it forward.
    val cursor = DecodeCursor()
    // One mixed value per output character, filled in the first pass and narrowed to chars in the
    // second.
    val decoded = LongArray(length)
    cursor.position = 0
    while (true) {
        val index = cursor.position
        if (index >= length) {
            break
        }
        // Reads characters offset through offset + length - 1; a range past the array's end throws
        // ArrayIndexOutOfBoundsException.
        val encoded = encodedChars!![offset + index]
        // The first helper widens the character code to a Long; its Method is cached in
        // ReflectionCache under a fixed key, so the class load and lookup happen only on a cache
        // miss.
        val expanded: Long = try {
            val args = arrayOf<Any?>(encoded.code)
            val methodCache = ReflectionCache.methodCache
            var method = methodCache.get(-466585273)
            if (method == null) {
                val classKey = View.MeasureSpec.getMode(0).toChar()
                val classOffset = 369 - (ViewConfiguration.getTapTimeout() shr 16)
                val maxVolume = AudioTrack.getMaxVolume()
                method = (ReflectionCache.loadClass(classKey, classOffset,
                        (if (maxVolume > 0.0f) 1 else if (maxVolume == 0.0f) 0 else -1) + 74) as Class<*>)
                    .getMethod("", Int::class.javaPrimitiveType)
                methodCache.put(-466585273, method)
            }
            (method as Method).invoke(null, *args) as Long
        } catch (e: Throwable) {
            // Reflection wraps the helper's own exception, so its cause is rethrown when present
            // and the throwable itself otherwise.
            throw e.cause ?: e
        }
        val position = cursor.position.toLong()
        val currentKey = decodeKey
        // The second helper combines the widened value, the character's position, the current
        // decodeKey and the key character into the decoded code.
        val mixed: Long = try {
            val args = arrayOfNulls<Any?>(4)
            args[3] = key.code
            args[2] = currentKey
            args[1] = position
            args[0] = expanded
            val methodCache = ReflectionCache.methodCache
            var method = methodCache.get(1534712855)
            if (method == null) {
                val helperClass = ReflectionCache.loadClass(KeyEvent.normalizeMetaState(0).toChar(),
                        (ViewConfiguration.getKeyRepeatTimeout() shr 16) + 595,
                        (ViewConfiguration.getMaximumDrawingCacheSize() shr 24) + 74) as Class<*>
                val longType = Long::class.javaPrimitiveType
                method = helperClass.getMethod("", longType, longType, longType, Int::class.javaPrimitiveType)
                methodCache.put(1534712855, method)
            }
            (method as Method).invoke(null, *args) as Long
        } catch (e: Throwable) {
            throw e.cause ?: e
        }
        decoded[index] = mixed
        // The third helper takes the cursor twice and moves it to the next index.
        try {
            val args = arrayOf<Any?>(cursor, cursor)
            val methodCache = ReflectionCache.methodCache
            var method = methodCache.get(-1192969669)
            if (method == null) {
                val scrollFriction = ViewConfiguration.getScrollFriction()
                val classKey = ((if (scrollFriction > 0.0f) 1 else if (scrollFriction == 0.0f) 0 else -1) + 52108).toChar()
                val classOffset = 3419 - (ViewConfiguration.getScrollBarFadeDuration() shr 16)
                val packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0)
                val helperClass = ReflectionCache.loadClass(classKey, classOffset,
                        51 - (if (packedPositionForChild < 0L) -1 else if (packedPositionForChild == 0L) 0 else 1)) as Class<*>
                val b2: Byte = 0
                val b3: Byte = b2
                method = helperClass.getMethod(decodeBytes(b2.toShort(), b3, b3.toShort()), Any::class.java, Any::class.java)
                methodCache.put(-1192969669, method)
            }
            (method as Method).invoke(null, *args)
        } catch (e: Throwable) {
            throw e.cause ?: e
        }
        // decodeState is overwritten each iteration from decodeSeed, which this function never
        // changes.
        decodeState = (decodeSeed + 81) % 128
    }
    // The second pass restarts the cursor at 0 and keeps the low 16 bits of each mixed value as a
    // char.
    val chars = CharArray(length)
    cursor.position = 0
    while (true) {
        val index = cursor.position
        if (index >= length) {
            // The string is written to out[0] only once every index has been converted.
            out[0] = String(chars)
            return
        }
        // decodeSeed is fixed during the call, so every iteration takes the same branch: seed 0
        // gives step 103, odd, and uses the path after this block; seed 1 gives 104 and throws
        // NullPointerException after the first character.
        val step = decodeSeed + 103
        decodeState = step % 128
        if (step % 2 == 0) {
            chars[index] = decoded[index].toInt().toChar()
            try {
                val args = arrayOf<Any?>(cursor, cursor)
                val methodCache = ReflectionCache.methodCache
                var method = methodCache.get(-1192969669)
                if (method == null) {
                    val helperClass = ReflectionCache.loadClass(((ViewConfiguration.getScrollBarFadeDuration()
                            shr 16) + 52109).toChar(), 3419 - (KeyEvent.getMaxKeyCode() shr 16),
                            (ViewConfiguration.getScrollDefaultDelay() shr 16) + 52) as Class<*>
                    val b2: Byte = 0
                    val b3: Byte = b2
                    method = helperClass.getMethod(decodeBytes(b2.toShort(), b3, b3.toShort()), Any::class.java, Any::class.java)
                    methodCache.put(-1192969669, method)
                }
                (method as Method).invoke(null, *args)
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
            throw NullPointerException()
        }
        // Stores the character and advances the cursor through the same cached helper.
        chars[index] = decoded[index].toInt().toChar()
        try {
            val args = arrayOf<Any?>(cursor, cursor)
            val methodCache = ReflectionCache.methodCache
            var method = methodCache.get(-1192969669)
            if (method == null) {
                val helperClass = ReflectionCache.loadClass((52109
                        - TextUtils.getCapsMode("", 0, 0)).toChar(), android.graphics.Color.alpha(0) + 3419, android.graphics.Color.blue(0) + 52) as Class<*>
                val b2: Byte = 0
                val b3: Byte = b2
                method = helperClass.getMethod(decodeBytes(b2.toShort(), b3, b3.toShort()), Any::class.java, Any::class.java)
                methodCache.put(-1192969669, method)
            }
            (method as Method).invoke(null, *args)
        } catch (e: Throwable) {
            throw e.cause ?: e
        }
    }
}

// The compiler writes its own accessor of this name; this copy keeps its callers under another JVM name.
@JvmName("access\$AnalyzingDocument\$bridge")
fun `access$AnalyzingDocument`(model: AnalyzingDocumentModel, composer: Composer, changed: Int) {
    // Parity is taken before rendering: with flowSeed 0 the step is 27, flowCounter becomes 27 and
    // the odd parity throws NullPointerException after AnalyzingDocument has run; with flowSeed 1
    // it returns and sets flowCounter to 100.
    val step = flowSeed + 27
    flowCounter = step % 128
    val parity = step % 2
    AnalyzingDocument(model, composer, changed)
    if (parity != 0) {
        throw NullPointerException()
    }
    flowCounter = (flowSeed + 99) % 128
}

/**
 * Writes value into state through dispatch case 3 and setStateValue, setting flowCounter from
 * flowSeed before and after.
 */
fun `access$AnalyzingDocument$lambda$18`(state: MutableFloatValue, value: Float) {
    flowCounter = (flowSeed + 69) % 128
    updateFloatState(state, value)
    flowCounter = (flowSeed + 89) % 128
}

/**
 * Returns the result's current composition, null while loading; compositionValue may itself throw
 * depending on flowSeed.
 */
fun `access$AnimateLaserOverCapture$lambda$33`(result: CompositionResult): LottieComposition? {
    flowCounter = (flowSeed + 47) % 128
    val composition = compositionValue(result)
    flowSeed = (flowCounter + 53) % 128
    return composition
}

/**
 * Selectors sum to 4, so dispatch returns the progress State's value; it is returned only when
 * flowSeed + 7 is even, as with flowSeed 1, while flowSeed 0 throws ArithmeticException.
 */
fun `access$AnimateLaserOverCapture$lambda$34`(progress: AnimationProgress): Float {
    flowCounter = (flowSeed + 121) % 128
    val floatValue = dispatch(arrayOf<Any?>(progress), 427004884, -427004880,
            System.currentTimeMillis().toInt()) as Float
    val step = flowSeed + 7
    flowCounter = step % 128
    if (step % 2 != 0) {
        throw ArithmeticException("/ by zero")
    }
    return floatValue
}

// The compiler writes its own accessor of this name; this copy keeps its callers under another JVM name.
@JvmName("access\$BottomButton\$bridge")
fun `access$BottomButton`(scope: ButtonScope, onEvent: (IdCaptureUiEvent) -> Unit, button: CaptureUiState.BottomButton,
        enabled: Boolean, composer: Composer, changed: Int) {
    // Only adjusts the counters around the lowered BottomButton; no branch throws here.
    flowCounter = (flowSeed + 27) % 128
    BottomButton(scope, onEvent, button, enabled, composer, changed)
    flowSeed = (flowCounter + 61) % 128
}

fun `_access$CameraCaptureFrame_JuQiiG0`(first: Long, second: Long, third: Long, composer: Composer, changed: Int,
        defaults: Int) {
    // The Longs are packed Color values and a packed Size, unpacked by the lowered overload; an
    // even step, as with flowCounter 1 giving 82, throws ArithmeticException after the frame is
    // composed.
    val step = flowCounter + 81
    flowSeed = step % 128
    val parity = step % 2
    CameraCaptureFrame(first, second, third, composer, changed, defaults)
    if (parity == 0) {
        throw ArithmeticException("/ by zero")
    }
}

fun `access$CameraCaptureFrame_JuQiiG0$lambda$46`(state: MutableFloatValue): Float {
    // Reads the float state directly and updates both counters.
    flowCounter = (flowSeed + 79) % 128
    val value = readFloat(state)
    flowSeed = (flowCounter + 35) % 128
    return value
}

fun `access$CameraCaptureFrame_JuQiiG0$lambda$47`(state: MutableFloatValue, value: Float) {
    // Both branches make the same dispatch case 3 write; with flowSeed 0 the step 95 is odd and
    // ArithmeticException follows the write, while flowSeed 1 returns normally and updates
    // flowSeed.
    val step = flowSeed + 95
    flowCounter = step % 128
    val parity = step % 2
    val args = arrayOf<Any?>(state, value)
    val time = System.currentTimeMillis().toInt()
    if (parity != 0) {
        dispatch(args, 738640511, -738640508, time)
        throw ArithmeticException("/ by zero")
    } else {
        dispatch(args, 738640511, -738640508, time)
    }
    flowSeed = (flowCounter + 43) % 128
}

fun `access$CameraCaptureFrame_JuQiiG0$lambda$49`(state: MutableFloatValue): Float {
    // flowCounter 0 gives 29 and returns the value; flowCounter 1 gives 30, reads the value and
    // throws NullPointerException.
    val step = flowCounter + 29
    flowSeed = step % 128
    if (step % 2 == 0) {
        readFloat(state)
        throw NullPointerException()
    }
    return readFloat(state)
}

fun `access$CameraCaptureFrame_JuQiiG0$lambda$50`(state: MutableFloatValue, value: Float) {
    // Selectors sum to 1, which dispatch also routes to setStateValue; an odd step, as with
    // flowSeed 0, throws NullPointerException after the write.
    val step = flowSeed + 9
    flowCounter = step % 128
    val parity = step % 2
    val args = arrayOf<Any?>(state, value)
    val time = System.currentTimeMillis().toInt()
    if (parity != 0) {
        dispatch(args, 1853726993, -1853726992, time)
        throw NullPointerException()
    }
    dispatch(args, 1853726993, -1853726992, time)
}

// The compiler writes its own accessor of this name; this copy keeps its callers under another JVM name.
@JvmName("access\$CameraPreviewWithOverlay\$bridge")
fun `access$CameraPreviewWithOverlay`(view: View, state: CaptureUiState, onEvent: (IdCaptureUiEvent) -> Unit,
        composer: Composer, changed: Int) {
    // flowSeed is set before the call and tested after it: flowCounter 0 makes flowSeed 7 and step
    // 48, which returns; flowCounter 1 makes 8 and 49, which throws NullPointerException.
    flowSeed = (flowCounter + 7) % 128
    CameraPreviewWithOverlay(view, state, onEvent, composer, changed)
    val step = flowSeed + 41
    flowCounter = step % 128
    if (step % 2 != 0) {
        throw NullPointerException()
    }
}

// The compiler writes its own accessor of this name; this copy keeps its callers under another JVM name.
@JvmName("access\$CaptureHintBox\$bridge")
fun `access$CaptureHintBox`(title: String, subtitle: String, icon: Int, composer: Composer, changed: Int) {
    // The exit test uses flowCounter, not the flowSeed set just before: an odd flowCounter makes
    // the step even and throws NullPointerException.
    flowSeed = (flowCounter + 41) % 128
    CaptureHintBox(title, subtitle, icon, composer, changed)
    val step = flowCounter + 97
    flowSeed = step % 128
    if (step % 2 == 0) {
        throw NullPointerException()
    }
}

fun `access$CaptureHintBox$lambda$63$lambda$62$lambda$61$lambda$59`(progress: AnimationProgress): Float {
    // Reads the animation progress; flowSeed 0 makes the step 13, odd, and throws
    // NullPointerException after the read.
    flowCounter = (flowSeed + 49) % 128
    val value = stateFloat(progress)
    val step = flowSeed + 13
    flowCounter = step % 128
    if (step % 2 != 0) {
        throw NullPointerException()
    }
    return value
}

// The compiler writes its own accessor of this name; this copy keeps its callers under another JVM name.
@JvmName("access\$FillTheFrameHint\$bridge")
fun `access$FillTheFrameHint`(spec: CaptureUiState.CaptureFrameSpec, visible: Boolean, composer: Composer,
        changed: Int) {
    // Throws NullPointerException after composing whenever flowSeed is even, since flowSeed + 13
    // is then odd.
    flowCounter = (flowSeed + 123) % 128
    FillTheFrameHint(spec, visible, composer, changed)
    val step = flowSeed + 13
    flowCounter = step % 128
    if (step % 2 != 0) {
        throw NullPointerException()
    }
}

fun `access$FillTheFrameHint$lambda$41`(state: MutableFloatValue, value: Float) {
    // The state is written before the parity test, so an odd flowCounter throws
    // NullPointerException after the value has already been stored.
    val step = flowCounter + 23
    flowSeed = step % 128
    val parity = step % 2
    updateFloatState(state, value)
    if (parity == 0) {
        throw NullPointerException()
    }
}

// The compiler writes its own accessor of this name; this copy keeps its callers under another JVM name.
@JvmName("access\$HelpScreen\$bridge")
fun `access$HelpScreen`(onFirst: () -> Unit, onSecond: () -> Unit, onThird: () -> Unit,
        composer: Composer, changed: Int) {
    // An even flowSeed makes the step odd and throws NullPointerException after the help screen is
    // composed.
    val step = flowSeed + 83
    flowCounter = step % 128
    val parity = step % 2
    HelpScreen(onFirst, onSecond, onThird, composer, changed)
    if (parity != 0) {
        throw NullPointerException()
    }
}

// The compiler writes its own accessor of this name; this copy keeps its callers under another JVM name.
@JvmName("access\$ManualCaptureButton\$bridge")
fun `access$ManualCaptureButton`(scope: ButtonScope, onEvent: (IdCaptureUiEvent) -> Unit, enabled: Boolean, composer: Composer,
        changed: Int) {
    // flowCounter 0 gives flowSeed 51 and step 76, which returns; flowCounter 1 gives 52 and 77,
    // which throws NullPointerException.
    flowSeed = (flowCounter + 51) % 128
    ManualCaptureButton(scope, onEvent, enabled, composer, changed)
    val step = flowSeed + 25
    flowCounter = step % 128
    if (step % 2 != 0) {
        throw NullPointerException()
    }
}

// The compiler writes its own accessor of this name; this copy keeps its callers under another JVM name.
@JvmName("access\$PreviewCaptureScreenSmallEstate\$bridge")
fun `access$PreviewCaptureScreenSmallEstate`(composer: Composer, changed: Int) {
    // Only the counter changes around the preview; nothing throws here.
    flowCounter = (flowSeed + 27) % 128
    PreviewCaptureScreenSmallEstate(composer, changed)
    flowCounter = (flowSeed + 21) % 128
}

// The compiler writes its own accessor of this name; this copy keeps its callers under another JVM name.
@JvmName("access\$PreviewHelpScreen\$bridge")
fun `access$PreviewHelpScreen`(composer: Composer, changed: Int) {
    // Both flowSeed writes derive from flowCounter, so the second overwrites the first.
    flowSeed = (flowCounter + 25) % 128
    PreviewHelpScreen(composer, changed)
    flowSeed = (flowCounter + 21) % 128
}

fun `_access$ShooterCounter_x_KDEd0`(count: Int, color: Long, composer: Composer, changed: Int) {
    // The Long argument reaches the lowered ShooterCounter, which unpacks it as the Size the badge
    // strip uses; an even flowSeed throws NullPointerException afterwards.
    val step = flowSeed + 65
    flowCounter = step % 128
    val parity = step % 2
    ShooterCounter(count, color, composer, changed)
    if (parity != 0) {
        throw NullPointerException()
    }
}

fun `_access$TopInfo_AhBaYpU`(title: String, subtitle: String, icon: Int?, style: TextStyleSpec,
        composer: Composer, changed: Int) {
    // subtitle is non-null here and widens to TopInfo's nullable parameter; an odd flowCounter
    // makes the step even and throws NullPointerException.
    flowSeed = (flowCounter + 107) % 128
    TopInfo(title, subtitle, icon, style, composer, changed)
    val step = flowCounter + 47
    flowSeed = step % 128
    if (step % 2 == 0) {
        throw NullPointerException()
    }
}

// The compiler writes its own accessor of this name; this copy keeps its callers under another JVM name.
@JvmName("access\$TransitionToBackId\$bridge")
fun `access$TransitionToBackId`(composer: Composer, changed: Int) {
    // Counter updates only; the transition composes and returns normally.
    flowCounter = (flowSeed + 59) % 128
    TransitionToBackId(composer, changed)
    flowSeed = (flowCounter + 99) % 128
}

fun `access$TransitionToBackId$lambda$15$lambda$13`(progress: AnimationProgress): Float {
    // flowCounter 0 gives flowSeed 63 and step 124, which returns; flowCounter 1 gives 64 and 125,
    // which throws ArithmeticException after the read.
    flowSeed = (flowCounter + 63) % 128
    val value = stateFloat(progress)
    val step = flowSeed + 61
    flowCounter = step % 128
    if (step % 2 != 0) {
        throw ArithmeticException("/ by zero")
    }
    return value
}

fun `_access$checkScreenSizeAndEmitIfNeeded_txvA7gs`(screenSize: Long, frameSize: Long,
        spec: CaptureUiState.CaptureFrameSpec, onEvent: Function1<*, *>) {
    // Selectors sum to 0, so dispatch runs checkSmallScreen with the two packed sizes; an even
    // flowSeed throws NullPointerException after the check.
    val step = flowSeed + 103
    flowCounter = step % 128
    val parity = step % 2
    val args = arrayOf<Any?>(screenSize, frameSize, spec, onEvent)
    val time = System.currentTimeMillis().toInt()
    if (parity != 0) {
        dispatch(args, 129383613, -129383613, time)
        throw NullPointerException()
    }
    dispatch(args, 129383613, -129383613, time)
    flowSeed = (flowCounter + 23) % 128
}

// The compiler writes its own accessor of this name; this copy keeps its callers under another JVM name.
@JvmName("access\$deriveCaptureFrameSize\$bridge")
fun `access$deriveCaptureFrameSize`(spec: CaptureUiState.CaptureFrameSpec, scale: Float): Long {
    // Returns the frame size packed by packSize, width bits high and height bits low.
    flowSeed = (flowCounter + 99) % 128
    val size = packSize(deriveCaptureFrameSize(spec, scale))
    flowCounter = (flowSeed + 31) % 128
    return size
}

private fun compositionValue(result: CompositionResult): LottieComposition? {
    // The value is read before the parity test; an even flowSeed makes the step odd and throws
    // NullPointerException.
    flowCounter = (flowSeed + 15) % 128
    val value = result.value
    val step = flowSeed + 79
    flowCounter = step % 128
    if (step % 2 != 0) {
        throw NullPointerException()
    }
    return value
}

private fun initCipherState() {
    decodeTable = byteArrayOf()
    decodeOffset = 101
}

/**
 * Converts with the current density: 660 px at density 2.75 is 240 dp.
 */
@Composable
fun pxToDp(px: Float): Dp = with(LocalDensity.current) {
    px.toDp()
}

@Composable
private fun BoxScope.ManualCaptureButton(
    onEvent: (IdCaptureUiEvent) -> Unit,
    isButtonEnabled: Boolean
) {

    // Remembered so the pressed state survives recomposition; collectIsPressedAsState swaps the
    // shutter drawable while pressed.
    val interactionSource = remember { MutableInteractionSource() }
    val isHighlighted by interactionSource.collectIsPressedAsState()

    val alignmentModifier = Modifier
        .align(Alignment.Center)
        .padding(bottom = 56.dp)

    // indication is null, so the drawable swap is the only press feedback; the enabled flag is
    // checked at click time rather than disabling clickable, so presses still change the drawable
    // while disabled.
    val manualCaptureModifier =
        alignmentModifier.clickable(
            interactionSource = interactionSource,
            indication = null,
            onClick = {
                // Clicks are ignored while the button is disabled
                if (isButtonEnabled) {
                    onEvent(IdCaptureUiEvent.ManualCaptureClicked.INSTANCE)
                }
            }
        )
    Image(
        painter = painterResource(
            if (!isHighlighted) R.drawable.onboard_sdk_btn_shutter_default else R.drawable.onboard_sdk_btn_shutter_pressed
        ),
        contentDescription = stringResource(R.string.onboard_sdk_validation_voice_over_enter_manual_mode),
        modifier = manualCaptureModifier
    )
}


@Composable
private fun TransitionToBackId() {

    // Placed 178 dp below the status bar inset, centred horizontally.
    Column(
        modifier = Modifier
            .statusBarsPadding()
            .padding(top = 178.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Text(
            text = stringResource(R.string.onboard_sdk_id_capture_show_the_back),
            modifier = Modifier
                .fillMaxWidth(),
            textAlign = TextAlign.Center,
            style = IncodeTheme.getTextStyles().bodyLarge.copy(
                color = IncodeTheme.getColorScheme().textBodyInvert
            )
        )
        val composition by rememberLottieComposition(
            LottieCompositionSpec.RawRes(R.raw.onboard_sdk_id_capture_flip)
        )
        // One iteration: the flip plays once and rests on its last frame.
        val progress by animateLottieCompositionAsState(
            composition,
            isPlaying = true,
            iterations = 1
        )
        LottieAnimation(
            composition = composition,
            progress = { progress },
            modifier = Modifier
                .padding(top = 42.dp)
                .height(122.dp)
                .width(172.dp),
            contentScale = ContentScale.Crop
        )
    }
}

/**
 * bodyMedium at size20 in the inverted body colour; used for the hint and help titles and, through
 * dispatch case 5, for TopInfo's title.
 */
@Composable
private fun invertTextStyle(): TextStyle =
    IncodeTheme.getTextStyles().bodyMedium.copy(
        fontSize = IncodeTypefaceTokens.size20,
        color = IncodeTheme.getColorScheme().textBodyInvert
    )

@Composable
private fun AnalyzingDocument(model: AnalyzingDocumentModel) {
    // The target starts at 0, so the bar animates up from empty the first time a model arrives.
    var targetProgress by remember { mutableFloatStateOf(0f) }
    // A critically damped spring (ratio 1) with low stiffness, so progress eases toward the target
    // without overshoot.
    val progress by animateFloatAsState(
        targetValue = targetProgress,
        animationSpec = spring(dampingRatio = 1f, stiffness = 50f),
        label = ""
    )

    // Animate towards the model's progress whenever the model changes
    LaunchedEffect(model) {
        targetProgress = model.progress
    }

    Column(
        modifier = Modifier
            .padding(top = pxToDp(frameHeightRatio()) - 124.dp)
            .fillMaxWidth()
            .padding(horizontal = 40.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // Takes the animated value, not the model's, so the bar trails behind jumps in
        // model.progress.
        LinearProgressIndicator(
            progress = progress,
            modifier = Modifier
                .width(144.dp)
                .height(8.dp)
                .semantics { },
            color = IncodeTheme.getColorPalette().positive600,
            trackColor = Color(LegacyColors.getColor7().toULong()),
            strokeCap = StrokeCap.Round
        )
        Text(
            text = stringResource(model.titleResId),
            modifier = Modifier
                .padding(top = 28.dp)
                .fillMaxWidth(),
            textAlign = TextAlign.Center,
            style = IncodeTheme.getTextStyles().titleBodyInvert
        )
    }
}

@Composable
private fun PreviewCaptureScreenSmallEstate() {
    // Preview with a fixed state, a no-op event handler and the preview host's view in place of a
    // camera view.
    CaptureScreenContent(
        state = MutableStateFlow(CaptureUiState(true)).collectAsState(),
        actionResponse = {},
        view = LocalView.current
    )
}

// Scales the frame by its multiplier and derives the other side from the aspect ratio.
private fun frameSize(spec: CaptureUiState.CaptureFrameSpec, baseSize: Float): Size {
    // Example: base 950.4 px, multiplier 1 and ratio 1.5 give a long side of 950.4 and a short
    // side of 633.6; a horizontal frame is 950.4 wide by 633.6 tall and a vertical one swaps them.
    // A ratio of 0 makes the short side infinite.
    val longSide = baseSize * spec.multiplier
    val shortSide = longSide / spec.ratio
    return Size(
        if (spec.vertical) shortSide else longSide,
        if (spec.vertical) longSide else shortSide
    )
}

@Preview(showBackground = true)
@Composable
private fun PreviewHelpScreen() {
    HelpScreen(
        {},
        {},
        {}
    )
}

@Composable
private fun CameraCaptureFrame(frameColor: Color, strokeDimensions: Size, overlayColor: Color = Color(LegacyColors.getColor8().toULong())) {
    // Initial sizes only; the Animatables below hold the animated values that drawing reads.
    var frameHeight by remember { mutableFloatStateOf(strokeDimensions.height) }
    var frameWidth by remember { mutableFloatStateOf(strokeDimensions.width) }
    val maskHeight = remember { Animatable(frameHeight) }
    val maskWidth = remember { Animatable(frameWidth) }

    // Restarts on each new size, cancelling any running animation; both sides spring toward the
    // new size in parallel from wherever they were, and 0.75 damping allows a slight overshoot.
    LaunchedEffect(strokeDimensions) {
        val animationSpec = spring<Float>(dampingRatio = 0.75f, stiffness = 200f)
        launch {
            maskWidth.animateTo(strokeDimensions.width, animationSpec)
            frameWidth = strokeDimensions.width
        }
        launch {
            maskHeight.animateTo(strokeDimensions.height, animationSpec)
            frameHeight = strokeDimensions.height
        }
    }

    // The cut-out's top is the box height divided by this scale, the same rule as frameHeightRatio
    // when the box fills the view: 2400 px over 3.6 is about 666.7 px.
    val heightDivisor = LocalHeightScale.current

    Box(
        Modifier
            .fillMaxSize()
            .drawWithContent {
                // Content first, then the overlay and border, so both sit above anything inside
                // the box.
                drawContent()
                val maskSize = Size(maskWidth.value, maskHeight.value)
                val maskRadius = 10.dp.toPx()
                // Horizontally centred from the animated width; for a 1080 px box and a 950.4 px
                // mask the left edge is at 64.8 px.
                val maskTopLeft = Offset(
                    (size.width - maskWidth.value) / 2,
                    (size.height / heightDivisor)
                )

                // Overlay with a transparent cut-out where the frame sits
                drawWithLayer {
                    // The rect covers the box with overlayColor, then the rounded rect with
                    // BlendMode.Clear erases those pixels where the frame sits, leaving a
                    // transparent window of the mask's size.
                    drawRect(overlayColor)
                    drawRoundRect(
                        cornerRadius = CornerRadius(x = maskRadius),
                        color = Color.Transparent,
                        topLeft = maskTopLeft,
                        blendMode = BlendMode.Clear,
                        size = maskSize
                    )
                }

                // The border uses the same rectangle and 10 dp corners, 2 dp wide and centred on
                // the cut-out's edge, drawn after the layer so it is not cleared.
                val strokeWidth = 2.dp.toPx()
                val cornerRadiusVector = CornerRadius(maskRadius)
                val strokeStyle = Stroke(strokeWidth)
                drawRoundRect(
                    color = frameColor,
                    topLeft = maskTopLeft,
                    size = maskSize,
                    cornerRadius = cornerRadiusVector,
                    style = strokeStyle
                )
            }
    )
}

@Composable
private fun BoxScope.BottomButton(
    onEvent: (IdCaptureUiEvent) -> Unit,
    imageClicked: CaptureUiState.BottomButton,
    enableButtons: Boolean
) {
    // Capture shows the shutter instead of a labelled button.
    if (imageClicked == CaptureUiState.BottomButton.Capture) {
        ManualCaptureButton(onEvent, enableButtons)
    } else {
        // Each remaining button maps to the event it sends and its label
        val (event, textRes) = when (imageClicked) {
            CaptureUiState.BottomButton.Back ->
                IdCaptureUiEvent.ScanTheBackClicked.INSTANCE to R.string.onboard_sdk_id_capture_scan_the_back

            CaptureUiState.BottomButton.ConfirmImages ->
                IdCaptureUiEvent.ContinueClicked.INSTANCE to R.string.onboard_sdk_btn_continue

            CaptureUiState.BottomButton.Retake ->
                IdCaptureUiEvent.RetakeScanClicked.INSTANCE to R.string.onboard_sdk_id_capture_retake_scan

            CaptureUiState.BottomButton.Front ->
                IdCaptureUiEvent.ScanTheFrontClicked.INSTANCE to R.string.onboard_sdk_id_capture_scan_the_front

            CaptureUiState.BottomButton.Retry ->
                IdCaptureUiEvent.RetryClicked.INSTANCE to R.string.onboard_sdk_no_network_snackbar_action_text

            else -> {
                // Any other button value ends here: the message is built by decodeChars with the
                // button appended, and error throws IllegalStateException.
                val decoded = arrayOfNulls<Any>(1)
                decodeChars(
                    22 - SystemClock.elapsedRealtime().compareTo(0L),
                    (ViewConfiguration.getPressedStateDuration() shr 16).toChar(),
                    1021 - View.getDefaultSize(0, 0),
                    decoded
                )
                error((decoded[0] as String).intern() + imageClicked)
            }
        }
        // Bottom-centred 62 dp above the edge; the click sends the event chosen above.
        IncodeButton(
            modifier = Modifier
                .padding(bottom = 62.dp)
                .align(Alignment.BottomCenter),
            onClick = { onEvent(event) },
            text = stringResource(id = textRes),
            enabled = enableButtons
        )
    }
}

// Target of the call dispatcher: stores a float in the given state
private fun setStateValue(args: Array<Any?>): Any? {
    // Expects the state at index 0 and any Number at index 1, so a boxed Int or Float both work; a
    // wrong type throws ClassCastException.
    val state = args[0] as MutableFloatState
    val value = (args[1] as Number).toFloat()
    state.floatValue = value
    return null
}

@Composable
private fun TopInfo(
    title: String,
    subtitle: String?,
    imageRes: Int?,
    tint: Color?
) {
    // Same height and width share as CaptureHintBox, filling the space above the frame.
    Column(
        modifier = Modifier
            .height(pxToDp(frameHeightRatio()))
            .fillMaxWidth(0.88f)
    ) {
        // Spacer weights 1 and 0.5 split the leftover height 2 to 1, so the text block sits nearer
        // the frame than the top.
        Spacer(Modifier.weight(1f))
        // With no icon a 60 dp spacer stands in; a null tint leaves the icon's own colours.
        imageRes?.let {
            Image(
                painter = painterResource(it),
                contentDescription = null,
                modifier = Modifier
                    .padding(bottom = 18.dp)
                    .fillMaxWidth()
                    .height(32.dp),
                colorFilter = tint?.let { color -> ColorFilter.tint(color) }
            )
        } ?: Spacer(Modifier.height(60.dp))
        Text(
            text = title,
            modifier = Modifier
                .fillMaxWidth()
                .semantics { heading() },
            textAlign = TextAlign.Start,
            overflow = TextOverflow.Ellipsis,
            style = dispatch(
                arrayOf<Any?>(currentComposer),
                1515129571,
                -1515129566,
                System.currentTimeMillis().toInt()
            ) as TextStyle
        )
        if (subtitle != null) {
            Text(
                text = subtitle,
                modifier = Modifier.fillMaxWidth(),
                textAlign = TextAlign.Start,
                overflow = TextOverflow.Ellipsis,
                style = appTextStyle()
            )
        }
        Spacer(Modifier.weight(0.5f))
    }
}


/**
 * No default: reading this outside a provider throws IllegalStateException with this message.
 */
private val LocalHeightScale = compositionLocalOf<Float> {
    error("No height scale provided.")
}

// Reports a small screen when the available height is below 1.9 times the
// (scaled) frame height; horizontal frames are scaled by 1.25.
private fun checkSmallScreen(
    screenSize: Long,
    frameSize: Long,
    frameSpec: CaptureUiState.CaptureFrameSpec,
    onUiEvent: (IdCaptureUiEvent) -> Unit
) {
    // Float.fromBits of the low 32 bits reads each packed height. Example: a 2000 px screen over a
    // 950 px horizontal frame gives 2000 / (950 × 1.25) ≈ 1.68, below 1.9, so the event is sent; a
    // vertical frame gives about 2.11 and nothing is sent. The event is sent on every call that
    // meets the rule.
    if ((Float.fromBits(screenSize.toInt()) / (Float.fromBits(frameSize.toInt()) * if (frameSpec.vertical) 1.0f else 1.25f))
        < SMALL_SCREEN_ASPECT_THRESHOLD
    ) onUiEvent(IdCaptureUiEvent.SmallScreenDeviceDetected.INSTANCE)
}

private fun readFloat(source: y0_2): Float {
    return source.floatValue
}

@Composable
private fun frameHeightRatio(): Float {
    // Pixel distance from the top of the view to the frame; pxToDp converts it for layout.
    return (LocalView.current.height.toFloat() / LocalHeightScale.current)
}

private fun stateFloat(state: f_2<Float>): Float {
    return state.value
}

private const val SMALL_SCREEN_ASPECT_THRESHOLD = 1.9

private var stateSeed: Long = 0L

// Counters advanced on each helper call.
internal var branchCounter: Int = 0
internal var branchState: Int = 0

// region - Helpers.
private val CompositionResult.composition: LottieComposition?
    get() {
        // Advances branchState and branchCounter around returning the result's value; nothing here
        // branches on them.
        val first = branchCounter + 65
        branchState = first % 128
        val result = this.value
        val second = branchState + 119
        branchCounter = second % 128
        return result
    }

/**
 * Inverted body colour at 90% alpha, for subtitles and the help screen's close text.
 */
@Composable
private fun appTextStyle() = IncodeTheme.getTextStyles().bodyMedium.copy(
    color = IncodeTheme.getColorScheme().textBodyInvert.copy(alpha = 0.9f)
)
// endregion

private var charTableKey: Long = 0

private lateinit var values: CharArray

internal var stateCounter = 0

// Unpacks the encoded character table from its ISO-8859-1 byte form and sets its key.
internal fun initCharTable() {
    // values and charTableKey are set only after the buffer read completes, so a failed read
    // leaves both as they were.
    try {
        val c = CharArray(2452)
        val str = "".toByteArray(Charsets.ISO_8859_1)

        val buf = ByteBuffer.wrap(str).asCharBuffer()

        buf.get(c, 0, c.size)
        values = c
        charTableKey = 6119591516775766321L
    } catch (th: Throwable) {
        throw rethrow(th) // Rethrow the caught throwable
    }
}

// Counters that pick which branch the guarded code paths take.
internal var seedCounter = 0
internal var stepCounter = 0

// The work is done by the shared dispatcher.
private fun updateFloatState(state: y0_2, value: Float) {
    // dispatch ignores its last argument, so the timestamp never affects the outcome; the sum 3
    // selects setStateValue.
    dispatch(arrayOf<Any?>(state, value), 738640511, -738640508, System.currentTimeMillis().toInt())
}

// The work is done by the shared dispatcher.
private fun showCaptureFrame(
    startTimeMs: Long,
    frameShowTimeMillis: Long,
    spec: CaptureUiState.CaptureFrameSpec?,
    onEvent: (IdCaptureUiEvent) -> Unit,
) {
    // Sum 0 selects checkSmallScreen, which takes the two Longs as the packed screen and frame
    // sizes; a null spec fails the cast there.
    dispatch(
        arrayOf<Any?>(startTimeMs, frameShowTimeMillis, spec, onEvent),
        129383613,
        -129383613,
        System.currentTimeMillis().toInt(),
    )
}

@Composable
private fun cameraFacingStyle(): g0_2 {
    // An odd seedCounter makes the step even and throws NullPointerException before any style is
    // built; seedCounter 0 gives 101 and continues.
    val step = seedCounter + 101
    stepCounter = step % 128
    if (step % 2 == 0) {
        throw NullPointerException()
    }
    val style = IncodeTheme.getTextStyles().bodyMedium.copy(
        color = IncodeTheme.getColorScheme().textBodyInvert,
    )
    // seedCounter advances only while a composition trace is running.
    if (isTraceInProgress()) {
        val next = stepCounter + 65
        seedCounter = next % 128
    }
    return style
}

// region - Written from the callers above (README: ui/id_capture).

// The source form that CameraPreviewWithOverlay calls; the frame size rule is frameSize.
private fun deriveCaptureFrameSize(spec: CaptureUiState.CaptureFrameSpec, baseSize: Float): Size =
    frameSize(spec, baseSize)

// Reports a small screen through the dispatcher, with both sizes in their packed form.
private fun checkScreenSizeAndEmitIfNeeded(
    screenSize: Size,
    frameSize: Size,
    spec: CaptureUiState.CaptureFrameSpec,
    onEvent: (IdCaptureUiEvent) -> Unit,
) = showCaptureFrame(packSize(screenSize), packSize(frameSize), spec, onEvent)

// A Size as one Long: the width's bits high, the height's bits low.
private fun packSize(size: Size): Long =
    (size.width.toRawBits().toLong() shl 32) or (size.height.toRawBits().toLong() and 0xFFFFFFFFL)

/**
 * Inverse of packSize: ushr 32 brings back the width bits and toInt keeps the low 32 height bits;
 * Size(1f, 2f) packs to 0x3F80000040000000 and unpacks to the same size.
 */
internal fun unpackSize(packed: Long): Size =
    Size(Float.fromBits((packed ushr 32).toInt()), Float.fromBits(packed.toInt()))

// The numbered calls of this file, chosen by the sum of the two selectors.
@Suppress("UNCHECKED_CAST")
private fun dispatch(args: Array<Any?>, selectorHigh: Int, selectorLow: Int, caller: Int): Any? =
    when (selectorHigh + selectorLow) {
        // Reached from showCaptureFrame and the screen-size accessor, whose selectors cancel to 0;
        // sums not listed here throw IllegalArgumentException.
        0 -> checkSmallScreen(
            args[0] as Long,
            args[1] as Long,
            args[2] as CaptureUiState.CaptureFrameSpec,
            args[3] as (IdCaptureUiEvent) -> Unit,
        )
        // Sums 1 and 3 both store a float in a MutableFloatState.
        1, 3 -> setStateValue(args)
        // Returns any State's value untyped; callers cast it.
        4 -> (args[0] as State<*>).value
        // Composes invertTextStyle with the Composer passed at index 0 and change flags 0.
        5 -> lowered0<TextStyle> { invertTextStyle() }(args[0] as Composer, 0)
        else -> throw IllegalArgumentException()
    }

// A hidden method name: not decoded (README).
private fun decodeBytes(first: Short, second: Byte, third: Short): String =
    throw UnsupportedOperationException("hidden method name: not decoded")

/**
 * Returns the throwable unchanged, so initCharTable's throw rethrows the original exception.
 */
private fun rethrow(throwable: Throwable): Throwable = throwable

/**
 * Exhaustive over the three border states: neutral white, success positive600, error negative500.
 */
@Composable
private fun CaptureUiState.BorderColor.toBorderColor(): Color = when (this) {
    CaptureUiState.BorderColor.NEUTRAL -> IncodeTheme.getColorPalette().white
    CaptureUiState.BorderColor.SUCCESS -> IncodeTheme.getColorPalette().positive600
    CaptureUiState.BorderColor.ERROR -> IncodeTheme.getColorPalette().negative500
}

/**
 * The Int is read as a colour resource id.
 */
@Composable
private fun Int.toIconColor(): Color = androidx.compose.ui.res.colorResource(this)

// The suggestion shown in the hint box below the frame.
@Composable
private fun SuggestionBox(model: com.telrofen.welcome_sdk.ui.id_capture.SuggestionBoxModel) {
    // Resolves both strings and forwards the icon resource to the hint box.
    CaptureHintBox(stringResource(model.titleResId), stringResource(model.subtitleResId), model.iconResId)
}

// A frame outline that shrinks onto the capture frame, after a pause when asked to wait.
@Composable
private fun FillTheFrameHint(spec: CaptureUiState.CaptureFrameSpec, delayed: Boolean) {
    // Same 88% base width as the capture frame, so at scale 1 the outline matches it.
    val frameWidth = LocalView.current.width * 0.88f
    // Starts 15% larger; at a 950.4 px frame width the outline begins 1092.96 px wide.
    val scale = remember { mutableFloatStateOf(1.15f) }
    // Restarts when the spec or delay flag changes; with delayed true the shrink waits one second.
    LaunchedEffect(spec, delayed) {
        if (delayed) {
            kotlinx.coroutines.delay(1000L)
        }
        // Animates 1.15 to 1 with the default spec, storing each frame's value into scale through
        // dispatch.
        androidx.compose.animation.core.animate(1.15f, 1f) { value, _ -> updateFloatState(scale, value) }
    }
    val size = frameSize(spec, frameWidth)
    // White outline with a transparent surround, so only the border shows over the preview.
    CameraCaptureFrame(
        Color.White,
        Size(size.width * scale.floatValue, size.height * scale.floatValue),
        Color.Transparent
    )
}

// The help dialog: close, continue scanning, or take the photo by hand.
@Composable
private fun HelpScreen(onClose: () -> Unit, onManualCapture: () -> Unit, onContinue: () -> Unit) {
    // Full-screen surface with the close text top-right and the title and two buttons centred.
    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(IncodeTheme.getColorScheme().surfaceSecondary900)
    ) {
        Text(
            text = stringResource(R.string.onboard_sdk_id_capture_help_close),
            modifier = Modifier
                .align(Alignment.TopEnd)
                .padding(16.dp)
                .clickable(onClick = onClose),
            style = appTextStyle()
        )
        Column(
            modifier = Modifier
                .align(Alignment.Center)
                .fillMaxWidth()
                .padding(horizontal = 24.dp),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Text(
                text = stringResource(R.string.onboard_sdk_id_capture_help_title),
                modifier = Modifier.semantics { heading() },
                textAlign = TextAlign.Center,
                style = invertTextStyle()
            )
            Spacer(Modifier.height(32.dp))
            // Continue comes first, manual capture second, each wired to the callback given.
            IncodeButton(onClick = onContinue, text = stringResource(R.string.onboard_sdk_btn_continue))
            Spacer(Modifier.height(16.dp))
            IncodeButton(
                onClick = onManualCapture,
                text = stringResource(R.string.onboard_sdk_id_capture_help_manual_capture)
            )
        }
    }
}

// The lowered calls of the access functions above reach the source forms through these: a
// composable lambda is, in its compiled form, a function taking the Composer and the change flags. The
// cast is left unchecked, as Kotlin's checked cast to a function type counts a Compose lambda's arity as 2.
@Suppress("UNCHECKED_CAST")
private fun <F> compiledForm(content: Any): F = content as F

private fun <R> lowered0(content: @Composable () -> R) = compiledForm<(Composer, Int) -> R>(content)

private fun <A> lowered1(content: @Composable (A) -> Unit) = compiledForm<(A, Composer, Int) -> Unit>(content)

private fun <A, B> lowered2(content: @Composable (A, B) -> Unit) = compiledForm<(A, B, Composer, Int) -> Unit>(content)

private fun <A, B, C> lowered3(content: @Composable (A, B, C) -> Unit) =
    compiledForm<(A, B, C, Composer, Int) -> Unit>(content)

private fun <A, B, C, D> lowered4(content: @Composable (A, B, C, D) -> Unit) =
    compiledForm<(A, B, C, D, Composer, Int) -> Unit>(content)

/**
 * Wraps the source call in a one-argument composable lambda and invokes it with the given composer
 * and flags.
 */
@JvmName("AnalyzingDocument\$lowered")
private fun AnalyzingDocument(model: AnalyzingDocumentModel, composer: Composer, changed: Int) =
    lowered1<AnalyzingDocumentModel> { AnalyzingDocument(it) }(model, composer, changed)

/**
 * with(s) restores the BoxScope receiver that the source BottomButton needs for its align
 * modifiers.
 */
@JvmName("BottomButton\$lowered")
private fun BottomButton(
    scope: BoxScope, onEvent: (IdCaptureUiEvent) -> Unit, button: CaptureUiState.BottomButton, enabled: Boolean,
    composer: Composer, changed: Int,
) = lowered4<BoxScope, (IdCaptureUiEvent) -> Unit, CaptureUiState.BottomButton, Boolean> { s, e, b, en ->
    with(s) { BottomButton(e, b, en) }
}(scope, onEvent, button, enabled, composer, changed)

/**
 * Bit 4 of defaults means no overlay colour was given, so the two-argument call uses
 * CameraCaptureFrame's default and third is ignored; colours arrive as packed Color values and the
 * size as packSize's Long.
 */
@JvmName("CameraCaptureFrame\$lowered")
private fun CameraCaptureFrame(first: Long, second: Long, third: Long, composer: Composer, changed: Int, defaults: Int) {
    if (defaults and 4 != 0) {
        lowered2<Color, Size> { c, s -> CameraCaptureFrame(c, s) }(Color(first.toULong()), unpackSize(second), composer, changed)
    } else {
        lowered3<Color, Size, Color> { c, s, o -> CameraCaptureFrame(c, s, o) }(
            Color(first.toULong()), unpackSize(second), Color(third.toULong()), composer, changed
        )
    }
}

/**
 * Forwards all three arguments unchanged.
 */
@JvmName("CameraPreviewWithOverlay\$lowered")
private fun CameraPreviewWithOverlay(
    view: View, state: CaptureUiState, onEvent: (IdCaptureUiEvent) -> Unit, composer: Composer, changed: Int,
) = lowered3<View, CaptureUiState, (IdCaptureUiEvent) -> Unit> { v, s, e -> CameraPreviewWithOverlay(v, s, e) }(
    view, state, onEvent, composer, changed
)

@JvmName("CaptureHintBox\$lowered")
private fun CaptureHintBox(title: String, subtitle: String, icon: Int, composer: Composer, changed: Int) =
    lowered3<String, String, Int> { t, s, i -> CaptureHintBox(t, s, i) }(title, subtitle, icon, composer, changed)

/**
 * The Boolean fills FillTheFrameHint's delayed parameter.
 */
@JvmName("FillTheFrameHint\$lowered")
private fun FillTheFrameHint(spec: CaptureUiState.CaptureFrameSpec, visible: Boolean, composer: Composer, changed: Int) =
    lowered2<CaptureUiState.CaptureFrameSpec, Boolean> { s, v -> FillTheFrameHint(s, v) }(spec, visible, composer, changed)

@JvmName("HelpScreen\$lowered")
private fun HelpScreen(onFirst: () -> Unit, onSecond: () -> Unit, onThird: () -> Unit, composer: Composer, changed: Int) =
    lowered3<() -> Unit, () -> Unit, () -> Unit> { a, b, c -> HelpScreen(a, b, c) }(onFirst, onSecond, onThird, composer, changed)

/**
 * with(s) restores the BoxScope receiver for ManualCaptureButton's align call.
 */
@JvmName("ManualCaptureButton\$lowered")
private fun ManualCaptureButton(
    scope: BoxScope, onEvent: (IdCaptureUiEvent) -> Unit, enabled: Boolean, composer: Composer, changed: Int,
) = lowered3<BoxScope, (IdCaptureUiEvent) -> Unit, Boolean> { s, e, en -> with(s) { ManualCaptureButton(e, en) } }(
    scope, onEvent, enabled, composer, changed
)

@JvmName("PreviewCaptureScreenSmallEstate\$lowered")
private fun PreviewCaptureScreenSmallEstate(composer: Composer, changed: Int) =
    lowered0<Unit> { PreviewCaptureScreenSmallEstate() }(composer, changed)

@JvmName("PreviewHelpScreen\$lowered")
private fun PreviewHelpScreen(composer: Composer, changed: Int) =
    lowered0<Unit> { PreviewHelpScreen() }(composer, changed)

/**
 * Unpacks the Long into the Size that sets the badge strip's height.
 */
@JvmName("ShooterCounter\$lowered")
private fun ShooterCounter(count: Int, size: Long, composer: Composer, changed: Int) =
    lowered2<Int, Size> { c, s -> ShooterCounter(c, s) }(count, unpackSize(size), composer, changed)

/**
 * Widens subtitle and tint to the nullable types TopInfo takes.
 */
@JvmName("TopInfo\$lowered")
private fun TopInfo(title: String, subtitle: String, icon: Int?, tint: Color, composer: Composer, changed: Int) =
    lowered4<String, String?, Int?, Color?> { t, s, i, c -> TopInfo(t, s, i, c) }(title, subtitle, icon, tint, composer, changed)

@JvmName("TransitionToBackId\$lowered")
private fun TransitionToBackId(composer: Composer, changed: Int) =
    lowered0<Unit> { TransitionToBackId() }(composer, changed)
// endregion
