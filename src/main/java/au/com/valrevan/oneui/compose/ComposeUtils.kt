/*
 * Turns lifecycle events into Compose state, so composables recompose as the owner's lifecycle
 * state changes.
 */
package au.com.valrevan.oneui.compose

import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.produceState
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Observes the local lifecycle owner and exposes its current state,
 * removing the observer once the composition leaves.
 */
@Composable
fun lifecycleState(): State<Lifecycle.State> {
    val lifecycle = LocalLifecycleOwner.current.lifecycle
    // Starts from the current state and restarts the producer if the owner's lifecycle object
    // changes.
    return produceState(lifecycle.currentState, lifecycle) {
        val observer = object : LifecycleEventObserver {
            override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
                // targetState is the state reached after the event, e.g. ON_START yields STARTED.
                value = event.targetState
            }
        }

        lifecycle.addObserver(observer)

        // Keeps observer removal on the main thread.
        withContext(Dispatchers.Main.immediate) {
            awaitDispose { lifecycle.removeObserver(observer) }
        }
    }
}
