/*
 * Composable content for the loading screen, titled with the VERIFY_ID loading string on that step
 * and with the default loading string on every other step.
 */
package dravotro.view

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import app.screen.DravoTroLoadingScreen
import biometrics.StringIds

internal class LoadScreenContent3(private val step: VerificationStep) {
    @Composable
    operator fun invoke() {
        DravoTroLoadingScreen(
            title = stringResource(
                if (step == VerificationStep.VERIFY_ID) StringIds.verifyIdLoading else StringIds.defaultLoading)
        )
    }
}
