/*
 * Draws a single-row warning snackbar: a fixed warning icon and a message on the left, and an
 * optional text-button action on the right. Colors, text sizes, font weights and font families for
 * the message and the action come from Android resources, while the heights and spacings are fixed
 * dp values. The caller supplies the texts and the click handler, and the private preview function
 * feeds it the no-network strings.
 */
package com.telrofen.welcome_sdk.ui.composables.incode_ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Snackbar
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.telrofen.welcome_sdk.R

@Composable
private fun PreviewIncodeSnackbar() {
    // Shows the snackbar with the no-network action and message strings and a click handler that
    // does nothing.
    IncodeSnackbar(
        actionText = stringResource(R.string.onboard_sdk_no_network_snackbar_action_text),
        onActionClick = {},
        contentText = stringResource(R.string.onboard_sdk_no_network_snackbar_content_text)
    )
}

/**
 * Passing null as actionText leaves the action slot empty, so only the icon and message are shown;
 * onActionClick is called only when the action button is tapped.
 */
@Composable
fun IncodeSnackbar(
    actionText: String?,
    onActionClick: () -> Unit,
    contentText: String,
) {
    val snackbarBackgroundColor =
        colorResource(id = R.color.onboard_sdk_IncodeSnackbar_Background_Color)
    val snackbarContentTextColor =
        colorResource(id = R.color.onboard_sdk_IncodeSnackbar_Content_TextColor)
    // The dimension is read as Dp and only its number is kept, so a 16dp resource becomes 16.sp
    // and then scales with the user's font size setting.
    val snackbarContentTextSize =
        dimensionResource(id = R.dimen.onboard_sdk_IncodeSnackbar_Content_TextSize).value.sp
    // The integer is wrapped in FontWeight below, which requires a value from 1 to 1000, so a
    // resource outside that range makes composition throw.
    val snackbarContentTextFontWeight =
        LocalContext.current.resources.getInteger(R.integer.onboard_sdk_IncodeSnackbar_Content_FontWeight)
    val snackbarContentTextFontFamily =
        FontFamily(Font(R.font.onboard_sdk_IncodeSnackbar_Content_FontFamily))
    val snackbarActionTextColor =
        colorResource(id = R.color.onboard_sdk_IncodeSnackbar_Action_TextColor)
    val snackbarActionTextSize =
        dimensionResource(id = R.dimen.onboard_sdk_IncodeSnackbar_Action_TextSize).value.sp
    val snackbarActionTextFontWeight =
        LocalContext.current.resources.getInteger(R.integer.onboard_sdk_IncodeSnackbar_Action_FontWeight)
    val snackbarActionTextFontFamily =
        FontFamily(Font(R.font.onboard_sdk_IncodeSnackbar_Action_FontFamily))
    Snackbar(
        action = {
            if (actionText != null) {
                // The action row uses the same 88dp height as the content row, so the button sits
                // vertically centred beside the message.
                Row(
                    modifier = Modifier.height(88.dp),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    TextButton(onClick = { onActionClick() }) {
                        Text(
                            text = actionText,
                            color = snackbarActionTextColor,
                            fontSize = snackbarActionTextSize,
                            fontWeight = FontWeight(snackbarActionTextFontWeight),
                            fontFamily = snackbarActionTextFontFamily
                        )
                    }
                    // Short action labels get extra trailing space
                    if (actionText.length <= 14) {
                        // For example, "Retry" has 5 characters and gets the 32dp spacer, while a
                        // 15-character label gets no spacer.
                        Spacer(modifier = Modifier.width(32.dp))
                    }
                }
            }
        },
        shape = RectangleShape,
        contentColor = snackbarBackgroundColor
    ) {
        // The height is fixed at 88dp, so the bar keeps that height whatever the message length.
        Row(
            modifier = Modifier.height(88.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The icon and its accessibility description are always the no-network warning
            // resources, whatever contentText says.
            Image(
                painter = painterResource(id = R.drawable.onboard_sdk_snackbar_icon_warn),
                contentDescription = stringResource(id = R.string.onboard_sdk_no_network_snackbar_warning_icon_content_description)
            )
            Spacer(modifier = Modifier.width(12.dp))
            // The message is limited to one line, so a longer message is cut off and ends with an
            // ellipsis.
            Text(
                text = contentText,
                color = snackbarContentTextColor,
                fontSize = snackbarContentTextSize,
                fontWeight = FontWeight(snackbarContentTextFontWeight),
                fontFamily = snackbarContentTextFontFamily,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1
            )
        }
    }
}
