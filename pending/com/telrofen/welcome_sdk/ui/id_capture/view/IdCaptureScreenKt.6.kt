package com.telrofen.welcome_sdk.ui.id_capture.view

import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.spring
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.telrofen.welcome_sdk.commons.theme.IncodeTextStyles
import com.telrofen.welcome_sdk.commons.theme.IncodeTheme
import com.telrofen.welcome_sdk.commons.theme.IncodeTypefaceTokens
import com.telrofen.welcome_sdk.commons.theme.LegacyColors
import com.telrofen.welcome_sdk.ui.id_capture.AnalyzingDocumentModel
import com.telrofen.welcome_sdk.ui.id_capture.CaptureUiState
import kotlinx.coroutines.flow.MutableStateFlow

@Composable
private fun invertTextStyle(): TextStyle =
    IncodeTheme.typography.baseStyle.copy(
        fontSize = IncodeTypefaceTokens.size20,
        color = IncodeTheme.colors.textBodyInvert
    )

@Composable
private fun AnalyzingDocument(model: AnalyzingDocumentModel) {
    // This value survives model changes, so each new model animates on from the current value
    // rather than from zero.
    var targetProgress by remember { mutableFloatStateOf(0f) }
    // A damping ratio of 1 never overshoots, so the bar never passes the target. The low stiffness
    // makes it creep slowly toward the target.
    val progress by animateFloatAsState(
        targetValue = targetProgress,
        animationSpec = spring(dampingRatio = 1f, stiffness = 50f),
        label = ""
    )

    // Animate towards the model's progress whenever the model changes
    LaunchedEffect(model) {
        targetProgress = model.progress
    }

    // This places the column 124 dp above the top offset. The offset must be at least 124 dp,
    // because padding rejects negative values.
    Column(
        modifier = Modifier
            .padding(top = pxToDp(topOffsetPx()) - 124.dp)
            .fillMaxWidth()
            .padding(horizontal = 40.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        LinearProgressIndicator(
            progress = progress,
            modifier = Modifier
                .width(144.dp)
                .height(8.dp)
                .semantics { },
            color = IncodeTheme.palette.positive600,
            trackColor = LegacyColors.progressTrack,
            strokeCap = StrokeCap.Round
        )
        Text(
            text = stringResource(model.titleResId),
            modifier = Modifier
                .padding(top = 28.dp)
                .fillMaxWidth(),
            textAlign = TextAlign.Center,
            style = IncodeTextStyles.titleStyle(IncodeTheme.typography)
        )
    }
}

@Composable
private fun PreviewCaptureScreenSmallEstate() {
    // The fixed state is wrapped in a flow so the preview can pass the same State type the screen
    // takes.
    CaptureScreenContent(
        state = MutableStateFlow(CaptureUiState(true)).collectAsState(),
        onEvent = {},
        view = LocalView.current
    )
}

// Scales the frame by its multiplier and derives the other side from the aspect ratio.
private fun frameSize(spec: CaptureUiState.CaptureFrameSpec, baseSize: Float): Size {
    // With baseSize 300, multiplier 1.2 and ratio 1.5, the long side is 360 and the short side
    // 240, giving 240×360 when vertical and 360×240 otherwise. A ratio of zero makes the short
    // side infinite.
    val longSide = baseSize * spec.multiplier
    val shortSide = longSide / spec.ratio
    return Size(
        if (spec.vertical) shortSide else longSide,
        if (spec.vertical) longSide else shortSide
    )
}
