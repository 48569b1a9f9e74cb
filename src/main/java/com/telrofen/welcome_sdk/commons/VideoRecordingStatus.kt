package com.telrofen.welcome_sdk.commons

import io.reactivex.subjects.ReplaySubject

/** The screen-recording events of the current onboarding session, replayed to late subscribers. */
object VideoRecordingStatus {
    private var events: ReplaySubject<Any> = ReplaySubject.create()

    /** Forgets the events of the previous session. */
    @JvmStatic
    fun reset() {
        events = ReplaySubject.create()
    }
}
