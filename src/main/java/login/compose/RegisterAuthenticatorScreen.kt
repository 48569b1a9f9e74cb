/*
 * Draws a screen made of a Material 3 scaffold with a back-arrow top bar, a sticky primary button
 * at the bottom and a scrolling column of text and icons between them. The caller owns all
 * behaviour: the screen only forwards the back, primary-button and help-link taps to the lambdas
 * it is given and reads its flags. A null title or description falls back to a string resource.
 * showAdvancedOptions adds or drops a card with two icon-and-text entries, and isNextEnabled
 * decides whether the primary button is shown.
 */
package login.compose

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.background
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.layout.width
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import analytics.AutomationId
import app.ui.textfield.stickyButtonGroup
import app.theme.AppTheme
import app.ui.shadow.themedShadow
import lb.R

/**
 * The parameters are named loosely, so go by their use: title replaces the body line under the
 * fixed heading, description replaces the bottom button's label, and isNextEnabled is passed to
 * the button group as primaryVisible. Because isNextEnabled defaults to false, a caller that omits
 * it gets no primary button at all. For example, description = null gives the button the labelNext
 * text.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun RegisterAuthenticatorScreen(
    title: String? = null,
    showAdvancedOptions: Boolean = true,
    description: String? = null,
    onBackClicked: () -> Unit,
    onNextBtnClicked: () -> Unit,
    onVisitHelpCenterClicked: () -> Unit,
    isNextEnabled: Boolean = false,
    automationId: AutomationId? = null,
) {
    // Scaffold measures the top and bottom bars and hands their sizes to the content lambda as
    // paddingValues. The content must apply them, or the text would slide under both bars.
    Scaffold(topBar = {
        TopAppBar(
            title = {

            },
            modifier = Modifier.statusBarsPadding(),
            navigationIcon = {
                IconButton(onClick = { onBackClicked() }) {
                    Icon(
                        imageVector = Icons.Default.ArrowBack,
                        contentDescription = "localized description"
                    )
                }
            },
            colors =
                TopAppBarDefaults.topAppBarColors(
                    containerColor = AppTheme.colors.p1Background,
                ),
        )
    }, bottomBar = {
        stickyButtonGroup(
            primaryText = description ?: stringResource(R.string.labelNext),
            primaryOnClick = { onNextBtnClicked() },
            primaryVisible = isNextEnabled,
            primaryAutomationId = automationId
        )
    }) { paddingValues ->

        val titleValue = if (title == null) stringResource(R.string.twofactorLinkDetail) else title

        // background comes before padding in the chain, so the p1Background colour fills the whole
        // area, including the strips reserved for the bars. Only the child column is inset.
        Box(
            modifier =
                Modifier
                    .background(AppTheme.colors.p1Background)
                    .fillMaxSize()
                    .padding(paddingValues),
            contentAlignment = Alignment.Center
        ) {
            // Padding is applied before verticalScroll, so the sectionSpacing margin stays fixed
            // around the scrolling area instead of scrolling with the content.
            Column(
                modifier = Modifier
                    .fillMaxSize()
                    .padding(AppTheme.spacing.sectionSpacing)
                    .verticalScroll(rememberScrollState()),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // The heading always comes from the twofactorLink resource. The title parameter
                // never changes it and only feeds titleValue below.
                Text(
                    text = stringResource(id = R.string.twofactorLink),
                    color = AppTheme.colors.p1TextHeavy,
                    style = AppTheme.typography.heading
                )

                Spacer(Modifier.height(AppTheme.spacing.contentSpacing))

                // This line shows the caller's title, or twofactorLinkDetail when title is null.
                Text(
                    text = titleValue,
                    color = AppTheme.colors.p1TextMedium,
                    style = AppTheme.typography.body
                )

                // When showAdvancedOptions is false, both the leading spacer and the whole card
                // are skipped. The heading text then sits directly above the trailing section
                // spacer.
                if (showAdvancedOptions) {
                    Spacer(Modifier.height(AppTheme.spacing.sectionSpacing))
                    // themedShadow is first in the chain, so the shadow is drawn for the
                    // full-width node behind the background. The background is painted in the card
                    // shape.
                    Box(modifier = Modifier
                        .themedShadow(AppTheme.shadows.card)
                        .fillMaxWidth()
                        .background(AppTheme.colors.p1CardBackground, AppTheme.shapes.card),
                        contentAlignment = Alignment.Center) {
                        Column(
                            modifier = Modifier.padding(AppTheme.spacing.contentSpacing),
                            verticalArrangement = Arrangement.Top,
                            horizontalAlignment = Alignment.CenterHorizontally
                        ) {

                            // The icons are tinted from the p1Icon colour resource rather than
                            // from AppTheme.colors, so their colour follows that resource.
                            Image(
                                painter = painterResource(id = R.drawable.icon_rolling_codes),
                                contentDescription = "rolling codes",
                                colorFilter = ColorFilter.tint(colorResource(id = R.color.p1Icon))
                            )

                            Spacer(Modifier.height(AppTheme.spacing.itemSpacing))

                            Text(
                                text = stringResource(id = R.string.labelRollingCodes),
                                color = AppTheme.colors.p1TextHeavy,
                                style = AppTheme.typography.subheading
                            )

                            Spacer(Modifier.height(AppTheme.spacing.itemSpacing))

                            Text(
                                text = stringResource(id = R.string.labelRollingCodesDetail),
                                color = AppTheme.colors.p1TextMedium,
                                style = AppTheme.typography.detail
                            )

                            // The wider sectionSpacing gap separates the two entries in the card.
                            // itemSpacing is used only inside each entry.
                            Spacer(Modifier.height(AppTheme.spacing.sectionSpacing))

                            Image(
                                painter = painterResource(id = R.drawable.icon_faceid),
                                contentDescription = "face id",
                                colorFilter = ColorFilter.tint(colorResource(id = R.color.p1Icon))
                            )

                            Spacer(Modifier.height(AppTheme.spacing.itemSpacing))

                            Text(
                                text = stringResource(id = R.string.labelYourFaceId),
                                color = AppTheme.colors.p1TextHeavy,
                                style = AppTheme.typography.subheading
                            )

                            Spacer(Modifier.height(AppTheme.spacing.itemSpacing))

                            Text(
                                text = stringResource(id = R.string.labelYourFaceIdDetail),
                                color = AppTheme.colors.p1TextMedium,
                                style = AppTheme.typography.detail
                            )

                        }
                    }
                }


                // This fixed gap keeps the help section clear of the content above, whether or not
                // the card is shown.
                Spacer(Modifier.height(AppTheme.spacing.sectionSpacing))

                // Pushes the authentication app section to the bottom
                Spacer(Modifier.weight(1f))

                // The section has no spacers between its lines, so the heading, detail text and
                // link row sit flush against one another.
                Column(
                    modifier = Modifier
                        .fillMaxWidth(),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    Text(
                        text = stringResource(id = R.string.labelAuthenticationApp),
                        color = AppTheme.colors.p1TextHeavy,
                        style = AppTheme.typography.subheading
                    )

                    // The detail text uses p1TextSecondary, unlike the p1TextMedium used for the
                    // other body lines.
                    Text(
                        text = stringResource(id = R.string.labelAuthenticationAppDetail),
                        color = AppTheme.colors.p1TextSecondary,
                        style = AppTheme.typography.body
                    )

                    // The clickable modifier sits on the Row, not on the Text, so a tap on the
                    // link text, the gap or the external-link icon all call
                    // onVisitHelpCenterClicked.
                    Row(
                        modifier = Modifier.clickable { onVisitHelpCenterClicked() },
                        horizontalArrangement = Arrangement.Start,
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        Text(
                            text = stringResource(id = R.string.helpCenterLabel),
                            color = AppTheme.colors.p1Link,
                            style = AppTheme.typography.link
                        )

                        // iconSpacing is the only horizontal gap in the row, between the link text
                        // and its trailing icon.
                        Spacer(Modifier.width(AppTheme.spacing.iconSpacing))

                        // The external-link icon is tinted with p1LinkIcon, which is kept apart
                        // from the p1Link colour of the text beside it.
                        Image(
                            painter = painterResource(id = R.drawable.ic_external_link),
                            contentDescription = "external link",
                            colorFilter = ColorFilter.tint(colorResource(id = R.color.p1LinkIcon)),
                        )
                    }
                }
            }
        }
    }
}
