package com.telrofen.welcome_sdk.ui.camera.id_validation;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.hardware.Camera;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.telrofen.welcome_sdk.ScreenName;
import com.telrofen.welcome_sdk.commons.ui.BlurTransformation;
import com.telrofen.welcome_sdk.modules.IdScan;
import com.telrofen.welcome_sdk.modules.Modules;
import com.telrofen.welcome_sdk.ui.camera.CameraPreviewType;
import com.telrofen.welcome_sdk.ui.camera.id_validation.base.BaseValidationActivity;
import com.telrofen.welcome_sdk.ui.camera.id_validation.base.BaseValidationPresenter;
import com.telrofen.welcome_sdk.ui.camera.id_validation.base.DocumentType;
import com.telrofen.welcome_sdk.ui.camera.id_validation.base.IdealEnvironmentTestResult;
import com.telrofen.welcome_sdk.ui.camera.id_validation.base.ValidationPhase;

import ei.h_2;

import timber.log.Timber;
import wq.b_2;

public class ValidationActivity extends BaseValidationActivity implements ValidationContract.View {
    private static char keyA;
    private static char[] stringKeyBytes;
    private static char stringKeySeed;
    private static char keyE;
    private static char keyC;
    private static char keyB;
    private static int opCounter;
    private static int opIndex;
    private ProgressBar progressBar;
    private ImageView previewImage;
    private boolean uploadProgressVisible;
    private View hideFeedbackView;
    Button shutterButton;
    protected ValidationPresenter presenter;
    private boolean feedbackShown = false;
    private int sidePadding;
    private int edgePadding;
    private int spoofThreshold;
    private boolean blurBackground = false;
    private Runnable hideFeedbackRunnable;
    b_2 disposable;

    static void initializeKeys() {
        keyA = 0x91c8;
        keyB = 0xd425;
        keyC = 0xb9a3;
        stringKeySeed = 0x963f;
        stringKeyBytes = new char[]{};
        keyE = 0x3d27;
    }

    @Override
    public void closeScreen() {
        int s = 15 + opCounter;
        opIndex = (s) % 128;
        int s2 = (s) % 2;
        if (s2 == 0) {
            super.closeScreen();
            int s3 = 51 / 0;
        } else {
            super.closeScreen();
        }
    }

    @Override
    public void enteredManualCaptureMode() {
        int s = 87 + opIndex;
        opCounter = (s) % 128;
        int s2 = (s) % 2;
        super.enteredManualCaptureMode();
        int length = 31 - (ViewConfiguration.getEdgeSlop() >> 16);
        Object[] decoded = new Object[1];
        unscrambleText("", length, decoded);
        Timber.d(((String) decoded[0]).intern());
        hideFeedback();
        showManualCaptureControls();
        updateManualCaptureViews();
        int s3 = 87 + opIndex;
        opCounter = (s3) % 128;
        int s4 = (s3) % 2;
    }

    @Override
    public IdealEnvironmentTestResult evaluateFrameForIdealCaptureEnvironmentTest(int status) throws Exception {
        int s = 13 + opIndex;
        opCounter = (s) % 128;
        if (s % 2 != 0) {
            throw null;
        }
        if (status < 0) {
            return new IdealEnvironmentTestResult(status, null, null);
        }
        byte[] lastCompleteFrameBytes = cameraPreview.getLastCompleteFrameBytes();
        if (lastCompleteFrameBytes == null) {
            IdealEnvironmentTestResult result = new IdealEnvironmentTestResult(-2, null, null);
            int s2 = 115 + opIndex;
            opCounter = (s2) % 128;
            int s3 = (s2) % 2;
            return result;
        }
        Bitmap frame = cameraPreview.getSinglePreviewFrameSynchronous(lastCompleteFrameBytes);
        BaseValidationPresenter.IdValidationResult idValidationResult = validationPresenter.getIdValidationResult(frame, false);
        if (validationPresenter.isManualCaptureMode()) {
            return new IdealEnvironmentTestResult(getManualCaptureTestCode(idValidationResult), frame,
                    getIdealEnvironmentTestInfo());
        }
        return new IdealEnvironmentTestResult(getAutoCaptureTestCode(idValidationResult), frame,
                getIdealEnvironmentTestInfo());
    }

