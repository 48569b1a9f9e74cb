/*
 * Lifecycle adapters: one mirrors state changes into a StateFlow, and the other runs a callback
 * once when a given event arrives, then detaches.
 */
package au.com.valrevan.utils

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.OnLifecycleEvent
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

fun Lifecycle.toStateFlow(): StateFlow<Lifecycle.State> {
    // Seeding with currentState gives collectors a value before any event arrives. The observer is
    // never removed.
    val mutableStateFlow = MutableStateFlow(currentState)

    addObserver(object : LifecycleEventObserver {
        override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
            // targetState maps each event to the state it leads to; for example, ON_PAUSE yields
            // STARTED.
            mutableStateFlow.value = event.targetState
        }
    })
    return mutableStateFlow.asStateFlow()
}

/**
 * Runs the specified [runnable] when the lifecycle reaches the specified [event].
 */
fun Lifecycle.runOnLifecycleEvent(event: Lifecycle.Event, runnable: () -> Unit) {
    addObserver(object : LifecycleObserver {
        @OnLifecycleEvent(Lifecycle.Event.ON_ANY)
        fun onAny(source: LifecycleOwner, currentEvent: Lifecycle.Event) {
            if (currentEvent == event) {
                // Detaching before the runnable runs means it fires at most once, even if it
                // causes further events.
                this@runOnLifecycleEvent.removeObserver(this)
                runnable()
            }
        }
    })
}
