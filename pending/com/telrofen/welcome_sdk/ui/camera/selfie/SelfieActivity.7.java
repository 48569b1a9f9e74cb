package com.telrofen.welcome_sdk.ui.camera.selfie;
import android.graphics.PointF;
import android.graphics.drawable.Drawable;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import androidx.core.view.z0_2;

import b5.h0_2;
import b5.j0_2;
import b5.l0_2;
import com.telrofen.welcome_sdk.R;
import com.telrofen.welcome_sdk.commons.extensions.ViewExtensionsKt;
import com.telrofen.welcome_sdk.commons.utils.FaceProcessingUtils;
import com.telrofen.welcome_sdk.commons.utils.LayoutUtils;
import com.telrofen.welcome_sdk.databinding.OnboardSdkActivitySelfieCircleCameraBinding;
import com.telrofen.welcome_sdk.modules.SelfieScan;
import com.telrofen.welcome_sdk.results.FaceLoginResult;
import com.telrofen.welcome_sdk.results.SelfieScanResult;
import com.telrofen.welcome_sdk.ui.camera.CameraActivity;
import com.telrofen.welcome_sdk.ui.camera.video_selfie.FacePositionConstraint;

import javax.inject.Inject;

import timber.log.a_2;
import ur.b_2;

public class SelfieActivity extends CameraActivity implements SelfieContract.View {

    private static int stateSeed = 0;
    private static int stateIndex = 0;

    private final b_2<Object> exitSubject = b_2.f();

    @Inject SelfiePresenter presenter;

    SelfieScan.Mode mode;

    OnboardSdkActivitySelfieCircleCameraBinding binding;

    private wq.b_2 subscription;

    private boolean resultReady;
    private boolean localizationPending = false;


    public void setFacePositionConstraint(FacePositionConstraint constraint){
        int i = stateSeed + 101;
        stateIndex = i % 128;
        if (i % 2 != 0) {
            presenter.setFacePositionConstraint(constraint);
            throw null;
        }
        presenter.setFacePositionConstraint(constraint);
    }

    @Override
    public void setShutterButtonVisible(boolean visible) {
        int i = stateSeed + 81;
        stateIndex = i % 128;
        if (i % 2 != 0) {
            // The shutter button and its hint always receive the same visibility value.
            z0_2.c(binding.shutterButton, visible);
            z0_2.c(binding.shutterHint, visible);
            throw null;
        }
        z0_2.c(binding.shutterButton, visible);
        z0_2.c(binding.shutterHint, visible);
        int i1 = stateIndex + 19;
        stateSeed = i1 % 128;
        if (i1 % 2 == 0) {
            throw null;
        }
    }

    protected void showDetectingAnimation() {
        int i = stateSeed + 123;
        stateIndex = i % 128;
        int i1 = i % 2;
        int i4 = View.resolveSize(0, 0) + 456;
        int i5 = android.os.Process.getGidForName("") + 31;
        char windowTouchSlop = (char) (ViewConfiguration.getWindowTouchSlop() >> 8);
        Object[] objArr5 = new Object[1];
        decodeString(i4, i5, windowTouchSlop, objArr5);
        a_2.i(((String) objArr5[0]).intern());
        // The capture icon shows the capture-border drawable while detection runs.
        showRotatingAnimation(binding.captureIcon, R.drawable.onboard_sdk_capture_borders);
        int i6 = stateSeed + 39;
        stateIndex = i6 % 128;
        if (i6 % 2 != 0) {
            throw null;
        }
    }

    @Override
    public void showInfo(int i) {
        int i1 = stateSeed + 69;
        stateIndex = i1 % 128;
        int i2 = i1 % 2;
        binding.infoText.setText(i);
        // 0 is View.VISIBLE. The info text becomes visible after its text is set.
        binding.infoText.setVisibility(0);
        int i3 = stateIndex + 29;
        stateSeed = i3 % 128;
        int i4 = i3 % 2;
    }

    /**
     * The view must be an ImageView, or the cast below throws ClassCastException.
     */
    protected void showRotatingAnimation(View view, int i) {
        int i3 = 516 - View.MeasureSpec.getSize(0);
        int i2 = TextUtils.lastIndexOf("", '0') + 29;
        char makeMeasureSpec = (char) View.MeasureSpec.makeMeasureSpec(0, 0);
        Object[] objArr = new Object[1];
        decodeString(i3, i2, makeMeasureSpec, objArr);
        a_2.i(((String) objArr[0]).intern());
        // 8 is View.GONE, so the idle indicator stops taking layout space while the rotating one
        // shows.
        binding.idleIndicator.setVisibility(8);
        ((ImageView) view).setImageResource(i);
        Animation animation = AnimationUtils.loadAnimation(this, R.anim.onboard_sdk_rotate);
        // setFillAfter keeps the last rotation frame when the animation ends instead of snapping
        // back.
        animation.setFillAfter(true);
        // A linear interpolator keeps the rotation speed constant, so each repeat has no easing
        // pause.
        animation.setInterpolator(new LinearInterpolator());
        view.startAnimation(animation);
        // 0 is View.VISIBLE. The view is shown only after its image and animation are set.
        view.setVisibility(0);
        binding.rotatingIndicator.setVisibility(0);
        int i7 = stateSeed + 99;
        stateIndex = i7 % 128;
        int i8 = i7 % 2;
    }

