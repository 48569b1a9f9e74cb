/*
 * Runs when the post-recording timer fires and ignores the tick value. It hands the module's video
 * to the upload job service through the manager's context, using either the token or the tokenless
 * scheduling path.
 */
package com.telrofen.welcome_sdk

import com.telrofen.welcome_sdk.commons.utils.StringUtils
import com.telrofen.welcome_sdk.commons.video_upload.VideoUploadJobService
import com.telrofen.welcome_sdk.modules.RecordModule
import timber.log.Timber

internal class RecordingUploadAction(
    private val manager: ScreenRecordingManager,
    private val module: RecordModule,
    private val sessionToken: String?,
) : (Long) -> Unit {

    override fun invoke(
        tick: Long
    ) {
        // A null or blank session token takes the tokenless scheduling path.
        if (StringUtils.isNotBlank(sessionToken)) {

            Timber.d(
                "",
                module
            )

            VideoUploadJobService.scheduleUpload(
                manager.context,
                module,
                sessionToken!!
            )

        } else {
            Timber.e(
                ""
            )

            VideoUploadJobService.scheduleUploadWithoutToken(
                manager.context,
                module
            )
        }
    }
}
