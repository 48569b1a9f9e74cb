/*
 * Bridges the screen recorder's callbacks to the SDK: start and completion are only logged, while
 * a failure is logged and also sent through the repository as an ERROR event naming the module.
 */
package com.telrofen.welcome_sdk.commons.extensions

import com.hbisoft.hbrecorder.HBRecorderListener
import com.telrofen.welcome_sdk.commons.utils.EventUtils
import com.telrofen.welcome_sdk.data.Event
import com.telrofen.welcome_sdk.data.EventValues
import com.telrofen.welcome_sdk.data.IncodeWelcomeRepository
import com.telrofen.welcome_sdk.modules.RecordModule
import timber.log.Timber

/** Hears the screen recorder of a step's recording; a recorder that fails is reported as an error event. */
internal class IncodeHBRecorderListener(
    private val repository: IncodeWelcomeRepository,
    private val moduleLogic: RecordModule
) : HBRecorderListener {

    override fun onRecordingStarted() = Timber.d("Screen recording of %s started", moduleLogic)

    override fun onRecordingComplete() = Timber.d("Screen recording of %s complete", moduleLogic)

    override fun onRecordingError(errorCode: Int, message: String?) {
        // The error code reaches only the log, not the event.
        Timber.e("Screen recording of %s failed (%d): %s", moduleLogic, errorCode, message)
        // The event holds the module's name as its error type and the recorder's message, which
        // may be null.
        EventUtils.sendEvent(
            repository,
            Event.ERROR,
            null,
            mapOf(EventValues.ERROR_TYPE.value to moduleLogic.name, EventValues.ERROR_MESSAGE.value to message)
        )
    }
}
