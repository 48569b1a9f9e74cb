/*
 * Keeps one shared transition state in a state flow: readers collect a read-only view, and writers
 * replace the whole value at once.
 */
package com.telrofen.welcome_sdk

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

object TransitionScreenState {
    private val transitionFlow: MutableStateFlow<TransitionState> = MutableStateFlow(TransitionState())

    @JvmStatic
    fun stateFlow(): StateFlow<TransitionState> = transitionFlow

    @JvmStatic
    fun setState(state: TransitionState) {
        // Retry until the new state replaces the current one atomically
        while (true) {
            // The new state does not depend on this read, so the loop repeats only if another
            // writer changes the value between the read and the swap.
            val current = transitionFlow.value
            if (transitionFlow.compareAndSet(current, state)) {
                return
            }
        }
    }

    /**
     * Equality compares fields, and the callback by reference, so setting an equal state does not
     * notify state flow collectors.
     */
    data class TransitionState(
        val isFlagSet: Boolean = false,
        val callback: (() -> Unit)? = null,
    )
}
