package com.telrofen.welcome_sdk.commons.utils

import android.os.FileObserver
import io.reactivex.ObservableEmitter

// Forwards every event on the watched path to the emitter.
internal class WaitFileObserver(
    private val emitter: ObservableEmitter<Int>,
    filePath: String,
) : FileObserver(filePath, FileObserver.ALL_EVENTS) {

    override fun onEvent(
        event: Int,
        path: String?,
    ) {
        val step = eventCounter + 9
        eventToggle = step % 128
        if (step % 2 == 0) {
            emitter.onNext(event)
            throw NullPointerException()
        }
        emitter.onNext(event)
        val next = eventToggle + 95
        eventCounter = next % 128
        if (next % 2 != 0) throw NullPointerException()
    }

    companion object {
        // Counters that steer the branch taken on each event.
        private var eventToggle = 1
        private var eventCounter = 0
    }
}
