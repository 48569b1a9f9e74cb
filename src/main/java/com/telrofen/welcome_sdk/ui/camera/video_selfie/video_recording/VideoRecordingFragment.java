package com.telrofen.welcome_sdk.ui.camera.video_selfie.video_recording;

import android.Manifest;
import android.content.pm.PackageManager;
import android.graphics.Rect;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LifecycleOwnerKt;

import com.telrofen.welcome_sdk.ModuleResultsBus;
import com.telrofen.welcome_sdk.databinding.OnboardSdkFragmentVideoRecordingBinding;
import com.telrofen.welcome_sdk.results.ResultCode;
import com.telrofen.welcome_sdk.results.VideoSelfieResult;
import com.telrofen.welcome_sdk.ui.BaseFragment;
import com.telrofen.welcome_sdk.ui.camera.CameraPreview;
import com.telrofen.welcome_sdk.ui.camera.video_selfie.FacePositionConstraint;

import javax.inject.Inject;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

/**
 * The video selfie's recording step, with the members that its callers in the build use: the
 * presenter its members injector fills, the audio permission's rationale, which
 * {@link ShowAudioPermissionRationaleAction} shows when the microphone is refused, the permission
 * request and its intro, an error's
 * result, and the ID frame's geometry ({@link IdFrameVisibleAction}). The rest of the screen (its
 * camera and recording, and the scan steps) is in no file, so nothing sets the preview's fields here.
 */
public class VideoRecordingFragment extends BaseFragment {

    @Inject
    VideoRecordingPresenter presenter;

    static final int REQUEST_RECORDING_PERMISSIONS = 1;

    private OnboardSdkFragmentVideoRecordingBinding binding;

    /** The camera's preview and where it lies in the layout, once shown. */
    CameraPreview mPreview;
    float previewOffsetX;
    float previewOffsetY;
    float previewToLayoutScale = 1F;

    /** The box, in layout pixels, that the ID must lie in. */
    FacePositionConstraint positionConstraint;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        binding = OnboardSdkFragmentVideoRecordingBinding.inflate(inflater, container);
        return binding.getRoot();
    }

    /**
     * The recording permission's intro shows first and moves on by itself; the audio rationale's
     * buttons ask again or end the step.
     */
    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        RecordingPermissionIntroJob introJob = new RecordingPermissionIntroJob(binding, this);
        BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(getViewLifecycleOwner()),
                EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                (scope, continuation) -> introJob.run(continuation));
        AskForPermissionsAction allow = new AskForPermissionsAction(this);
        AudioPermissionDeniedAction quit = new AudioPermissionDeniedAction(this);
        binding.btnAllowAudioPermission.setOnClickListener(v -> allow.invoke());
        binding.btnAudioPermissionQuitProcess.setOnClickListener(v -> quit.invoke());
    }

    /** Shows why the recording needs the microphone: the audio permission's texts, pictures and buttons. */
    void showAudioPermissionRationale() {
        binding.groupAudioPermission.setVisibility(View.VISIBLE);
    }

    /** Asks for what the recording needs: the camera and the microphone. */
    void askForPermissions() {
        requestPermissions(new String[]{Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO},
                REQUEST_RECORDING_PERMISSIONS);
    }

    /** A microphone refused shows why the recording needs it. */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode != REQUEST_RECORDING_PERMISSIONS) {
            return;
        }
        for (int i = 0; i < permissions.length; i++) {
            if (Manifest.permission.RECORD_AUDIO.equals(permissions[i])
                    && grantResults[i] != PackageManager.PERMISSION_GRANTED) {
                new ShowAudioPermissionRationaleAction(this).invoke();
            }
        }
    }

    /** Ends the video selfie with the error. */
    void onError(Throwable error) {
        ModuleResultsBus.publish(new VideoSelfieResult(ResultCode.ERROR, error));
        requireActivity().finish();
    }

    /** Takes the recording permission's intro away and asks for the permissions. */
    void proceedAfterRecordingPermissionIntro(OnboardSdkFragmentVideoRecordingBinding binding) {
        binding.groupScreenRecordingPermission.setVisibility(View.GONE);
        askForPermissions();
    }

    /** Shows the custom text and logo, each only where it doesn't cover the ID frame. */
    void showCustomUiElementsThatDoNotOverlap(OnboardSdkFragmentVideoRecordingBinding binding, View idFrame) {
        Rect frame = new Rect(idFrame.getLeft(), idFrame.getTop(), idFrame.getRight(), idFrame.getBottom());
        for (View element : new View[]{binding.tvCustom, binding.ivVSLogoTop}) {
            boolean overlaps = Rect.intersects(frame,
                    new Rect(element.getLeft(), element.getTop(), element.getRight(), element.getBottom()));
            element.setVisibility(overlaps ? View.GONE : View.VISIBLE);
        }
    }
}