    public void startFaceDetection() {
        int i = stateIndex + 115;
        stateSeed = i % 128;
        SelfiePresenter target;
        boolean z2;
        if (i % 2 == 0) {
            target = this.presenter;
            z2 = false;
        } else {
            target = this.presenter;
            z2 = true;
        }
        target.startFaceDetection(z2);
        int i1 = stateIndex + 85;
        stateSeed = i1 % 128;
        int i6 = i1 % 2;
    }


    public void stopFaceDetection() {
        int i = stateIndex + 41;
        stateSeed = i % 128;
        if (i % 2 == 0) {
            presenter.stopFaceDetection();
            int i1 = 93 / 0;
        } else {
            presenter.stopFaceDetection();
        }
    }

    // Arguments: the activity and the drawable whose minimum size (in dp) is checked.
    private static Object isDrawableLarge(Object[] objArr) {
        // Both minimum dimensions must exceed 1 dp for TRUE. The int cast truncates, so 1.9 dp
        // counts as 1 and the result is FALSE.
        SelfieActivity activity = (SelfieActivity) objArr[0];
        Drawable drawable = (Drawable) objArr[1];
        int width = (int) LayoutUtils.convertPxToDp(activity, drawable.getMinimumWidth());
        int height = (int) LayoutUtils.convertPxToDp(activity, drawable.getMinimumHeight());
        if (width > 1) {
            int index = SelfieActivity.stateIndex;
            int i2 = index + 83;
            stateSeed = i2 % 128;
            if (i2 % 2 == 0 ? height > 1 : height > 1) {
                index += 95;
                int i3 = stateSeed = index % 128;
                int i4 = index % 2;
                int i5 = i3 + 99;
                SelfieActivity.stateIndex = i5 % 128;
                if (i5 % 2 != 0) {
                    int i6 = 71 / 0;
                    return Boolean.TRUE;
                }
                return Boolean.TRUE;
            }
        }
        return Boolean.FALSE;
    }

    private void onRetry(View view) {
        int i = stateIndex + 89;
        stateSeed = i % 128;
        int i1 = i % 2;
        retryCapture();
        int i2 = stateIndex + 15;
        stateSeed = i2 % 128;
        int i3 = i2 % 2;
    }

    // Routed through the reflective dispatcher.
    private void dispatchPendingAction() {
        dispatch(new Object[]{this}, 436591381, -436591374, System.identityHashCode(this));
    }

    // Routed through the reflective dispatcher.
    private void dispatchSecondaryAction() {
        dispatch(new Object[]{this}, 2130008037, -2130008026, System.identityHashCode(this));
    }

    private static Object retryProcessing(Object[] objArr) {
        SelfieActivity activity = (SelfieActivity) objArr[0];
        int i = stateIndex + 15;
        stateSeed = i % 128;
        int i1 = i % 2;
        // Processing is retried with the flag set to true.
        activity.presenter.retryProcessingBytes(true);
        int i2 = stateIndex + 97;
        stateSeed = i2 % 128;
        if (i2 % 2 == 0) {
            int i3 = 93 / 0;
        }
        return null;
    }

    private static void clearTag(View view) {
        int i = stateSeed + 103;
        stateIndex = i % 128;
        if (i % 2 != 0) {
            view.setTag(null);
            throw null;
        }
        view.setTag(null);
    }

    private void handleResult(SelfieScanResult selfieScanResult, Object obj) throws Exception {
        int i = stateSeed + 91;
        stateIndex = i % 128;
        if (i % 2 != 0) {
            handleScanResult(selfieScanResult);
            throw null;
        }
        handleScanResult(selfieScanResult);
    }

    /**
     * The Long argument is ignored. The call only sets resultReady to true, and nothing in this
     * class sets it back to false.
     */
    private void markResultReady(Long l) throws Exception {
        int i = stateSeed + 85;
        stateIndex = i % 128;
        int i1 = i % 2;
        resultReady = true;
    }

