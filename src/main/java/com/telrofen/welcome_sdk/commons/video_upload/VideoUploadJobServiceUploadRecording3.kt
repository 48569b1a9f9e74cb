/*
 * Maps a generated session recording URL response to the video upload request: it saves the
 * recording URL into a shared reference, gets the video file from the record module and returns
 * the upload to the upload URL through the service repository.
 */
package com.telrofen.welcome_sdk.commons.video_upload

import com.telrofen.welcome_sdk.data.remote.beans.ResponseGenerateSessionRecordingUrl
import com.telrofen.welcome_sdk.modules.RecordModule
import io.reactivex.SingleSource
import kotlin.jvm.internal.Lambda
import kotlin.jvm.internal.Ref
import okhttp3.ResponseBody

internal class VideoUploadJobServiceUploadRecording3(
    private val urlHolder: Ref.ObjectRef<String>,
    private val recordModule: RecordModule,
    private val service: VideoUploadJobService
) : Lambda<SingleSource<out ResponseBody>>(1), (Any?) -> SingleSource<out ResponseBody> {
    private fun upload(url: ResponseGenerateSessionRecordingUrl): SingleSource<out ResponseBody> {
        // The Ref is shared with whoever created this function, so the recording URL stays
        // readable outside it.
        urlHolder.element = url.recordingUrl
        val videoFile = recordModule.getVideoFile(VideoUploadJobService.getRepository(service))
        return VideoUploadJobService.getRepository(service).uploadVideo(url.uploadUrl, videoFile)
    }

    override fun invoke(p1: Any?): SingleSource<out ResponseBody> {
        return upload(p1 as ResponseGenerateSessionRecordingUrl)
    }
}
