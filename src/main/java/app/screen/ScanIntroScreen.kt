/*
 * Builds two scan introduction pages in Jetpack Compose, each on DravoTroScaffold. The scaffold
 * receives the bar labels, click callbacks and analytics maps, and lays out the lazy items passed
 * to it. ScanIntro shows either a looping Lottie animation or a raw video, then a headline and
 * body, with an optional info alert and an optional hint row. ScanIntroScreen shows an icon, two
 * headings, any optional info and note lines, an optional warning alert and the same hint caption.
 * Neither page keeps state beyond remembered list and animation objects, so what shows depends
 * only on the arguments passed in.
 */
package app.screen

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.LottieConstants
import com.airbnb.lottie.compose.rememberLottieComposition
import analytics2.AnalyticsTracker
import androidx.compose.foundation.layout.Box
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import app.ui.icons.AlertIcons
import au.com.valrevan.authenticator.R
import mqui.unapproved.compose.showAlert
import mqui.unapproved.compose.AlertType
import app.theme.AppTheme

/**
 * Most parameters go straight to the scaffold under other names. onStart becomes its onBack,
 * onBack its onLeadingClick and onAction its onTrailingClick. showAlert becomes showBackground,
 * enabled becomes showLeading and loading becomes isDismissible. footerTitle and footerText fill
 * the top bar subtitle and tag, secondaryText the fabTitle and tertiaryText the bottomBarTitle.
 * labelA and paramsA to paramsC become the analytics name and tracking maps. The remaining
 * parameters shape the content items.
 */
@Composable
fun ScanIntro(
    modifier: Modifier = Modifier,
    animationRes: Int,
    header: String,
    scanBody: String,
    loading: Boolean = false,
    title: String? = null,
    showAlert: Boolean = false,
    useLottie: Boolean = true,
    footerTitle: String? = null,
    // Falls back to the footer title when not given
    footerText: String? = footerTitle,
    secondaryText: String? = null,
    tertiaryText: String? = null,
    onStart: (() -> Unit)? = null,
    onBack: (() -> Unit)? = null,
    onHelp: (() -> Unit)? = null,
    onClose: (() -> Unit)? = null,
    subtitle: String = "",
    badgeCount: Int? = null,
    onAction: (() -> Unit)? = null,
    showHint: Boolean = false,
    showFooter: Boolean = false,
    onRetry: (() -> Unit)? = null,
    enabled: Boolean = true,
    tracker: AnalyticsTracker? = null,
    screenName: String? = null,
    labelA: String? = null,
    paramsA: Map<String, Any>? = null,
    paramsB: Map<String, Any>? = null,
    paramsC: Map<String, Any>? = null,
) {
    // The list state is remembered across recompositions and handed to the scaffold, which scrolls
    // the items below with it.
    val listState = rememberLazyListState()
    // The composition loads asynchronously and is null until ready, and LottieAnimation draws
    // nothing in the meantime. It is requested even when useLottie is false, so animationRes is
    // resolved in both cases.
    val composition by rememberLottieComposition(LottieCompositionSpec.RawRes(animationRes))

    DravoTroScaffold(
        modifier = modifier,
        title = title,
        listState = listState,
        elevation = 0.dp,
        isDismissible = loading,
        topBarSubtitle = footerTitle,
        topBarTag = footerText,
        bottomBarTitle = tertiaryText,
        fabTitle = secondaryText,
        onBack = onStart,
        onHelp = onHelp,
        onLeadingClick = onBack,
        hasDivider = true,
        onClose = onClose,
        onTrailingClick = onAction,
        badgeCount = badgeCount,
        showBackground = showAlert,
        showLeading = enabled,
        tracker = tracker,
        screenName = screenName,
        trackingProps = paramsA,
        analyticsName = labelA,
        trackingAll = paramsB,
        trackingExtra = paramsC,
    ) {
        // The first item holds the media, which is the animation when useLottie is true and a
        // video otherwise.
        item {
            if (useLottie) {
                // Display the provided Lottie animation from raw resources, looping forever
                LottieAnimation(
                    composition = composition,
                    modifier = Modifier
                        .fillMaxSize()
                        .padding(top = AppTheme.spacing.md, bottom = AppTheme.spacing.xl),
                    iterations = LottieConstants.IterateForever,
                    contentScale = ContentScale.FillHeight,
                )
            } else {
                // The video has no text of its own, so subtitle serves as its accessibility
                // description.
                Box(Modifier.semantics { contentDescription = subtitle }) {
                    // The video is named by a raw resource path together with the app's package
                    // name, read from the current context.
                    ComposeVideoView("raw/selfie_face", LocalContext.current.packageName)
                }
            }
        }
        // With a null title the key is null and the item falls back to its default position-based
        // key. A non-null title ties the item's identity to that title.
        item(key = title) {
            Column(
                modifier = Modifier.padding(horizontal = AppTheme.spacing.xl),
            ) {
                Text(
                    text = header,
                    modifier = Modifier.padding(bottom = AppTheme.spacing.md),
                    color = AppTheme.colors.textPrimary,
                    style = AppTheme.typography.headline,
                )
                // The bottom gap is md when an alert or hint row follows and xs otherwise. For
                // example, showHint false with showFooter true gives md.
                Text(
                    text = scanBody,
                    modifier = Modifier.padding(
                        bottom = if (showHint || showFooter) AppTheme.spacing.md else AppTheme.spacing.xs
                    ),
                    color = AppTheme.colors.textSecondary,
                    style = AppTheme.typography.body,
                )

                // Show alert if requested
                if (showHint) {
                    // The first button runs onRetry when one is given and does nothing otherwise.
                    // The second button has no label and an empty click handler.
                    Box(Modifier.padding(bottom = AppTheme.spacing.xxs)) {
                        showAlert(
                            AlertType.INFO,
                            stringResource(R.string.scan_intro_alert_title),
                            stringResource(R.string.scan_intro_alert_message),
                            stringResource(R.string.scan_intro_alert_action),
                            "",
                            false,
                            AlertIcons.DEFAULT,
                            onButton1Click = { onRetry?.invoke() },
                            button2Label = null,
                            button2TestTag = "",
                            onButton2Click = {},
                        )
                    }
                }

                // The hint row places the info icon, an lg spacer and the hint caption side by
                // side across the full width.
                if (showFooter) {
                    Row(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(bottom = AppTheme.spacing.md),
                    ) {
                        Image(
                            painter = painterResource(R.drawable.ic_info),
                            contentDescription = "Info",
                        )
                        Spacer(modifier = Modifier.width(AppTheme.spacing.lg))
                        Text(
                            text = stringResource(R.string.scan_intro_hint),
                            color = AppTheme.colors.textSecondary,
                            style = AppTheme.typography.caption,
                        )
                    }
                }
            }
        }
    }
}

