package com.telrofen.welcome_sdk.commons

import com.telrofen.welcome_sdk.modules.RecordModule
import io.reactivex.Completable
import io.reactivex.subjects.ReplaySubject

/** The screen-recording events of the current onboarding session, replayed to late subscribers. */
object VideoRecordingStatus {
    private var events: ReplaySubject<Any> = ReplaySubject.create()

    /** Forgets the events of the previous session. */
    @JvmStatic
    fun reset() {
        events = ReplaySubject.create()
    }

    @JvmStatic
    fun publish(event: VideoRecordingEvent) {
        events.onNext(event)
    }

    /**
     * Completes once no recording of [modules] is still running: at once when none of them started
     * one, else when each started one has been uploaded.
     */
    @JvmStatic
    fun awaitRecording(modules: List<RecordModule>): Completable {
        val session = events
        return Completable.defer {
            val seen = session.values
            val running = seen.filterIsInstance<VideoRecordingEvent>()
                .fold(emptySet<RecordModule>()) { set, event -> set.after(event, modules) }
            if (running.isEmpty()) return@defer Completable.complete()
            session.skip(seen.size.toLong())
                .ofType(VideoRecordingEvent::class.java)
                .scan(running) { set, event -> set.after(event, modules) }
                .filter { it.isEmpty() }
                .firstOrError()
                .ignoreElement()
        }
    }

    private fun Set<RecordModule>.after(event: VideoRecordingEvent, modules: List<RecordModule>) = when {
        event.module !in modules -> this
        event is VideoRecordingEvent.VideoRecordingStarted -> this + event.module
        else -> this - event.module
    }
}
