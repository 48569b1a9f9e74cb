package com.telrofen.welcome_sdk.ui.id_capture

import android.Manifest
import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.runtime.Composable
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.lifecycle.lifecycleScope
import com.telrofen.welcome_sdk.IncodeWelcome
import com.telrofen.welcome_sdk.ScreenName
import com.telrofen.welcome_sdk.commons.ScreenNameHolder
import com.telrofen.welcome_sdk.commons.ScreenRecordingInitializer
import com.telrofen.welcome_sdk.commons.utils.EventUtils
import com.telrofen.welcome_sdk.di.IncodeKoinComponent
import com.telrofen.welcome_sdk.modules.Modules
import com.telrofen.welcome_sdk.ui.id_capture.event.AudioPermissionState
import com.telrofen.welcome_sdk.ui.id_capture.viewmodel.InitIdCaptureViewModel
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import org.koin.core.Koin

/**
 * The ID capture's screen, which the ID scan module opens. It takes its start view model and the screen
 * name holder from the SDK's Koin graph, and reports each screen that the capture shows as opened and the
 * one before it as closed, under the ID module. It shows the capture ([IdCaptureActivityContent]) and
 * answers the capture's microphone permission: asked once per request, the answer is its state.
 */
class IdCaptureActivity : ComponentActivity(), IncodeKoinComponent, AudioPermissionHandler {

    override fun getKoin(): Koin = IncodeKoinComponent.DefaultImpls.getKoin()

    private val screenNameHolder: ScreenNameHolder by lazy(IdCaptureActivitySpecialInjectDefault1(this, null, null))

    val viewModel: InitIdCaptureViewModel by lazy(IdCaptureActivitySpecialInjectDefault2(this, null, null))

    val screenRecordingInitializer = ScreenRecordingInitializer()

    private val audioPermissionState = MutableStateFlow(AudioPermissionState.NOT_REQUESTED)

    private val audioPermissionRequest = registerForActivityResult(ActivityResultContracts.RequestPermission()) { granted ->
        audioPermissionState.value = if (granted) AudioPermissionState.GRANTED else AudioPermissionState.DENIED
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val screenRef = Ref.ObjectRef<ScreenName>()
        lifecycleScope.launch {
            screenNameHolder.screenName.collect(IdCaptureActivityScreenCollector(screenRef, this@IdCaptureActivity))
        }
        @Suppress("UNCHECKED_CAST")
        setContent(content = composableLambdaInstance(-979158469, true, IdCaptureActivityContent(this)) as @Composable () -> Unit)
    }

    override fun getState(): StateFlow<AudioPermissionState> = audioPermissionState

    override fun isGranted(): Boolean = AudioPermissionHandler.DefaultImpls.isGranted(this)

    override fun requestPermission() = audioPermissionRequest.launch(Manifest.permission.RECORD_AUDIO)

    internal fun sendScreenOpenedEvent(screenName: ScreenName) =
        EventUtils.sendScreenOpened(IncodeWelcome.getInstance().incodeWelcomeRepositoryComponent.incodeRepository, screenName, Modules.ID)

    internal fun sendScreenClosedEvent(screenName: ScreenName) =
        EventUtils.sendScreenClosed(IncodeWelcome.getInstance().incodeWelcomeRepositoryComponent.incodeRepository, screenName, Modules.ID)
}
