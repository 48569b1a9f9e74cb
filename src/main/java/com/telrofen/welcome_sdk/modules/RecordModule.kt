package com.telrofen.welcome_sdk.modules

import com.telrofen.welcome_sdk.commons.VideoRecordingEvent
import com.telrofen.welcome_sdk.commons.VideoRecordingStatus
import com.telrofen.welcome_sdk.data.Event
import com.telrofen.welcome_sdk.data.IncodeWelcomeRepository
import java.io.File

/** A step whose screen the SDK can record while it runs. */
enum class RecordModule(private val startRecordingEvent: Event) {
    FACE_MATCH(Event.SCREEN_RECORD_FACE_MATCH_STARTED),
    ID_FRONT(Event.SCREEN_RECORD_FRONT_ID_STARTED),
    ID_BACK(Event.SCREEN_RECORD_BACK_ID_STARTED);

    /** The name of the step's recording in the recordings folder. */
    fun getFileName(): String = "${name.lowercase()}.mp4"

    fun getVideoFile(repository: IncodeWelcomeRepository): File = File(getOutputPath(repository), getFileName())

    /** The recording reached the server: its file goes, and whoever waits for it goes on. */
    fun onRecordingUploaded(repository: IncodeWelcomeRepository) {
        release(repository)
        VideoRecordingStatus.publish(VideoRecordingEvent.VideoRecordingUploaded(this))
    }

    /** The recording is done with (uploaded, or given up): its file goes. */
    fun release(repository: IncodeWelcomeRepository) {
        getVideoFile(repository).delete()
    }

    companion object {
        /** The folder the recordings are written to. */
        @JvmStatic
        fun getOutputPath(repository: IncodeWelcomeRepository): String = repository.screenRecordingsDirectory.path

        @JvmStatic
        fun getStartRecordingEvent(module: RecordModule): Event = module.startRecordingEvent
    }
}
