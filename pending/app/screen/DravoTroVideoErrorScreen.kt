package app.screen

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import biometrics.StringIds
import app.ui.textfield.MqStickyButtonGroup
import app.theme.MqTheme

/**
 * Full-screen error state with a landscape video and one sticky button. The only exit is the
 * primary button, which calls onPrimaryClick; desc defaults to empty and is passed straight to the
 * player.
 */
@Composable
fun DravoTroVideoErrorScreen(desc : String = "",
                            onPrimaryClick: () -> Unit ){

    // Scaffold padding goes on first so the content clears the sticky bottom bar, then extra top
    // spacing is added.
    Scaffold(
        containerColor =  MqTheme.color.bg1,
        content =  { paddingValues ->

            Column (
                modifier = Modifier
                    .padding(paddingValues)
                    .fillMaxSize()
                    .padding(top = MqTheme.spacing.spacing7),
                verticalArrangement = Arrangement.Top
            ) {
                VideoPlayer(
                    rawId = "raw/selfie_face",
                    desc = desc,
                    isLandscape = true
                )
            }
           },
        bottomBar = {
            MqStickyButtonGroup(
                primaryButtonText = stringResource(StringIds.videoErrorPrimaryButton),
                primaryButtonAction = { onPrimaryClick.invoke() }
            )
        }
    )

}
