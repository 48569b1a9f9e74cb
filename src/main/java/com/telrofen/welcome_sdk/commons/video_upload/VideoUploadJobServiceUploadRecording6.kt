/*
 * Works as a one-argument callback that ignores its argument and tells the record module the
 * recording was uploaded, passing the service repository.
 */
package com.telrofen.welcome_sdk.commons.video_upload

import com.telrofen.welcome_sdk.modules.RecordModule
import kotlin.jvm.internal.Lambda

internal class VideoUploadJobServiceUploadRecording6(
    private val recordModule: RecordModule,
    private val service: VideoUploadJobService
) : Lambda<Unit>(1), (Any?) -> Unit {
    private fun notifyRecordModule() {
        recordModule.onRecordingUploaded(VideoUploadJobService.getRepository(service))
    }

    override fun invoke(p1: Any?) {
        return notifyRecordModule()
    }
}
