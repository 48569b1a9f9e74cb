/*
 * Shows an error state as a Scaffold: the body column plays a bundled video inside a Box that
 * carries the caller's description for accessibility, and the bottom bar holds a single sticky
 * button whose click is passed on to the caller.
 */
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
import androidx.compose.foundation.layout.Box
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import app.ui.textfield.stickyButtonGroup
import app.theme.AppTheme as MqTheme

/**
 * Full-screen error state with a landscape video and one sticky button. The only exit is the
 * primary button, which calls onPrimaryClick; desc defaults to empty and describes the
 * video to accessibility services.
 */
@Composable
fun DravoTroVideoErrorScreen(desc : String = "",
                            onPrimaryClick: () -> Unit ){

    // The Scaffold's paddingValues are applied before fillMaxSize so the video column stays clear
    // of the bottom bar, and the xLarge top padding is added inside that area.
    Scaffold(
        containerColor =  MqTheme.colors.background,
        content =  { paddingValues ->

            Column (
                modifier = Modifier
                    .padding(paddingValues)
                    .fillMaxSize()
                    .padding(top = MqTheme.spacing.xLarge),
                verticalArrangement = Arrangement.Top
            ) {
                // The description sits on the wrapping Box rather than on the video itself, so
                // with the default empty desc the Box exposes an empty description.
                Box(Modifier.semantics { contentDescription = desc }) {
                    ComposeVideoView(path = "raw/selfie_face", packageName = LocalContext.current.packageName)
                }
            }
           },
        bottomBar = {
            stickyButtonGroup(
                primaryText = stringResource(StringIds.videoErrorPrimaryButton),
                primaryOnClick = { onPrimaryClick.invoke() }
            )
        }
    )

}
