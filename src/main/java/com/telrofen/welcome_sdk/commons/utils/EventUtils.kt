package com.telrofen.welcome_sdk.commons.utils

import com.telrofen.welcome_sdk.ScreenName
import com.telrofen.welcome_sdk.data.Event
import com.telrofen.welcome_sdk.data.EventValues
import com.telrofen.welcome_sdk.data.IncodeWelcomeRepository
import com.telrofen.welcome_sdk.modules.Modules
import com.telrofen.welcome_sdk.ui.BaseActivity

/**
 * Builds the data of the SDK's events (the module, the screen and extra values) and passes them to
 * the repository, which publishes them to the host app.
 */
object EventUtils {

    @JvmStatic
    @JvmOverloads
    fun sendEvent(
        repository: IncodeWelcomeRepository,
        event: Event,
        moduleName: Modules?,
        additionalParams: Map<String, Any?> = emptyMap()
    ) {
        val data = HashMap<String, Any>()
        moduleName?.let { data[EventValues.MODULE.value] = it.name }
        additionalParams.forEach { (key, value) -> if (value != null) data[key] = value }
        repository.onEvent(event, data)
    }

    @JvmStatic
    fun sendEvent(repository: IncodeWelcomeRepository, event: Event, moduleName: Modules?, screenName: ScreenName?) =
        sendEvent(repository, event, moduleName, mapOf(EventValues.SCREEN_NAME.value to screenName?.name))

    @JvmStatic
    fun sendScreenOpened(repository: IncodeWelcomeRepository, screenName: ScreenName, moduleName: Modules?) =
        sendEvent(repository, Event.SCREEN_OPENED, moduleName, screenName)

    @JvmStatic
    fun sendScreenClosed(repository: IncodeWelcomeRepository, screenName: ScreenName, moduleName: Modules?) =
        sendEvent(repository, Event.SCREEN_CLOSED, moduleName, screenName)

    /** A screen shown ([close] false) or closed ([close] true) inside another one, as a help sheet. */
    @JvmStatic
    fun sendScreenEvent(repository: IncodeWelcomeRepository, screenName: ScreenName, moduleName: Modules?, close: Boolean) =
        if (close) sendScreenClosed(repository, screenName, moduleName) else sendScreenOpened(repository, screenName, moduleName)

    @JvmStatic
    fun sendContinueEvent(repository: IncodeWelcomeRepository, activity: BaseActivity) =
        sendEvent(repository, Event.CONTINUE, activity.module, activity.screenName)

    @JvmStatic
    fun sendTutorialShownEvent(repository: IncodeWelcomeRepository, activity: BaseActivity) =
        sendEvent(repository, Event.TUTORIAL_SHOWN, activity.module, activity.screenName)

    @JvmStatic
    fun sendExitPromptEvent(repository: IncodeWelcomeRepository, screenName: String, moduleName: Modules?) =
        sendEvent(repository, Event.EXIT_PROMPT, moduleName, mapOf(EventValues.SCREEN_NAME.value to screenName))

    /** The user's answer to the exit prompt. */
    @JvmStatic
    fun sendExitConfirmedEvent(repository: IncodeWelcomeRepository, screenName: String, moduleName: Modules?, answer: String) =
        sendEvent(
            repository, Event.EXIT_CONFIRMED, moduleName,
            mapOf(EventValues.SCREEN_NAME.value to screenName, EventValues.ANSWER.value to answer)
        )

    /** An event named by its [Event] constant's name, with extra values. */
    @JvmStatic
    fun supportSendEvent(repository: IncodeWelcomeRepository, eventName: String, moduleName: Modules?, values: Map<String, Any?>) =
        sendEvent(repository, Event.valueOf(eventName), moduleName, values)

    /** Sends a capture's frame logs (their JSON) with a frame-logs event of the module. */
    @JvmStatic
    fun sendFrameLogsEvent(repository: IncodeWelcomeRepository, moduleName: Modules?, frameLogs: String) =
        sendEvent(repository, Event.FRAME_LOGS, moduleName, mapOf(EventValues.LOGS.value to frameLogs))

    /** Sends the switch to manual capture, with the face states the capture went through before it. */
    @JvmStatic
    fun sendSwitchToManualCaptureEvent(repository: IncodeWelcomeRepository, event: Event, moduleName: Modules?, states: List<String>?) =
        sendEvent(repository, event, moduleName, mapOf(EventValues.LOGS.value to states?.joinToString(",")))

    /** Sends the face states a video selfie's step went through. */
    @JvmStatic
    fun sendVideoSelfieProcessingEvent(repository: IncodeWelcomeRepository, event: Event, moduleName: Modules?, states: List<String>?) =
        sendEvent(repository, event, moduleName, mapOf(EventValues.LOGS.value to states?.joinToString(",")))

    /**
     * The event name a selfie frame's state is recorded under: the state's own name, and none for
     * the states that come before a face is looked for.
     */
    @JvmStatic
    fun faceProcessingStateToEvent(state: FaceProcessingUtils.FaceProcessingState): String? = when (state) {
        FaceProcessingUtils.FaceProcessingState.EMPTY,
        FaceProcessingUtils.FaceProcessingState.NOT_READY,
        FaceProcessingUtils.FaceProcessingState.FACE_PROCESSING_STARTED -> null
        else -> state.name
    }

    /** Sends that the screen's camera opened, with its frame size and whether it faces the user. */
    @JvmStatic
    fun sendCameraOpenedEvent(
        repository: IncodeWelcomeRepository, event: Event, moduleName: Modules?, screenName: ScreenName?,
        width: Int?, height: Int?, frontCamera: Boolean?,
    ) = sendEvent(
        repository, event, moduleName,
        mapOf(
            EventValues.SCREEN_NAME.value to screenName?.name,
            EventValues.CAMERA_WIDTH.value to width,
            EventValues.CAMERA_HEIGHT.value to height,
            EventValues.FRONT_CAMERA.value to frontCamera,
        )
    )
}
