package analytics

import androidx.compose.ui.Modifier

/**
 * Extension function for attaching BcCustomAttributes to a Modifier; it currently
 * queries the screen state and returns an empty Modifier.
 */
fun Modifier.withBcAttributes(
    bcCustomAttributes: AutomationId
): Modifier {
    // The result is discarded, and getScreenState always returns null.
    NavigationController.getScreenState()

    return Modifier
}
