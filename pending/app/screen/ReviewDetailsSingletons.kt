/*
 * Holds ready-made composable lambdas: two ReviewDetailsScreen presets over a new driver-licence
 * ReviewUiState, and two lazy-list item bodies. Each val is built once on this object and reused
 * by every caller.
 */
package app.screen

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import app.theme.AppTheme
import biometrics.StringIds

internal object ReviewDetailsSingletons {

  val reviewEditScreen: @Composable () -> Unit = {
    ReviewDetailsScreen(
      uiState = ReviewUiState(documentType = DocumentType.DRIVER_LICENCE),
      screenTitle = "Review and edit",
      allowEditing = false,
      continueButtonText = "I'm ready",
    )
  }

  /**
   * Shares title and state with reviewEditScreen; only editing and button text differ.
   */
  val confirmDetailsScreen: @Composable () -> Unit = {
    ReviewDetailsScreen(
      uiState = ReviewUiState(documentType = DocumentType.DRIVER_LICENCE),
      screenTitle = "Review and edit",
      allowEditing = true,
      continueButtonText = "Confirm details",
    )
  }

  /**
   * The LazyItemScope receiver lets this be passed directly as a lazy list item.
   */
  val detailsTextItem: @Composable LazyItemScope.() -> Unit = {
    Text(
      text = stringResource(StringIds.detailsHeader),
      modifier = Modifier.padding(bottom = AppTheme.spacing.headerGap),
      style = AppTheme.typography.overline,
      color = AppTheme.colors.textPrimary,
    )
  }

  /**
   * Only height is set, so this adds vertical space between sections.
   */
  val dividerItem: @Composable LazyItemScope.() -> Unit = {
    Spacer(
      modifier = Modifier.height(AppTheme.spacing.sectionGap),
    )
  }
}
