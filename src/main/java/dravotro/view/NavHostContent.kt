/*
 * Navigation destination content that ignores its scope and back stack entry and renders the
 * activity's loading screen for the step fixed at construction.
 */
package dravotro.view

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry

internal class NavHostContent(

    private val activity: DravoTroRegistrationActivity,
    private val step: VerificationStep
) {
    @Composable
    operator fun invoke(receiver: AnimatedContentScope, it: NavBackStackEntry) {
        activity.LoadScreen(step)
    }
}
