package dravotro.view

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import app.screen.DravoTroLoadingScreen
import biometrics.StringIds

internal class LoadScreenContent3(private val step: LoadStep) {
    @Composable
    operator fun invoke() {
        // VERIFY_ID gets its own loading text; every other step shares the default.
        DravoTroLoadingScreen(
            text = stringResource(
                if (step == LoadStep.VERIFY_ID) StringIds.verifyIdLoading else StringIds.defaultLoading)
        )
    }
}
