/*
 * Builds a status screen as a lazy list handed to DravoTroScaffold: a header with avatar and
 * verification pill, a name card, an optional run of summary cards and an optional info alert. The
 * subtitle, hint and pill come from the combination of isVerified, isLoading and showHint. The
 * tracker, screen name and property maps are passed to the scaffold, and the same tracker, screen
 * name and event map go to the alert's click tracking.
 */
package app.screen

import android.content.Context
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import app.theme.AppTheme
import app.ui.textfield.avatar as MqAvatar
import app.ui.textfield.MqPill
import app.ui.textfield.AvatarContent
import app.ui.textfield.Emphasis
import app.ui.textfield.ToggleSize
import app.ui.textfield.MessageTone
import biometrics.StringIds
import util.toPairList
import analytics2.AnalyticsTracker
import analytics2.trackScreenClick
import mqui.unapproved.compose.showAlert
import mqui.unapproved.compose.AlertType
import app.ui.icons.AlertIcons
import dravotro.view.RegistrationStatus

@Composable
fun StatusScreen(
    modifier: Modifier = Modifier,
    isLoading : Boolean = false,
    showInfoDialog: Boolean = false,
    isVerified: Boolean? = null,
    showHint: Boolean = true,
    model: MacIdPlus? = null,
    items: List<String> = emptyList(),
    onCloseClick : (() -> Unit)? = null,
    onLinkClick : (() -> Unit)? = null,
    onRetryClick: (() -> Unit)? = null,
    onHelpClick:  (() -> Unit)? = null,
    tracker: AnalyticsTracker? = null,
    screenName: String?= null,
    eventProps: Map<String, Any>?= null,
    screenProps: Map<String, Any>?= null,
    itemProps: Map<String, Any>?= null,
) {
    // Read during composition so the alert's click lambda, which is not composable and cannot call
    // stringResource, can still resolve strings.
    val context = LocalContext.current
    val listState = rememberLazyListState()

    // Shown only when isVerified is explicitly false. A null (unknown) state or any loading state
    // gives no subtitle, e.g. isVerified = false with isLoading = true yields null.
    val subtitle = if (isVerified == false && !isLoading)
        stringResource(StringIds.statusNotVerifiedSubtitle) else null

    // Needs all three: verified true, showHint true and not loading. Any one failing leaves
    // bottomBarTitle null.
    val hint = if (isVerified == true && showHint && !isLoading)
        stringResource(StringIds.statusVerifiedHint) else null

    DravoTroScaffold(
        modifier = modifier,
        listState = listState,
        topBarSubtitle = subtitle,
        bottomBarTitle = hint,

        onBack = onCloseClick,
        onClose = onLinkClick,
        showLeading = !isLoading,
        showTrailing = !isLoading,
        onLeadingClick = onHelpClick,

        isDismissible = isLoading,
        tracker = tracker,
        screenName = screenName,
        trackingProps = screenProps,
        trackingAll = eventProps,
        trackingExtra = itemProps,

        content = {

            item { HeaderItem2(model, isVerified) }

            item { SubtitleItem(model) }

            item {
               MacIdCardItem()
            }


            if (items.isNotEmpty()) {
            item {
                    InfoCardItem()
                }

                // Only the last row gets the divider flag. With 3 items, index 2 == size - 1 is
                // true and indices 0 and 1 are false.
                itemsIndexed(items) { index, summaryText ->
                    MacIdCard(
                        name = summaryText,
                        regStatus = RegistrationStatus.UNKNOWN,
                        feedSectionDivider = index == items.size - 1
                    )
                }
            }

           if (showInfoDialog) {
               // The alert lives inside a list item and stays composed while showInfoDialog is
               // true. Hiding it depends on the caller flipping the flag.
               item {
                   InfoDialogContent(
                       onRetryClick = onRetryClick,
                       tracker = tracker,
                       context = context,
                       screenName = screenName,
                       eventProps = eventProps,

                   )
               }
           }
        }
    )
}

/**
 * Overlays the avatar at the start and the verification pill at the end of one full-width box.
 */
@Composable
private fun HeaderItem2(
    model: MacIdPlus?,
    isVerified: Boolean?
) {
    Box(modifier = Modifier
        .fillMaxWidth()
        .padding(bottom = AppTheme.spacing.screen)
    ) {

        MqAvatar(
            modifier = Modifier.align(Alignment.CenterStart),
            type = if (model?.bitmap != null) {
                AvatarContent.Image2(model.bitmap)
            } else {
                AvatarContent.Icon(
                    AlertIcons.defaultAvatar,
                )
            }
        )

        // With an unknown (null) verification state no pill is drawn. A missing status text still
        // draws the pill with an empty label. True uses the positive tone and false the default
        // tone.
        if (isVerified != null) {
            val label = model?.status?.text
            val tone = if (isVerified == true) MessageTone.POSITIVE
            else MessageTone.DEFAULT

            MqPill(
                label = label ?: "",
                modifier = Modifier.align(Alignment.CenterEnd),
                size = ToggleSize.M,
                emphasis = Emphasis.SUBTLE,
                messageTone = tone
            )
        }
    }
}

@Composable
private fun SubtitleItem(model: MacIdPlus?) {

    val alias = model?.alias
    // Prefers a non-empty alias, then displayName, then an empty string. For example, alias ""
    // with displayName "Sam" gives "Sam", and a null model gives "".
    val finalName = alias?.takeIf { it.isNotEmpty() } ?: model?.displayName ?: ""
    val name = model?.name ?: ""
    val subtitle = stringResource(StringIds.statusNameSubtitle, finalName)


    InfoCard(
        title = name,
        body = subtitle,
        titleStyle = AppTheme.typography.heading,
        bodySize = AppTheme.colors.textSubtle,
        topPadding = AppTheme.spacing.screen,
        bottomPadding = AppTheme.spacing.section
    )
}




@Composable
private fun MacIdCardItem(){

}

@Composable
private fun InfoCardItem(){

}
@Composable
private fun InfoDialogContent(
    onRetryClick: (() -> Unit)?,
    tracker: AnalyticsTracker?,
    context: Context,
    screenName: String?,
    eventProps: Map<String, Any>?

) {
    // When onRetryClick is null, the first button does nothing, with no tracking and no retry.
    // Otherwise the click is tracked with the button label's string before the retry runs.
    showAlert(
        alertType = AlertType.INFO,
        heading = null,
        text = stringResource(StringIds.infoAlertTitle),
        button1Label = stringResource(StringIds.infoAlertMessage),
        button1TestTag = "",
        button1ShowTrailingIcon = false,
        button1TrailingIcon = AlertIcons.DEFAULT,
        button2Label = null,
        button2TestTag = "",
        onButton2Click = {},
        onButton1Click = {
            onRetryClick?.let { retry ->
                tracker?.trackScreenClick(
                    context.getString(StringIds.infoAlertMessage),
                    screenName,
                    eventProps.toPairList()
                )
                // Runs after tracking, so the event is recorded even if the retry changes screen
                // state.
                retry()
            }
        }
    )
}
