/*
 * Draws a static imitation of a camera-permission prompt: an icon, a title, an optional divider
 * and three stacked buttons. The outer composable builds the layout and passes each button's
 * label, corner shape and click handler to the private button helper. Two optional callbacks hand
 * layout coordinates back to the caller, one for the whole dialog and one for the Allow button.
 * The buttons can only be clicked when an event callback is supplied, and isChecked hides the
 * title and buttons from accessibility services.
 */
@file:OptIn(ExperimentalComposeUiApi::class)

package com.telrofen.welcome_sdk.ui.permission_onboarding.view

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.invisibleToUser
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.telrofen.welcome_sdk.R
import com.telrofen.welcome_sdk.commons.theme.IncodeTheme
import com.telrofen.welcome_sdk.ui.permission_onboarding.event.PermissionOnboardingEvent

/**
 * Passing null for onEvent gives a purely decorative dialog, because every button is then
 * disabled. onPrimaryAction receives the Allow button's coordinates, not the dialog's.
 */
@Composable
internal fun MockedPermissionDialog(
    modifier: Modifier = Modifier,
    onPrimaryAction: ((LayoutCoordinates) -> Unit)? = null,
    onSecondaryAction: ((LayoutCoordinates) -> Unit)? = null,
    onEvent: ((PermissionOnboardingEvent) -> Unit)? = null,
    isChecked: Boolean = false,
    showDivider: Boolean = false,
) {
    // The clip comes before the caller's modifier and the white background, so the fill, padding
    // area included, follows the 27dp rounded corners.
    Column(
        modifier = Modifier
            .wrapContentSize()
            .clip(RoundedCornerShape(27.dp))
            .then(modifier)
            .background(Color.White)
            .padding(start = 22.dp, top = 20.dp, end = 22.dp, bottom = 20.dp)
            // Reports the dialog's layout coordinates to the caller
            .onGloballyPositioned { onSecondaryAction?.invoke(it) },
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // A null content description keeps the icon out of accessibility output.
        Image(
            painter = painterResource(R.drawable.onboard_sdk_camera),
            contentDescription = null,
        )

        Text(
            text = stringResource(R.string.onboard_sdk_permission_mock_dialog_title),
            modifier = Modifier
                .padding(vertical = 14.dp)
                .fillMaxWidth()
                .semantics {
                    // When isChecked is true, screen readers skip the title; otherwise its
                    // semantics are left unchanged.
                    if (isChecked) {
                        invisibleToUser()
                    }
                },
            textAlign = TextAlign.Center,
            style = MaterialTheme.typography.titleMedium.copy(
                color = IncodeTheme.getColorScheme().textBodyPrimary,
                fontSize = 19.sp,
            ),
        )

        if (showDivider) {
            HorizontalDivider(modifier = Modifier.padding(bottom = 8.dp), color = IncodeTheme.getColorScheme().neutral)
        }

        // This is the top of the stack, with 8dp upper and 4dp lower corners, so the three buttons
        // read as one grouped block. Only this button forwards onPrimaryAction, so only its
        // position reaches the caller.
        MockedPermissionDialogButton(
            text = stringResource(R.string.onboard_sdk_permission_mock_dialog_allow),
            isPrimary = onEvent != null,
            shape = RoundedCornerShape(
                topStart = 8.dp,
                topEnd = 8.dp,
                bottomEnd = 4.dp,
                bottomStart = 4.dp,
            ),
            onSecondaryAction = onPrimaryAction,
            isChecked = isChecked,
            onClick = { onEvent?.invoke(PermissionOnboardingEvent.OnAllowMockPermissionClicked) },
        )

        // This button sends the same allow event as the first one, so the caller cannot tell the
        // two apart.
        MockedPermissionDialogButton(
            text = stringResource(R.string.onboard_sdk_permission_mock_dialog_only_this_time),
            isPrimary = onEvent != null,
            shape = RoundedCornerShape(4.dp),
            isChecked = isChecked,
            onClick = { onEvent?.invoke(PermissionOnboardingEvent.OnAllowMockPermissionClicked) },
        )

        // This is the only button that emits the deny event, and its larger lower corners close
        // the stack.
        MockedPermissionDialogButton(
            text = stringResource(R.string.onboard_sdk_permission_mock_dialog_do_not_allow),
            isPrimary = onEvent != null,
            shape = RoundedCornerShape(
                topStart = 4.dp,
                topEnd = 4.dp,
                bottomEnd = 8.dp,
                bottomStart = 8.dp,
            ),
            isChecked = isChecked,
            onClick = { onEvent?.invoke(PermissionOnboardingEvent.OnDenyMockPermissionClicked) },
        )
    }
}

/**
 * isPrimary drives the enabled flag, so false leaves the button unclickable and drawn with
 * Material3's default disabled colors rather than the neutral container set below.
 */
@Composable
private fun MockedPermissionDialogButton(
    text: String,
    isPrimary: Boolean,
    shape: RoundedCornerShape,
    onSecondaryAction: ((LayoutCoordinates) -> Unit)? = null,
    isChecked: Boolean = false,
    onClick: () -> Unit,
) {
    // The padding sits inside the fixed 50dp height, leaving a 46dp visible button with 2dp gaps
    // between buttons; the coordinates reported after it exclude that padding.
    Button(
        onClick = { onClick() },
        modifier = Modifier
            .fillMaxWidth()
            .height(50.dp)
            .padding(2.dp)
            .onGloballyPositioned { onSecondaryAction?.invoke(it) }
            .semantics {
                if (isChecked) {
                    invisibleToUser()
                }
            },
        enabled = isPrimary,
        shape = shape,
        colors = ButtonDefaults.buttonColors(containerColor = IncodeTheme.getColorScheme().neutral),
    ) {
        Text(
            text = text,
            modifier = Modifier.semantics {
                // The label is hidden as well as the button, so neither node is announced while
                // isChecked is true.
                if (isChecked) {
                    invisibleToUser()
                }
            },
            color = IncodeTheme.getColorScheme().textBodyPrimary,
        )
    }
}

@Preview
@Composable
fun PreviewMockedPermissionDialog() {
    // With the defaults there is no onEvent, so the preview shows all three buttons disabled and
    // no divider.
    MockedPermissionDialog()
}