    @Override
    public void flashPreview(Bitmap bitmap) {
        setCaptureControlsVisible(false);
        boolean hasSize;
        if (bitmap != null && bitmap.getHeight() != 0) {
            int s = 121 + opIndex;
            opCounter = (s) % 128;
            if (s % 2 != 0) {
                bitmap.getWidth();
                throw null;
            }
            hasSize = bitmap.getWidth() != 0;
        } else {
            hasSize = false;
        }
        // Aspect ratio of the bitmap, 3:4 when it has no size
        float aspectRatio;
        if (hasSize) {
            int s = 41 + opIndex;
            opCounter = (s) % 128;
            int s2 = (s) % 2;
            aspectRatio = (s2 != 0) ? ((float) bitmap.getWidth() % bitmap.getHeight()) : ((float) bitmap.getWidth() / bitmap.getHeight());
        } else {
            aspectRatio = 0.75f;
        }
        int screenWidth = (getScreenWidth() - ((2 * this.sidePadding) + (2 * this.edgePadding)));
        if (aspectRatio < 0.75f) {
            int s = 111 + opIndex;
            opCounter = (s) % 128;
            int s2 = (s) % 2;
            screenWidth = (int) (screenWidth * (aspectRatio / 0.75f));
        }
        float f = 1.0f;
        if (hasSize) {
            int s3 = 13 + opCounter;
            opIndex = (s3) % 128;
            int s4 = (s3) % 2;
            f = ((float) ((s4 == 0) ? bitmap.getWidth() : bitmap.getWidth())) / screenWidth;
        }
        int radius = (int) ((this.spoofThreshold - this.edgePadding) * f);
        int previewWidth = screenWidth + (this.edgePadding * 2);
        int previewHeight = ((int) (screenWidth / aspectRatio)) + (this.edgePadding * 2);
        lh.f_2 transformation = this.blurBackground
                ? new lh.f_2<>(new BlurTransformation(getContext()), new RoundedCorners(Math.max(radius, 1)))
                : new lh.f_2<>(new RoundedCorners(Math.max(radius, 1)));
        ValidationActivity validationActivity = this;
        ((RequestBuilder) ((RequestBuilder) Glide.with(this).load(bitmap).l0(true)).o0(transformation)).s0(new di.e_2() {
            private static int listenerIndex = 1;
            private static int listenerCounter;

            @Override
            public boolean onLoadFailed(GlideException glideException, Object model, h_2 target, boolean isFirstResource) {
                int s = 1 + listenerCounter;
                listenerIndex = (s) % 128;
                int s2 = (s) % 2;
                int s3 = 115 + listenerIndex;
                listenerCounter = (s3) % 128;
                int s4 = (s3) % 2;
                return false;
            }

            @Override
            public boolean onResourceReady(Object resource, Object model, h_2 target, lh.a_2 dataSource, boolean isFirstResource) {
                int s = 85 + listenerCounter;
                listenerIndex = (s) % 128;
                boolean handled;
                if (s % 2 == 0) {
                    handled = onResourceReady((Drawable) resource, model, target, dataSource, isFirstResource);
                    int s2 = 41 / 0;
                } else {
                    handled = onResourceReady((Drawable) resource, model, target, dataSource, isFirstResource);
                }
                return handled;
            }

            public boolean onResourceReady(Drawable drawable, Object model, h_2<Drawable> target, lh.a_2 dataSource, boolean isFirstResource) {
                int s = 9 + listenerIndex;
                listenerCounter = (s) % 128;
                int s2 = (s) % 2;
                ValidationActivity activity = validationActivity;
                activity.presenter.saveRoundedImage(activity.repository.getImagesDirectory(),
                        validationActivity.getDocumentType(), ((BitmapDrawable) drawable).getBitmap());
                int s3 = 9 + listenerCounter;
                listenerIndex = (s3) % 128;
                if (s3 % 2 == 0) {
                    int s4 = 32 / 0;
                }
                return false;
            }
        }).into(previewImage);
        previewImage.post(() -> validationActivity.resizePreviewImage(previewWidth, previewHeight));
    }

    @Override
    public Camera getCamera() {
        int s = 35 + opCounter;
        opIndex = (s) % 128;
        int s2 = (s) % 2;
        Camera currentCamera = camera;
        int s3 = 25 + opIndex;
        opCounter = (s3) % 128;
        int s4 = (s3) % 2;
        return currentCamera;
    }

    @Override
    public CameraPreviewType getCameraType() {
        int s = 35 + opIndex;
        opCounter = (s) % 128;
        int s2 = (s) % 2;
        if (s2 != 0) {
            CameraPreviewType fullscreen = CameraPreviewType.FULLSCREEN;
            throw null;
        }
        CameraPreviewType fullscreen = CameraPreviewType.FULLSCREEN;
        int s4 = 47 + opIndex;
        opCounter = (s4) % 128;
        int s5 = (s4) % 2;
        if (s5 != 0) {
            throw null;
        }
        return fullscreen;
    }

    @Override
    public DocumentType getDocumentType() {
        int s = 111 + opIndex;
        opCounter = (s) % 128;
        int s2 = (s) % 2;
        DocumentType documentType = super.getDocumentType();
        int s3 = 5 + opIndex;
        opCounter = (s3) % 128;
        int s4 = (s3) % 2;
        return documentType;
    }

    @Override
    public Modules getModule() {
        int s = 3 + opCounter;
        opIndex = (s) % 128;
        if (s % 2 == 0) {
            Modules module = Modules.ID;
            int s2 = 36 / 0;
            return module;
        }
        Modules module = Modules.ID;
        return module;
    }

