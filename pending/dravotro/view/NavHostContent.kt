package dravotro.view

import androidx.compose.runtime.Composable

internal class NavHostContent(

    private val activity: DravoTroRegistrationActivity,
    private val step: LoadStep
) {
    /**
     * Navigation arguments are ignored; the loading screen depends only on step.
     */
    @Composable
    operator fun invoke(receiver: i0.b_2, it: s4.h_2) {
        activity.LoadScreen(step)
    }
}
