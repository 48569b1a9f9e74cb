/*
 * Renders an introductory face-scan screen. While loading it shows only a full-screen spinner;
 * otherwise it shows a scrolling scaffold whose list holds a media item and a text section. The
 * media item is either a Lottie animation loaded from a raw resource or a fixed-path video, chosen
 * by useAnimation. The text section shows the header and body, then an optional alert card whose
 * button calls onCloseClick, and an optional info row. Button labels, click callbacks, the
 * analytics tracker, screen name and extras are all forwarded to DravoTroScaffold.
 */
package app.screen

import androidx.annotation.RawRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.theme.AppTheme
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import app.ui.textfield.MqSpinner
import biometrics.DrawableIds
import biometrics.StringIds
import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.rememberLottieComposition
import mqui.unapproved.compose.AlertType
import app.ui.icons.AlertIcons
import mqui.unapproved.compose.showAlert
import analytics2.AnalyticsTracker

/**
 * Three label parameters default to another parameter: secondaryButtonText to primaryButtonText,
 * skipButtonText to tertiaryButtonText, and closeButtonText to retryButtonText. So passing only
 * primaryButtonText = "Start" sends "Start" for both of the first two labels. Callbacks stay null
 * unless given, and nulls are forwarded unchanged.
 */
@Composable
fun FaceScanIntroScreen(
    modifier: Modifier = Modifier,
    @RawRes animationResId: Int,
    header: String,
    scanBody: String,
    showHeaderBorder: Boolean = false,
    title: String? = null,
    showProgress: Boolean = false,
    isLoading: Boolean = false,
    useAnimation: Boolean = true,
    primaryButtonText: String? = null,
    secondaryButtonText: String? = primaryButtonText,
    tertiaryButtonText: String? = null,
    skipButtonText: String? = tertiaryButtonText,
    retryButtonText: String? = null,
    closeButtonText: String? = retryButtonText,
    onPrimaryClick: (() -> Unit)? = null,
    onSecondaryClick: (() -> Unit)? = null,
    onTertiaryClick: (() -> Unit)? = null,
    onRetryClick: (() -> Unit)? = null,
    footerText: String = "",
    badgeCount: Int? = null,
    onSkipClick: (() -> Unit)? = null,
    showAlertCard: Boolean = false,
    showInfoCard: Boolean = false,
    onCloseClick: (() -> Unit)? = null,
    showFooter: Boolean = true,
    analytics: AnalyticsTracker? = null,
    screenName: String? = null,
    extras: Map<String, Any>? = null
) {
    // Both remember calls run before the isLoading check, so they are called on every composition
    // in the same order. The Lottie file also starts loading while the spinner is showing, so the
    // animation may already be parsed when loading ends.
    val listState = rememberLazyListState()
    val composition by rememberLottieComposition(
        LottieCompositionSpec.RawRes(animationResId)
    )

    // While loading, the spinner covers the whole surface and the function returns early. In that
    // state none of the scaffold, button, card or tracking arguments are used.
    if (isLoading) {
        Box(
            modifier = Modifier
                .fillMaxSize()
                .background(AppTheme.colors.surface)
        ) {
            MqSpinner(Modifier.align(Alignment.Center))
        }
        return
    }

    // Elevation is fixed at zero and showLeading is always true. showHeaderBorder, showProgress
    // and showFooter are forwarded under other names: showBackground, isDismissible and
    // hasDivider.
    DravoTroScaffold(
        modifier = modifier,
        title = title,
        listState = listState,
        elevation = 0.dp,
        showBackground = showHeaderBorder,
        topBarSubtitle = primaryButtonText,
        topBarTag = secondaryButtonText,
        bottomBarTitle = tertiaryButtonText,
        bottomBarSubtitle = skipButtonText,
        fabTitle = retryButtonText,
        fabSubtitle = closeButtonText,
        onBack = onPrimaryClick,
        onHelp = onRetryClick,
        onLeadingClick = onSecondaryClick,
        onClose = onTertiaryClick,
        showLeading = true,
        onTrailingClick = onSkipClick,
        badgeCount = badgeCount,
        isDismissible = showProgress,
        hasDivider = showFooter,
        tracker = analytics,
        screenName = screenName,
        trackingProps = extras
    ) {
        item {
            if (useAnimation) {
                // composition stays null until the raw resource has been parsed, so this slot can
                // be briefly empty. Crop scaling fills the padded area and may trim the
                // animation's edges.
                LottieAnimation(
                    composition = composition,
                    modifier = Modifier
                        .fillMaxSize()
                        .padding(top = AppTheme.spacing.sectionSpacing, bottom = AppTheme.spacing.horizontalPadding),
                    contentScale = ContentScale.Crop,
                )
            } else {
                // Without animation a video is shown instead, taken from a fixed raw path resolved
                // against the app's own package, so animationResId has no effect in this branch.
                // footerText is used here only as the accessibility description of the video.
                Box(Modifier.semantics { contentDescription = footerText }) {
                    ComposeVideoView("raw/selfie_face", LocalContext.current.packageName)
                }
            }
        }

        // The text section is keyed by title. When title is null, the item falls back to a
        // position-based key.
        item(key = title) {
            Column(
                modifier = Modifier.padding(horizontal = AppTheme.spacing.horizontalPadding),
                horizontalAlignment = Alignment.Start
            ) {

                Text(
                    modifier = Modifier.padding(bottom = AppTheme.spacing.sectionSpacing),
                    text = header,
                    color = AppTheme.colors.text,
                    style = AppTheme.typography.title
                )

                // Extra space below the body only when a card follows it
                Text(
                    modifier = Modifier.padding(
                        bottom = if (showAlertCard || showInfoCard) {
                            AppTheme.spacing.sectionSpacing
                        } else {
                            AppTheme.spacing.bodySpacing
                        }
                    ),
                    text = scanBody,
                    color = AppTheme.colors.secondaryText,
                    style = AppTheme.typography.body,
                )

                // The alert card uses the INFO type and fixed string resources. Only its first
                // button has a label; it calls onCloseClick when one was given and otherwise does
                // nothing. The second button gets a null label and an empty handler.
                if (showAlertCard) {
                    Box(Modifier.padding(bottom = AppTheme.spacing.cardSpacing)) {
                        showAlert(
                            alertType = AlertType.INFO,
                            heading = stringResource(StringIds.face_scan_alert_title),
                            text = stringResource(StringIds.face_scan_alert_message),
                            button1Label = stringResource(StringIds.face_scan_alert_button),
                            button1TestTag = "",
                            button1ShowTrailingIcon = false,
                            button1TrailingIcon = AlertIcons.DEFAULT,
                            onButton1Click = {
                                onCloseClick?.let { it() }
                            },
                            button2Label = null,
                            button2TestTag = "",
                            onButton2Click = {},
                        )
                    }
                }

                // The info row pairs an icon with a fixed caption string. It can appear together
                // with the alert card, and in that case the alert is placed above it. Whenever
                // either card is shown, the body above uses the larger section spacing.
                if (showInfoCard) {
                    Row(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(bottom = AppTheme.spacing.sectionSpacing)
                    ) {
                        Image(
                            painter = painterResource(DrawableIds.ic_info),
                            contentDescription = "Info"
                        )
                        Spacer(modifier = Modifier.height(AppTheme.spacing.iconSpacing))
                        Text(
                            text = stringResource(StringIds.face_scan_info_text),
                            color = AppTheme.colors.secondaryText,
                            style = AppTheme.typography.caption
                        )
                    }
                }
            }
        }
    }
}
