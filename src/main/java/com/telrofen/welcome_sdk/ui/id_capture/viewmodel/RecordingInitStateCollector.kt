/*
 * Recording counts as not ready for every init state except INITIALIZING, which returns false.
 */
package com.telrofen.welcome_sdk.ui.id_capture.viewmodel

import com.telrofen.welcome_sdk.commons.ScreenRecordingInitializer.ScreenRecordingInitState

class RecordingInitStateCollector {

    fun isRecordingNotReady(state: ScreenRecordingInitState): Boolean =
        state != ScreenRecordingInitState.INITIALIZING
}
