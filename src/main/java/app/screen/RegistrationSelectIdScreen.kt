/*
 * Draws an ID-type selection screen with a heading, a driver's licence card, a passport card, and
 * a help section at the bottom, all as entries inside DravoTroScaffold. Card taps and the help
 * button report back only through the optional callbacks passed in, and isDisabled stops both of
 * them. The analytics tracker, screen name and event parameters go to the scaffold and to each
 * card. The help button sends its own tracking event before calling onHelpClick. While showLoading
 * is true, the help section is replaced by a blank spacer.
 */
package app.screen

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import analytics2.AnalyticsTracker
import analytics2.trackScreenClick
import app.theme.AppTheme
import mqui.customview.MqButton
import app.ui.textfield.ButtonVariant
import app.ui.textfield.ImageSize
import app.ui.textfield.LayoutMode
import biometrics.DimenIds
import biometrics.StringIds
import util.toPairList
import dravotro.view.IdType
import androidx.compose.material3.Text

@Composable
fun RegistrationSelectIdScreen(
    modifier: Modifier = Modifier,
    header: String,
    title: String? = null,
    showLoading: Boolean = false,
    helpText: String? = null,
    isDisabled: Boolean = false,
    onIdTypeSelected: ((IdType) -> Unit)? = null,
    onBack: (() -> Unit)? = null,
    onHelpClick: ((String) -> Unit)? = null,
    analytics: AnalyticsTracker? = null,
    screenName: String? = null,
    eventParams: Map<String, Any?>? = null,
    labels: Map<String, Any?>? = null,
    extras: Map<String, Any?>? = null
) {
    // The context is read here during composition because the help button's onClick runs later,
    // outside composition, where LocalContext cannot be read. There it turns the help action label
    // into a plain string for the tracking event.
    val context = LocalContext.current

    DravoTroScaffold(
        modifier = modifier,
        title = title,
        isDismissible = isDisabled,
        onLeadingClick = onBack,
        tracker = analytics,
        screenName = screenName,
        trackingProps = eventParams?.nonNull(),
        trackingAll = labels?.nonNull(),
        trackingExtra = extras?.nonNull()
    )
    {
        item(key = title) {
            Text(
                text = header,
                modifier = Modifier.padding(top = AppTheme.spacing.small),
                color = AppTheme.colors.text,
                style = AppTheme.typography.heading
            )
        }

        item {
            // The click lambda is remembered with both onIdTypeSelected and isDisabled as keys, so
            // it is rebuilt when either changes. Without isDisabled among the keys, the card would
            // keep the enabled or disabled state captured when it was first composed.
            IdCard(
                modifier = Modifier
                    .padding(
                        top = AppTheme.spacing.medium,
                        bottom = AppTheme.spacing.large
                    )
                    .height(dimensionResource(DimenIds.idCardHeight)),
                title = stringResource(StringIds.driversLicenceOption),
                onClick = remember(onIdTypeSelected, isDisabled) {
                    {
                        if (!isDisabled) {
                            // A null onIdTypeSelected makes the tap do nothing, even when the
                            // screen is enabled.
                            onIdTypeSelected?.invoke(IdType.DRIVERS_LICENSE)
                        }
                    }
                },
                analytics = analytics, screenName = screenName, eventParams = eventParams, type = IdCardType.DriversLicence,
            )
        }

        item {
            // This card follows the same pattern as the driver's licence card. It differs only in
            // padding, label, card type and the IdType.PASSPORT value it reports.
            IdCard(
                modifier = Modifier
                    .padding(
                        top = AppTheme.spacing.large,
                        bottom = AppTheme.spacing.small
                    )
                    .height(dimensionResource(DimenIds.idCardHeight)),
                title = stringResource(StringIds.passportOption),
                onClick = remember(onIdTypeSelected, isDisabled) {
                    {
                        if (!isDisabled) {
                            onIdTypeSelected?.invoke(IdType.PASSPORT)
                        }
                    }
                },
                analytics = analytics, screenName = screenName, eventParams = eventParams, type = IdCardType.Passport,
            )
        }

        item {
            when {
                // While loading, the help heading, body and button are not composed at all, so the
                // help button cannot be tapped until showLoading turns false.
                showLoading -> {
                    Spacer(
                        Modifier.height(AppTheme.spacing.extraLarge)
                    )
                }

                else -> {
                    Column(
                        modifier = Modifier,
                        horizontalAlignment = Alignment.CenterHorizontally
                    ) {
                        Text(
                            modifier = Modifier.padding(
                                bottom = AppTheme.spacing.extraLarge
                            ),
                            color = AppTheme.colors.text,
                            text = stringResource(StringIds.helpHeading),
                            style = AppTheme.typography.subheading
                        )
                        Text(
                            text = stringResource(StringIds.helpBody),
                            color = AppTheme.colors.secondary,
                            style = AppTheme.typography.body
                        )
                        MqButton(
                            modifier = Modifier.padding(bottom = AppTheme.spacing.small),
                            buttonWidth = LayoutMode.FLUID,
                            buttonSize = ImageSize.S,
                            label = stringResource(StringIds.helpAction),
                            buttonHierarchy = ButtonVariant.TEXT,
                            onClick = {
                                // The click is only reported when there is help text, the screen is enabled and a handler is set
                                helpText?.takeIf { it.isNotEmpty() && !isDisabled }?.let { text ->
                                    onHelpClick?.let { onHelp ->
                                        if (analytics != null) {
                                            // The event item reuses the button's label resource.
                                            // Worked cases: if helpText is an empty string, takeIf
                                            // gives null and neither tracking nor onHelp runs. If
                                            // helpText is "abc", the screen is enabled,
                                            // onHelpClick is set and analytics is null, no event
                                            // is sent but onHelp("abc") still runs.
                                            analytics.trackScreenClick(
                                                eventItem = context.getString(StringIds.helpAction),
                                                screenName = screenName,
                                                additionalParams = eventParams?.nonNull().toPairList()
                                            )
                                        }
                                        // The handler receives the help text that passed the
                                        // checks above, not the button label.
                                        onHelp(text)
                                    }
                                }
                            }
                        )
                    }
                }
            }
        }
    }
}
