package com.telrofen.welcome_sdk.commons

import com.opentok.android.BaseVideoCapturer
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * Stand-in for the SDK's binding to the OpenTok video service (outside video engine): the service
 * can't be had here, so streaming is never enabled, no session is initialised ([initSession] answers
 * [OpenTokSessionInitResult.FAILED]) and nothing is published. It lets the ID capture's code run.
 */
class OpenTokBinder {

    enum class OpenTokSessionInitResult {
        INITIALIZED,
        FAILED,
    }

    private val sessionInitResult = MutableStateFlow(OpenTokSessionInitResult.FAILED)

    val sessionInitResultFlow: Flow<OpenTokSessionInitResult> = sessionInitResult

    fun isStreamingEnabled(): Boolean = false

    fun initSession(): OpenTokSessionInitResult = sessionInitResult.value

    fun start(capturer: BaseVideoCapturer, isAudioEnabled: Boolean) = Unit
}
