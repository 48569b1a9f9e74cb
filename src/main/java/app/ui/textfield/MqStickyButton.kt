/*
 * Draws a full-width panel with a shadow and up to three centered buttons stacked in a column:
 * primary, then secondary, then a text-style button. A button is emitted only when its visible
 * flag is true and its label is neither null nor empty. A missing click handler falls back to a
 * shared no-op instance. A missing or empty test tag falls back to the matching StickyButtonStyle
 * tag. The outer Box and inner Column take their focus properties from shared lock instances,
 * while each button carries its own focusable modifier.
 */
package app.ui.textfield

import analytics.AutomationId
import analytics.withBcAttributes
import androidx.compose.foundation.background
import androidx.compose.foundation.focusable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.focusProperties
import androidx.compose.ui.platform.testTag
import app.theme.AppTheme
import app.ui.icons.AlertIcons
import app.ui.shadow.themedShadow
import androidx.compose.foundation.layout.navigationBarsPadding

@Composable
fun stickyButtonGroup(
  modifier: Modifier = Modifier,
  primaryPadded: Boolean = true,
  primaryText: String? = null,
  primaryDescription: String? = primaryText,
  logoVariant: LogoVariant = LogoVariant.PRIMARY,
  primaryVisible: Boolean = true,
  primaryFullWidth: Boolean = true,
  primaryFlat: Boolean = false,
  primaryOnClick: (() -> Unit)? = null,
  primaryTestTag: String? = null,
  primaryAutomationId: AutomationId? = null,
  secondaryText: String? = null,
  secondaryDescription: String? = secondaryText,
  secondaryVisible: Boolean = true,
  secondaryFullWidth: Boolean = true,
  secondaryFlat: Boolean = false,
  secondaryOnClick: (() -> Unit)? = null,
  secondaryTestTag: String? = null,
  secondaryAutomationId: AutomationId? = null,
  textLabel: String? = null,
  textDescription: String? = textLabel,
  textVisible: Boolean = true,
  textFullWidth: Boolean = true,
  textFlat: Boolean = false,
  textOnClick: (() -> Unit)? = null,
  textTestTag: String? = null,
  textAutomationId: AutomationId? = null,
  primaryOutlined: Boolean = false,
  secondaryOutlined: Boolean = false,
  primaryCompact: Boolean = false,
  secondaryCompact: Boolean = false,
  primaryIconSize: Int = AlertIcons.DEFAULT,
  primaryIconId: Int = AlertIcons.DEFAULT,
  secondaryIconSize: Int = AlertIcons.DEFAULT,
  secondaryIconId: Int = AlertIcons.DEFAULT
) {
  // The caller's modifier comes first in the chain, so its settings apply before the sticky
  // shadow, full width and sticky background added here.
  Box(
    modifier = modifier
      .focusProperties(PrimaryFocusLock.instance)
      .themedShadow(AppTheme.shadows.sticky)
      .fillMaxWidth()
      .background(AppTheme.colors.stickyBackground)
  ) {
    // Gaps from spacedBy appear only between emitted buttons, so a hidden button leaves no empty
    // slot. When primaryPadded is true, the whole column is inset for the navigation bar, not just
    // the primary button.
    Column(
      modifier = Modifier
        .focusProperties(SecondaryFocusLock.instance)
        .padding(AppTheme.spacing.contentPadding)
        .then(if (primaryPadded) Modifier.navigationBarsPadding() else Modifier),
      verticalArrangement = Arrangement.spacedBy(AppTheme.spacing.itemSpacing),
      horizontalAlignment = Alignment.CenterHorizontally
    ) {
      // An empty label hides the button just as null does: primaryText "" with primaryVisible true
      // draws nothing.
      if (primaryVisible && !primaryText.isNullOrEmpty()) {
        // A primaryTestTag of null or "" falls back to StickyButtonStyle.PRIMARY.testTag; any
        // other string is used as given.
        val primaryModifier =
          Modifier
            .focusable(interactionSource = null, enabled = true)
            .testTag(
              if (primaryTestTag.isNullOrEmpty()) StickyButtonStyle.PRIMARY.testTag else primaryTestTag
            )

        if (primaryAutomationId != null) {
          primaryModifier.withBcAttributes(primaryAutomationId)
        }
        // Only LogoVariant.MONO changes the style, to ButtonVariant.MONO; every other value gives
        // PRIMARY.
        val primaryVariant = if (logoVariant == LogoVariant.MONO) ButtonVariant.MONO else ButtonVariant.PRIMARY
        // A null primaryOnClick is replaced by the shared no-op, so MqButton always receives a
        // non-null handler.
        MqButtons.MqButton(
          text = primaryText,
          supportingText = primaryDescription,
          variant = primaryVariant,
          adjustWidth = primaryFullWidth,
          flat = primaryFlat,
          modifier = primaryModifier,
          stroke = primaryOutlined,
          roundIntSize = primaryIconSize,
          small = primaryCompact,
          drawableId = primaryIconId,
          onClick = primaryOnClick ?: NoOpPrimaryClick.instance,
        )
      }

      // Follows the same visibility and tag fallback rules as the primary button, using
      // StickyButtonStyle.SECONDARY.
      if (secondaryVisible && !secondaryText.isNullOrEmpty()) {
        val secondaryModifier =
          Modifier
            .focusable(interactionSource = null, enabled = true)
            .testTag(
              if (secondaryTestTag.isNullOrEmpty()) StickyButtonStyle.SECONDARY.testTag else secondaryTestTag
            )

        if (secondaryAutomationId != null) {
          secondaryModifier.withBcAttributes(secondaryAutomationId)
        }
        // The secondary style is fixed to ButtonVariant.SECONDARY and ignores logoVariant.
        MqButtons.MqButton(
          text = secondaryText,
          supportingText = secondaryDescription,
          variant = ButtonVariant.SECONDARY,
          adjustWidth = secondaryFullWidth,
          flat = secondaryFlat,
          modifier = secondaryModifier,
          stroke = secondaryOutlined,
          roundIntSize = secondaryIconSize,
          small = secondaryCompact,
          drawableId = secondaryIconId,
          onClick = secondaryOnClick ?: NoOpSecondaryClick.instance,
        )
      }

      // The text button needs a non-empty textLabel, and its tag falls back to
      // StickyButtonStyle.TEXT.
      if (textVisible && !textLabel.isNullOrEmpty()) {
        val textModifier =
          Modifier
            .focusable(interactionSource = null, enabled = true)
            .testTag(if (textTestTag.isNullOrEmpty()) StickyButtonStyle.TEXT.testTag else textTestTag)

        if (textAutomationId != null) {
          textModifier.withBcAttributes(textAutomationId)
        }
        // No stroke, size, compact or icon arguments are passed here, so MqButton's own defaults
        // apply for them.
        MqButtons.MqButton(
          text = textLabel,
          supportingText = textDescription,
          variant = ButtonVariant.TEXT,
          adjustWidth = textFullWidth,
          flat = textFlat,
          modifier = textModifier,
          onClick = textOnClick ?: NoOpTextClick.instance,
        )
      }
    }
  }
}