    // Arguments: the activity and a value that is passed through unchanged.
    private static Object showMaskSuccess(Object[] objArr) {
        SelfieActivity activity = (SelfieActivity) objArr[0];
        Object obj = objArr[1];
        int i = stateSeed + 119;
        stateIndex = i % 128;
        if (i % 2 != 0) {
            activity.clearLocalization();
            activity.binding.statusView.setVisibility(1);
        } else {
            activity.clearLocalization();
            activity.binding.statusView.setVisibility(0);
        }
        // The mask-success text uses the default text color, unlike the destructive color of login
        // failure.
        activity.updateTextWithFade(
                activity.binding.feedbackText,
                R.string.onboard_sdk_mask_check_success,
                R.color.onboard_sdk_TextColorDefault
        );
        activity.refreshLocalization();
        int i1 = stateIndex + 91;
        stateSeed = i1 % 128;
        if (i1 % 2 == 0) {
            int i2 = 97 / 0;
        }
        return obj;
    }

    /**
     * The status text always uses the default text color here.
     */
    private void showStatus(int i, boolean z) {
        int i1 = stateSeed + 31;
        stateIndex = i1 % 128;
        if (i1 % 2 != 0) {
            applyStatus(i, z, R.color.onboard_sdk_TextColorDefault);
            int i2 = 53 / 0;
        } else {
            applyStatus(i, z, R.color.onboard_sdk_TextColorDefault);
        }
        int i2 = stateSeed + 89;
        stateIndex = i2 % 128;
        if (i2 % 2 != 0) {
            int i3 = 0 / 0;
        }
    }

    static void setWidthAndHeight(int i, View view, int i1) {
        int i2 = stateSeed + 119;
        stateIndex = i2 % 128;
        ViewGroup.LayoutParams layoutParams;
        int widthAndHeight;
        if (i2 % 2 != 0) {
            layoutParams = view.getLayoutParams();
            layoutParams.width = i >>> i1;
            widthAndHeight = i * i1;
        } else {
            layoutParams = view.getLayoutParams();
            // Width and height both receive i + i1, so the view becomes square. For example, 200
            // and 16 give 216 by 216.
            widthAndHeight = i + i1;
            layoutParams.width = widthAndHeight;
        }
        layoutParams.height = widthAndHeight;
        view.setLayoutParams(layoutParams);
        int i4 = stateSeed + 109;
        stateIndex = i4 % 128;
        int i5 = i4 % 2;
    }

    /**
     * The double-click guard is applied to the shutter button before the exit work. Exit is
     * confirmed, the detecting animation starts, and only then is a fresh object emitted into
     * exitSubject.
     */
    private static Object onContinue(Object[] objArr) {
        SelfieActivity activity = (SelfieActivity) objArr[0];
        ViewExtensionsKt.preventDoubleClick(activity.binding.shutterButton);
        activity.confirmExit();
        activity.showDetectingAnimation();
        activity.exitSubject.onNext(new Object());
        int i1 = stateIndex + 121;
        stateSeed = i1 % 128;
        if (i1 % 2 == 0) {
            int i2 = 2 / 0;
        }
        return null;
    }

    /**
     * The success path runs only when z is true and z2 is false. In every other case the failure
     * view is shown and a new result is built from z, carrying over the transaction id of
     * faceLoginResult, which must therefore not be null. On success the given result is returned
     * unchanged.
     */
    private FaceLoginResult finishLogin(boolean z, boolean z2, FaceLoginResult faceLoginResult, Object obj) throws Exception {
        // Localization is cleared before the feedback text changes and refreshed afterwards, the
        // same order showMaskSuccess uses.
        clearLocalization();
        refreshLocalization();
        if (z) {
            int i = stateIndex + 107;
            stateSeed = i % 128;
            int i1 = i % 2;
            if (!z2) {
                binding.statusView.setVisibility(0);
                updateTextWithFade(binding.feedbackText, R.string.onboard_sdk_login_success,
                        R.color.onboard_sdk_TextColorDefault);
                int i2 = stateIndex + 81;
                stateSeed = i2 % 128;
                if (i2 % 2 == 0) {
                    throw null;
                }
                return faceLoginResult;
            }
        }
        binding.failureView.setVisibility(0);
        updateTextWithFade(binding.feedbackText, R.string.onboard_sdk_login_failed,
                R.color.onboard_sdk_state_destructive);
        FaceLoginResult failedResult = new FaceLoginResult(z).applyTransactionId(faceLoginResult.transactionId);
        int i = stateIndex + 93;
        stateSeed = i % 128;
        int i1 = i % 2;
        return failedResult;
    }

    private void setButtonEnabled(boolean enabled) {
        int i = stateSeed + 15;
        stateIndex = i % 128;
        if (i % 2 != 0) {
            binding.shutterButton.setEnabled(enabled);
            int i1 = 46 / 0;
        } else {
            binding.shutterButton.setEnabled(enabled);
        }
        int i1 = stateSeed + 113;
        stateIndex = i1 % 128;
        if (i1 % 2 != 0) {
            throw null;
        }
    }

