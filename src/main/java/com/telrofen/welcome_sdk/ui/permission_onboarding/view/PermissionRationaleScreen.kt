/*
 * Renders the camera permission rationale screen: a warning icon, a title, a blurred picture of a
 * system permission dialog with a magnifying loupe over it, and accept and quit actions. The
 * blurred dialog reports its layout coordinates through two callbacks into one remembered
 * MutableState. The loupe reads that state and, once it reports ready, draws a second dialog
 * without the blur modifier, scaled by 1.2 and clipped to a circle. Button taps go to the caller
 * only as PermissionOnboardingEvent values passed to onEvent.
 */
package com.telrofen.welcome_sdk.ui.permission_onboarding.view

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.GenericShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.blur
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.clearAndSetSemantics
import androidx.compose.ui.semantics.invisibleToUser
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.telrofen.welcome_sdk.R
import com.telrofen.welcome_sdk.commons.theme.IncodeTheme
import com.telrofen.welcome_sdk.ui.id_capture.view.IncodeButton
import com.telrofen.welcome_sdk.ui.permission_onboarding.event.PermissionOnboardingEvent

/**
 * Passes a no-op onEvent, so taps in the preview do nothing.
 */
@Preview
@Composable
private fun PreviewPermissionRationaleContent() {
    PermissionRationaleScreen(
        onEvent = {},
    )
}

/**
 * The opt-in is needed because invisibleToUser is an experimental Compose UI semantics API.
 */
@OptIn(ExperimentalComposeUiApi::class)
@Composable
internal fun PermissionRationaleScreen(
    onEvent: (PermissionOnboardingEvent) -> Unit,
) {
    // The background comes before systemBarsPadding, so the colour also fills behind the system
    // bars. verticalScroll lets the content scroll when it is taller than the screen.
    Column(
        modifier = Modifier
            .background(IncodeTheme.getColorScheme().surfaceNeutralLight)
            .systemBarsPadding()
            .fillMaxSize()
            .verticalScroll(rememberScrollState()),
        horizontalAlignment = Alignment.CenterHorizontally,
        verticalArrangement = Arrangement.Center,
    ) {

        Image(
            modifier = Modifier.padding(top = 26.dp),
            colorFilter = ColorFilter.tint(IncodeTheme.getColorScheme().iconWarning),
            painter = painterResource(R.drawable.onboard_sdk_results_status_warn),
            contentDescription = null
        )

        Text(
            modifier = Modifier.padding(start = 46.dp, top = 28.dp, end = 46.dp),
            text = stringResource(R.string.onboard_sdk_permission_camera_rationale_title),
            textAlign = TextAlign.Center,
            style = IncodeTheme.getTextStyles().titleLarge,
        )

        // Remembered so reported coordinates survive recomposition. Each callback writes a copy
        // that changes one field, so the other field is kept, and every write recomposes readers
        // such as the loupe.
        val layoutDirections = remember { mutableStateOf(MockDialogLayoutDirections()) }

        // The mocked system dialog is only an illustration, so it is hidden from accessibility services.
        Box(
            modifier = Modifier
                .wrapContentSize()
                .semantics { invisibleToUser() }
                .padding(start = 46.dp, top = 42.dp, end = 46.dp, bottom = 16.dp),
        ) {
            // These are positional arguments: the first lambda stores button coordinates and the
            // second stores dialog coordinates.
            MockedPermissionDialog(
                Modifier
                    .blur(4.dp)
                    .clearAndSetSemantics { invisibleToUser() },
                { layoutDirections.value = layoutDirections.value.copy(buttonCoordinates = it) },
                { layoutDirections.value = layoutDirections.value.copy(dialogCoordinates = it) },
                showDivider = true,
            )

            // Placed after the dialog in the same Box, so it draws on top of the blurred copy.
            MockedPermissionLoupe(layoutDirections)
        }

        Spacer(modifier = Modifier.weight(1f))

        // Accepting the rationale only emits OnAcceptRationaleClicked; the permission request
        // itself is left to whoever handles the event.
        IncodeButton(
            onClick = { onEvent(PermissionOnboardingEvent.OnAcceptRationaleClicked) },
            text = stringResource(R.string.onboard_sdk_permission_rationale_confirm),
        )

        TextButton(
            onClick = { onEvent(PermissionOnboardingEvent.OnQuitClicked) },
            modifier = Modifier.padding(top = 16.dp, bottom = 16.dp),
            colors = ButtonDefaults.textButtonColors(
                contentColor = Color.Black,
                disabledContentColor = Color.Black,
            ),
        ) {
            Text(text = stringResource(R.string.onboard_sdk_permission_rationale_quit))
        }

    }

}

@Composable
private fun MockedPermissionLoupe(layoutDirections: MutableState<MockDialogLayoutDirections>) {
    // Until isReady is true, nothing is drawn here, and only the blurred dialog shows.
    if (layoutDirections.value.isReady) {
        // Magnified copy of the dialog, clipped to the circle computed from the dialog layout.
        val modifier = Modifier.graphicsLayer {
            shadowElevation = 8.dp.toPx()
            // The circle's x and y are the top-left corner of its bounding square, not its centre.
            // For example, x=10, y=20, radius=30 gives a square from (10,20) to (70,80), centred
            // at (40,50).
            shape = GenericShape { _, _ ->
                val circleCoordinates = layoutDirections.value.circleCoordinates
                addArc(
                    Rect(
                        Offset(circleCoordinates.x, circleCoordinates.y),
                        Size(circleCoordinates.radius * 2.0f, circleCoordinates.radius * 2.0f)
                    ),
                    0.0f,
                    360.0f
                )
            }
            // The scale uses the layer's default transform origin, its centre.
            scaleX = 1.2f
            scaleY = 1.2f
            // Without clip, the shape would only shape the shadow, and the whole scaled dialog
            // would show.
            clip = true
        }

        // No coordinate callbacks are passed, so this copy does not write to the shared layout
        // state.
        MockedPermissionDialog(
            modifier,
            showDivider = true,
        )
    }
}