    @Override
    public ScreenName getScreenName() {
        int s = 41 + opIndex;
        opCounter = (s) % 128;
        int s2 = (s) % 2;
        if (s2 != 0) {
            getValidationPhase().ordinal();
            throw null;
        }
        ScreenName validation;
        switch (getValidationPhase()) {
            case FRONT:
                validation = ScreenName.FRONT_ID_CAMERA_CAPTURE;
                break;
            case BACK:
                validation = ScreenName.BACK_ID_CAMERA_CAPTURE;
                break;
            case PASSPORT:
                validation = ScreenName.PASSPORT_CAMERA_CAPTURE;
                int s4 = 33 + opCounter;
                opIndex = (s4) % 128;
                int s5 = (s4) % 2;
                break;
            case DOCUMENT:
                validation = ScreenName.DOCUMENT_CAMERA_CAPTURE;
                break;
            default:
                validation = ScreenName.VALIDATION;
                int s6 = 111 + opCounter;
                opIndex = (s6) % 128;
                if (s6 % 2 == 0) {
                    throw null;
                }
                break;
        }
        return validation;
    }

    @Override
    public ValidationPhase getValidationPhase() {
        int s = 81 + opCounter;
        opIndex = (s) % 128;
        if (s % 2 == 0) {
            super.getValidationPhase();
            throw null;
        }
        ValidationPhase validationPhase = super.getValidationPhase();
        int s3 = 51 + opCounter;
        opIndex = (s3) % 128;
        int s4 = (s3) % 2;
        return validationPhase;
    }

    @Override
    public void hideAutocaptureUI() {
        int s = 3 + opCounter;
        opIndex = (s) % 128;
        if (s % 2 == 0) {
            super.hideAutocaptureUI();
            boolean isCountdown = getAutocaptureUXMode() instanceof IdScan.AutocaptureUXMode.Countdown;
            throw null;
        }
        super.hideAutocaptureUI();
        if (getAutocaptureUXMode() instanceof IdScan.AutocaptureUXMode.Countdown) {
            hideCountdown();
            int s3 = 95 + opCounter;
            opIndex = (s3) % 128;
            if (s3 % 2 == 0) {
                throw null;
            }
            return;
        }
        hideFeedback();
    }

    @Override
    public void hideFeedback() {
        int s = 123 + opIndex;
        opCounter = (s) % 128;
        int s2 = (s) % 2;
        hideFeedbackView.removeCallbacks(hideFeedbackRunnable);
        hideFeedbackView.post(hideFeedbackRunnable);
        feedbackShown = false;
        int s3 = 101 + opCounter;
        opIndex = (s3) % 128;
        if (s3 % 2 == 0) {
            throw null;
        }
    }

    public void initShutterButtonPosition() {
        int s = 9 + opIndex;
        opCounter = (s) % 128;
        int s2 = (s) % 2;
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) shutterButton.getLayoutParams();
        layoutParams.bottomMargin = Math.max((((getScreenHeight() - getTriggerRectAbsolute().bottom) * (3)) / (4)) - (layoutParams.height / 2), 0);
        shutterButton.setLayoutParams(layoutParams);
        int s3 = 79 + opCounter;
        opIndex = (s3) % 128;
        int s4 = (s3) % 2;
    }

    @Override
    public void initValidation() {
        int s = 99 + opIndex;
        opCounter = (s) % 128;
        int s2 = (s) % 2;
        super.initValidation();
        initShutterButtonPosition();
        setValidationActive(true);
    }

    @Override
    public void initializeUiViews() {
        int s = 125 + opCounter;
        opIndex = (s) % 128;
        int s2 = (s) % 2;
        super.initializeUiViews();
        initViews();
        int s3 = 115 + opIndex;
        opCounter = (s3) % 128;
        int s4 = (s3) % 2;
    }

    @Override
    public boolean isDelayedOnboardingSupported() {
        int s = 75 + opCounter;
        opIndex = (s) % 128;
        int s2 = (s) % 2;
        int s3 = 41 + opCounter;
        opIndex = (s3) % 128;
        if (s3 % 2 == 0) {
            throw null;
        }
        return true;
    }

    public boolean isUploadProgressVisible() {
        int s = 75 + opIndex;
        opCounter = (s) % 128;
        int s2 = (s) % 2;
        boolean z = uploadProgressVisible;
        int s3 = 51 + opIndex;
        opCounter = (s3) % 128;
        int s4 = (s3) % 2;
        return z;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        int s = 117 + opIndex;
        opCounter = (s) % 128;
        int s2 = (s) % 2;
        if (s2 != 0) {
            super.onActivityResult(requestCode, resultCode, intent);
            presenter.onActivityResult(requestCode, resultCode, intent);
            int s3 = 44 / 0;
        } else {
            super.onActivityResult(requestCode, resultCode, intent);
            presenter.onActivityResult(requestCode, resultCode, intent);
        }
        int s4 = 107 + opCounter;
        opIndex = (s4) % 128;
        if (s4 % 2 == 0) {
            throw null;
        }
    }
}
