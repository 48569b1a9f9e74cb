package com.telrofen.welcome_sdk.ui.camera.video_selfie.video_recording;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.telrofen.welcome_sdk.databinding.OnboardSdkFragmentVideoRecordingBinding;
import com.telrofen.welcome_sdk.ui.BaseFragment;

import javax.inject.Inject;

/**
 * The video selfie's recording step, with the members that its callers in the build use: the
 * presenter its members injector fills, and the audio permission's rationale, which
 * {@link ShowAudioPermissionRationaleAction} shows. The rest of the screen (its camera and recording,
 * the scan steps, the permission requests and the ID frame) is in no file.
 */
public class VideoRecordingFragment extends BaseFragment {

    @Inject
    VideoRecordingPresenter presenter;

    private OnboardSdkFragmentVideoRecordingBinding binding;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        binding = OnboardSdkFragmentVideoRecordingBinding.inflate(inflater, container);
        return binding.getRoot();
    }

    /** Shows why the recording needs the microphone: the audio permission's texts, pictures and buttons. */
    void showAudioPermissionRationale() {
        binding.groupAudioPermission.setVisibility(View.VISIBLE);
    }
}
