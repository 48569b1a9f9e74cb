/*
 * Compose screens for seed registration: SeedRegistrationPage stacks a loading spinner and an
 * error page inside one Box, and each is shown by its own flag. The error page connects the
 * try-again and exit callbacks to the buttons of fullScreenError.
 */
package twofa

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import app.theme.AppTheme
import app.ui.textfield.ButtonVariant
import app.ui.textfield.MqSpinner
import au.com.valrevan.oneui.compose.fullScreenError
import app.ui.icons.ErrorMessages

@Composable
fun SeedRegistrationPage(
    showLoading: Boolean,
    showError: Boolean,
    onTryAgainClick: () -> Unit,
    onExitClick: () -> Unit
) {
    Box(
        modifier = Modifier
    ) {
        // The two flags are independent. If both are true, both pages are drawn in the same Box
        // with the error page over the spinner; if neither is true, the Box is empty.
        if (showLoading) {
            SeedRegistrationLoadingPage()
        }
        if (showError) {
            SeedRegistrationErrorPage(onTryAgainClick, onExitClick)
        }
    }
}

@Composable
fun SeedRegistrationLoadingPage() {
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .background(AppTheme.colors.backgroundColor),
        contentAlignment = Alignment.Center
    ) {
        MqSpinner()
    }
}

@Composable
fun SeedRegistrationErrorPage(onTryAgainClick: () -> Unit, onExitClick: () -> Unit) {
    fullScreenError(
        iconRes = ErrorMessages.illustration,
        errorTitle = "Problem adding Northwind ID",
        subtitle = "We encountered an issue while registering your Northwind ID. Please try again.",
        actionButtonText = "Try again",
        onClickActionButton = onTryAgainClick,
        actionButtonVariant = ButtonVariant.SECONDARY,
        actionSecondaryText = "Exit setup",
        secondaryActionClick = onExitClick
    )
}
