/*
 * Runs the upload step's screen. onCreate fills mPresenter through DaggerVideoUploadComponent,
 * onViewCreated starts the first upload, and the presenter calls back through
 * VideoUploadContract.View to show success, a failure or a network error. Three containers and the
 * retry button share the layout. Each of upload(), showError() and showNetworkError() sets all of
 * them, so exactly one container shows at a time. The presenter's onDestroy runs in this
 * fragment's onDestroy.
 */
package com.telrofen.welcome_sdk.ui.camera.video_selfie.video_upload;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.telrofen.welcome_sdk.IncodeWelcome;
import com.telrofen.welcome_sdk.databinding.OnboardSdkFragmentVideoUploadBinding;
import com.telrofen.welcome_sdk.results.ResultCode;
import com.telrofen.welcome_sdk.results.VideoSelfieResult;
import com.telrofen.welcome_sdk.ui.BaseFragment;
import com.telrofen.welcome_sdk.ui.BaseView;

import javax.inject.Inject;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * The video selfie's upload step: it uploads the recording as soon as it shows, offers a retry
 * after a failure, and ends the module once the upload is done.
 */
public class VideoUploadFragment extends BaseFragment implements VideoUploadContract.View {

    @Inject
    VideoUploadPresenter mPresenter;

    private OnboardSdkFragmentVideoUploadBinding binding;

    public static VideoUploadFragment newInstance() {
        return new VideoUploadFragment();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection runs here, before onCreateView and onViewCreated, so mPresenter is set by the
        // time upload() first uses it.
        DaggerVideoUploadComponent.builder()
                .incodeWelcomeRepositoryComponent(IncodeWelcome.getInstance().getIncodeWelcomeRepositoryComponent())
                .videoUploadPresenterModule(new VideoUploadPresenterModule(this))
                .build()
                .inject(this);
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        binding = OnboardSdkFragmentVideoUploadBinding.inflate(inflater, container);
        // A retry repeats the whole upload, including the request for an address.
        binding.btnTryAgain.setOnClickListener(v -> upload());
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The upload starts only once the binding exists, since upload() first writes to its
        // views.
        upload();
    }

    @Override
    public void onDestroy() {
        // The presenter's subscriptions are disposed first, so an answer that arrives late no
        // longer calls back into this view.
        mPresenter.onDestroy();
        super.onDestroy();
    }

    private void upload() {
        binding.containerUploading.setVisibility(View.VISIBLE);
        binding.containerFailure.setVisibility(View.GONE);
        binding.containerNetworkError.setVisibility(View.GONE);
        binding.btnTryAgain.setVisibility(View.GONE);
        mPresenter.uploadVideo();
    }

    @Override
    public void startNextStep(boolean processAborted) {
        // The presenter passes only false, after a finished upload, which publishes SUCCESS; true
        // would publish ERROR.
        mPresenter.publishResult(new VideoSelfieResult(processAborted ? ResultCode.ERROR : ResultCode.SUCCESS));
    }

    @Override
    public void showError(boolean loadError) {
        binding.containerUploading.setVisibility(View.GONE);
        binding.containerNetworkError.setVisibility(View.GONE);
        binding.containerFailure.setVisibility(View.VISIBLE);
        // With loadError false, only the failure message shows and there is no way to retry from
        // here.
        binding.btnTryAgain.setVisibility(loadError ? View.VISIBLE : View.GONE);
    }

    @Override
    public void showNetworkError() {
        binding.containerUploading.setVisibility(View.GONE);
        binding.containerFailure.setVisibility(View.GONE);
        binding.containerNetworkError.setVisibility(View.VISIBLE);
        binding.btnTryAgain.setVisibility(View.VISIBLE);
    }

    @Override
    public int getScreenWidth() {
        return getResources().getDisplayMetrics().widthPixels;
    }

    @Override
    public int getScreenHeight() {
        return getResources().getDisplayMetrics().heightPixels;
    }

    @Override
    public float getScreenDensity() {
        // The metrics are in pixels, and density is the scale to dp: for example, 1080 pixels at
        // density 3.0 is 360 dp.
        return getResources().getDisplayMetrics().density;
    }

    @Override
    public void showNoNetworkMessage() {
        showNoNetworkMessage(null);
    }

    @Override
    public void showNoNetworkMessage(@Nullable Function0<Unit> retryCallback) {
        // Only an activity that implements BaseView shows the message. A detached fragment, whose
        // activity is null, or any other activity shows nothing.
        if (getActivity() instanceof BaseView) {
            ((BaseView) getActivity()).showNoNetworkMessage(retryCallback);
        }
    }

    @Override
    public void closeScreen() {
        // A fragment that is no longer attached has no activity, and then nothing happens.
        if (getActivity() != null) {
            getActivity().finish();
        }
    }
}