/**
 * The NFC page of the passport check: an icon of the given [width], the headings, and either the
 * info and note ([topText], [error]) or a warning that NFC is off ([showWarning]). The button reads
 * the passport's chip, or opens the NFC settings while the warning shows.
 */
@Composable
fun ScanIntroScreen(
    id: String,
    heading1: String,
    heading: String,
    noDocument: Boolean,
    loading: Boolean,
    topText: String?,
    error: String?,
    width: Int,
    iconRes: Int,
    showWarning: Boolean,
    onBackPressed: () -> Unit,
    onButtonClick: () -> Unit,
    onToggleHelp: () -> Unit,
    analyticsHandler: AnalyticsTracker?,
    screenName: String?,
    headerTitle: String?,
    userDetails: Map<String, Any>?,
    journeyMap: Map<String, Any>?,
    attemptResults: Map<String, Any>?,
) {
    // The main button's label switches on showWarning between the NFC settings text and the read
    // text. Either way the click goes to onButtonClick, so the caller decides what the button
    // does. onBackPressed handles the leading click, and onToggleHelp handles the help action
    // labelled by the help string.
    DravoTroScaffold(
        title = headerTitle,
        isDismissible = loading,
        topBarSubtitle = stringResource(if (showWarning) R.string.dravotro_open_nfc_settings else R.string.nfc_page_button),
        onBack = onButtonClick,
        fabTitle = stringResource(R.string.nfc_page_help),
        onHelp = onToggleHelp,
        onLeadingClick = onBackPressed,
        tracker = analyticsHandler,
        screenName = screenName,
        trackingProps = userDetails,
        trackingAll = journeyMap,
        trackingExtra = attemptResults,
    ) {
        item {
            // width is a dimension resource id resolved through dimensionResource, not a raw size.
            // The null content description makes screen readers skip the icon.
            Image(
                painter = painterResource(iconRes),
                contentDescription = null,
                modifier = Modifier.padding(top = AppTheme.spacing.md).width(dimensionResource(width)),
            )
        }
        // Keying this item by id ties its identity in the lazy list to that value.
        item(key = id) {
            Column(modifier = Modifier.padding(vertical = AppTheme.spacing.md)) {
                Text(text = heading1, color = AppTheme.colors.textPrimary, style = AppTheme.typography.headline)
                Text(
                    text = heading,
                    modifier = Modifier.padding(vertical = AppTheme.spacing.md),
                    color = AppTheme.colors.textSecondary,
                    style = AppTheme.typography.body,
                )
                // Each non-null value of topText and error becomes its own body line, with topText
                // first. For example, topText "A" with a null error gives one line, and both null
                // gives none.
                listOfNotNull(topText, error).forEach {
                    Text(
                        text = it,
                        modifier = Modifier.padding(bottom = AppTheme.spacing.md),
                        color = AppTheme.colors.textSecondary,
                        style = AppTheme.typography.body,
                    )
                }
                if (showWarning) {
                    // The warning has no action label and no-op handlers, so it only informs.
                    // Reaching the settings is left to the main button, whose label switches while
                    // the warning shows.
                    showAlert(
                        AlertType.WARNING,
                        stringResource(R.string.nfc_page_warning_title),
                        stringResource(R.string.nfc_page_warning),
                        null, "", false, AlertIcons.DEFAULT, onButton1Click = {},
                        button2Label = null, button2TestTag = "", onButton2Click = {},
                    )
                }
                // As on the ID scan intros: a new customer's ID is only used for this check.
                if (noDocument) {
                    // This caption uses the same string resource as ScanIntro's hint row, but
                    // without the info icon.
                    Text(
                        text = stringResource(R.string.scan_intro_hint),
                        color = AppTheme.colors.textSecondary,
                        style = AppTheme.typography.caption,
                    )
                }
            }
        }
    }
}
