package app.screens

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.lifecycle.Lifecycle
import au.com.valrevan.utils.toStateFlow
import analytics2.AnalyticsScreenViewData
import analytics2.AnalyticsTracker
import kotlinx.coroutines.flow.StateFlow

@Composable
internal fun ScreenView(analytics: AnalyticsTracker, screenViewEvent: AnalyticsScreenViewData) {
    // An analytics state object that always returns the latest instance and keeps it in composition
    val analyticsState = rememberUpdatedState(analytics)

    // Sends a screen view when the Screen Composable is first displayed and whenever the lifecycle
    // returns to the resumed state.

    // Current lifecycle state, collected from the lifecycle's state flow.
    val lifecycle = LocalLifecycleOwner.current.lifecycle

    // Keyed on the lifecycle so the flow is built once per owner; without the key every
    // recomposition would make a new flow and restart collection.
    val lifecycleFlowState = remember(lifecycle) {
        mutableStateOf(lifecycle.toStateFlow())
    }

    val lifecycleState = unwrapLifecycleFlow(lifecycleFlowState)
        .collectAsState()
        .let(::unwrapLifecycleState)

    // Below RESUMED the effect leaves composition, so each return to RESUMED launches it again and
    // sends one more screen view.
    lifecycleState.takeIf { state ->
        state.isAtLeast(Lifecycle.State.RESUMED)
    }?.also {
        // Restarts the effect only when screenViewEvent changes.
        LaunchedEffect(screenViewEvent) {
            // Reading through the updated state uses the newest tracker without restarting the
            // effect when only the tracker changes.
            unwrapAnalytics(analyticsState)
                .sendScreenView(screenViewEvent.toScreenView())
        }
    }
}

private fun unwrapLifecycleFlow(
    analyticsState: MutableState<StateFlow<Lifecycle.State>>
): StateFlow<Lifecycle.State> {
    return analyticsState.value
}

private fun unwrapLifecycleState(
    analyticsState: State<Lifecycle.State>
): Lifecycle.State {
    return analyticsState.value
}

private fun unwrapAnalytics(analyticsState: State<AnalyticsTracker>): AnalyticsTracker {
    return analyticsState.value
}
