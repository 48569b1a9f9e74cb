package com.telrofen.welcome_sdk.ui.id_capture.view

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.remember
import com.telrofen.welcome_sdk.commons.ActivityActionsHandler
import com.telrofen.welcome_sdk.commons.ScreenNameHolder
import com.telrofen.welcome_sdk.commons.ScreenRecordingInitializer
import com.telrofen.welcome_sdk.modules.IdScan
import com.telrofen.welcome_sdk.ui.id_capture.AudioPermissionHandler
import com.telrofen.welcome_sdk.ui.id_capture.IdCaptureActivity
import com.telrofen.welcome_sdk.ui.id_capture.viewmodel.InitIdCaptureViewModel
import org.koin.compose.KoinContext
import org.koin.compose.koinInject

/**
 * The ID capture activity's screen: the capture for the scan that the start view model holds (an ID
 * where the scan names no type), in the SDK's Koin graph, under its screen-name holder. The activity
 * closes the screen by finishing, takes a quit attempt through its back handling, and answers the
 * microphone permission.
 */
@Composable
internal fun IdCaptureModuleScreen(
    screenRecordingInitializer: ScreenRecordingInitializer,
    initViewModel: InitIdCaptureViewModel,
    activity: IdCaptureActivity,
    audioPermissionHandler: AudioPermissionHandler,
) {
    KoinContext(activity.getKoin()) {
        val nameHolder = koinInject<ScreenNameHolder>()
        val activityActions = remember(activity) {
            ActivityActionsHandler(activity::finish, activity.onBackPressedDispatcher::onBackPressed)
        }
        IdCaptureScreen(
            nameHolder,
            screenRecordingInitializer,
            initViewModel,
            initViewModel.idScan.idType ?: IdScan.IdType.ID,
            activityActions,
            audioPermissionHandler,
        )
    }
}

// The activity content's lowered call reaches the source form through this (the compiler's own lowered
// form has the same JVM signature): a composable lambda is, in its compiled form, a function taking the
// Composer and the change flags. The cast is left unchecked, as Kotlin's checked cast to a function type
// counts a Compose lambda's arity as 2.
@Suppress("UNCHECKED_CAST")
private fun <F> compiledForm(content: Any): F = content as F

private fun lowered(
    content: @Composable (ScreenRecordingInitializer, InitIdCaptureViewModel, IdCaptureActivity, AudioPermissionHandler) -> Unit,
) = compiledForm<(ScreenRecordingInitializer, InitIdCaptureViewModel, IdCaptureActivity, AudioPermissionHandler, Composer, Int) -> Unit>(
    content
)

@JvmName("IdCaptureModuleScreen\$lowered")
internal fun IdCaptureModuleScreen(
    screenRecordingInitializer: ScreenRecordingInitializer,
    initViewModel: InitIdCaptureViewModel,
    activity: IdCaptureActivity,
    audioPermissionHandler: AudioPermissionHandler,
    composer: Composer,
    changed: Int,
) = lowered { s, i, a, h -> IdCaptureModuleScreen(s, i, a, h) }(
    screenRecordingInitializer, initViewModel, activity, audioPermissionHandler, composer, changed
)