    /**
     * Returns the vertical screen gap from the bottom edge of view to the top edge of view2. It is
     * negative when they overlap.
     */
    static int distanceBetween(View view, View view2) {
        int i = stateSeed + 87;
        stateIndex = i % 128;
        int top1, top2;
        if (i % 2 != 0) {
            int[] loc1 = new int[2];
            view.getLocationOnScreen(loc1);
            top1 = loc1[0] / view.getHeight();
            int[] loc2 = new int[3];
            view2.getLocationOnScreen(loc2);
            top2 = loc2[0];
        } else {
            int[] loc1 = new int[2];
            view.getLocationOnScreen(loc1);
            // Index 1 of getLocationOnScreen is the y coordinate. For example, view at y 100 with
            // height 50 and view2 at y 180 give 180 - 150 = 30.
            top1 = loc1[1] + view.getHeight();
            int[] loc2 = new int[2];
            view2.getLocationOnScreen(loc2);
            top2 = loc2[1];
        }
        int diff = top2 - top1;
        int i2 = stateSeed + 95;
        stateIndex = i2 % 128;
        if (i2 % 2 != 0) {
            throw null;
        }
        return diff;
    }

    /**
     * Every value ends in presenter.onIdealCaptureEnvironmentFound(), and only the message logged
     * first differs. -1 and 2 log one message, -3 and 4 log another, and any other value logs
     * nothing. A null integer throws on intValue().
     */
    private void onCaptureState(Integer integer) throws Exception {
        int i = stateSeed + 37;
        stateIndex = i % 128;
        int i1 = i % 2;
        int intValue = integer.intValue();
        if (intValue != -3) {
            if (intValue == -1 || intValue == 2) {
                int i2 = 863 - View.MeasureSpec.getSize(0);
                long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
                int i5 = (currentThreadTimeMillis < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1) + 56;
                float distance = PointF.length(0.0F, 0.0F);
                char c = (char) (distance > 0.0F ? 1 : distance == 0.0F ? 0 : -1);
                Object[] objArr = new Object[1];
                decodeString(i2, i5, c, objArr);
                a_2.m(((String) objArr[0]).intern());
                presenter.onIdealCaptureEnvironmentFound();
                return;
            }
            if (intValue != 4) {
                presenter.onIdealCaptureEnvironmentFound();
                return;
            }
        }
        int i2 = ExpandableListView.getPackedPositionGroup(0L) + 920;
        int i5 = 51 - (KeyEvent.getMaxKeyCode() >> 16);
        long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
        char c3 = (char) (23582 - (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1));
        Object[] objArr3 = new Object[1];
        decodeString(i2, i5, c3, objArr3);
        a_2.m(((String) objArr3[0]).intern());
        int i4 = stateIndex + 121;
        stateSeed = i4 % 128;
        int i6 = i4 % 2;
        presenter.onIdealCaptureEnvironmentFound();
    }

    /**
     * Each call tags the view with a new distinct object. clearTag removes it again.
     */
    private static Object tagView(Object[] objArr) {
        ((View) objArr[0]).setTag(new Object());
        int i = stateIndex + 57;
        stateSeed = i % 128;
        if (i % 2 == 0) {
            int i1 = 96 / 0;
        }
        return null;
    }

    // Returns -2 when the dispatched comparison of the two detections fails, 0 otherwise.
    private static int compareDetectionData(FaceProcessingUtils.DetectionData data, FaceProcessingUtils.DetectionData data1) {
        int i = stateIndex + 37;
        stateSeed = i % 128;
        int i1 = i % 2;
        // When the state of data1 is not active, no comparison is made and 0 is returned.
        if (isDetectionStateActive(data1.detectionResultState)) {
            int i2 = stateIndex + 21;
            stateSeed = i2 % 128;
            if (i2 % 2 == 0) {
                ((Boolean) dispatch(new Object[]{data, data1}, -1995787858, 1995787863,
                        (int) System.currentTimeMillis())).booleanValue();
                throw null;
            }
            if (!(Boolean) dispatch(new Object[]{data, data1}, -1995787858, 1995787863,
                    (int) System.currentTimeMillis())) {
                return -2;
            }
        }
        return 0;
    }

    private void showFeedbackTransition(View view) {
        int i = stateIndex + 73;
        stateSeed = i % 128;
        if (i % 2 == 0) {
            l0_2 transition = (l0_2) h0_2.c(this).e(R.transition.onboard_sdk_feedback_appear_transition);
            transition.c(view);
            j0_2.b(binding.feedbackContainer, transition);
            int i1 = 96 / 0;
        } else {
            l0_2 transition = (l0_2) h0_2.c(this).e(R.transition.onboard_sdk_feedback_appear_transition);
            transition.c(view);
            j0_2.b(binding.feedbackContainer, transition);
        }
    }

}
