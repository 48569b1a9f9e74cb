/*
 * Composable content that renders the registration activity's main screen.
 */
package dravotro.view

import androidx.compose.runtime.Composable

internal class RegistrationContentLambda(

    private val activity: DravoTroRegistrationActivity
) {
    @Composable
    operator fun invoke() {
        activity.MainScreen()
    }
}
