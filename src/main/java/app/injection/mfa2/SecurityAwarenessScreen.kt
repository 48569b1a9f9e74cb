/*
 * Provides three top-level composable lambdas: a spinner centred in the space left after the given
 * padding, a tinted back arrow drawn from resources, and a SecurityAwarenessScreen call filled
 * with fixed sample arguments and no-op callbacks.
 */
package app.injection.mfa2

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import app.mfa.items.ViewState
import app.resources.R
import app.ui.textfield.MqSpinner
import app.ui.textfield.SpacingSize
import checklist.SecurityAwarenessScreen
import com.valrevan.service.api.mfa.model.device.MfaAppType

/**
 * Padding is applied before fillMaxSize, so the Box fills only the area inside the supplied
 * PaddingValues, and the spinner is centred within that area.
 */
val loadingContent: @Composable (PaddingValues) -> Unit =
    { paddingValues ->
        Box(
            modifier = Modifier
                .padding(paddingValues)
                .fillMaxSize(),
            contentAlignment = Alignment.Center
        ) {
            MqSpinner(size = SpacingSize.S)
        }
    }

/**
 * The accessibility description is the literal "back", not a string resource, so it is not
 * localised.
 */
val backIcon: @Composable () -> Unit =
    {
        androidx.compose.material.Icon(
            painter = painterResource(R.drawable.ic_back),
            contentDescription = "back",
            tint = colorResource(R.color.back_icon_tint)
        )
    }

/**
 * Every boolean flag is false and details is already a ViewState.Success holding
 * MfaAppType.MBANKING. Every callback is an empty lambda, so nothing in this call changes state.
 */
val previewContent: @Composable () -> Unit =
    {
        SecurityAwarenessScreen(
            acknowledgmentText = "Pixel 8 Pro",
            onFinishActivity = {},
            isLoading = false,
            progressViewVisible = false,
            changingPassword = false,
            onConsentChange = {},
            onToggleSecondButtonGroup = {},
            onToggleFirstButtonGroup = {},
            onFinishToggleProgressView = false,
            onActionContinue = {},
            onActionDeny = {},
            details = ViewState.Success(
                MfaAppType.MBANKING
            ),
            onHideSecurityDialog = {}
        )
    }
