package com.telrofen.welcome_sdk.ui.camera.selfie;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.SystemClock;
import android.os.Vibrator;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewAnimationUtils;
import android.view.ViewConfiguration;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.widget.ExpandableListView;
import android.widget.TextView;

import androidx.core.content.res.ResourcesCompat;
import com.telrofen.welcome_sdk.R;
import com.telrofen.welcome_sdk.commons.utils.LayoutUtils;
import com.telrofen.welcome_sdk.databinding.OnboardSdkActivitySelfieCircleCameraBinding;
import com.telrofen.welcome_sdk.results.DeviceStats;
import com.telrofen.welcome_sdk.results.ResultCode;
import com.telrofen.welcome_sdk.results.SelfieScanResult;
import com.telrofen.welcome_sdk.ui.camera.CameraActivity;
import io.reactivex.r_2;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import timber.log.Timber;
import wq.b_2;
import wq.c_2;

/**
 * Selfie capture screen. Timers, the circular reveal and on-screen text are driven from here,
 * while the presenter supplies texts and motion status and publishes the final result.
 */
public class SelfieActivity extends CameraActivity implements SelfieContract.View {

    OnboardSdkActivitySelfieCircleCameraBinding binding;

    @Inject
    SelfiePresenter presenter;
    /**
     * Holds only the five-second close-button timer, so that cancelTimer can stop it without
     * touching the other timers in introDisposable.
     */
    private c_2 timerSubscription;
    private b_2 spoofDisposable;

    private int introDelay;

    private SelfieScanResult exitResult = null;
    private Vibrator vibrator;
    private boolean exitConfirmed = false;
    private boolean statusHidden = false;
    private b_2 introDisposable;
    private b_2 recognitionDisposable;

    /**
     * Half of this value is the reveal radius. On tablets it is overwritten from a dimension
     * resource each time an animator is built.
     */
    int circleDiameter;

    private int fetchProcessingText() {
        int state = stateCounter + 95;
        savedState = state % 128;
        if (state % 2 == 0) {
            presenter.getProcessingText();
            throw null;
        }
        int processingText = presenter.getProcessingText();
        int state2 = stateCounter + 69;
        savedState = state2 % 128;
        if (state2 % 2 == 0) {
            throw null;
        }
        return processingText;
    }

    private void hideStatusView() {
        int state = stateCounter + 41;
        savedState = state % 128;
        int parity = state % 2;
        // INVISIBLE keeps the status view's space in the layout, so the views around it do not
        // shift.
        binding.statusView.setVisibility(View.INVISIBLE);
        int state2 = stateCounter + 61;
        savedState = state2 % 128;
        int parity2 = state2 % 2;
    }


    private void startOneSecondTimer() {
        int state = savedState + 7;
        stateCounter = state % 128;
        int parity = state % 2;
        int offset = TextUtils.getOffsetBefore("", 0) + 691;
        int length = 39 - TextUtils.lastIndexOf("", '0');
        char key = (char) KeyEvent.getDeadChar(0, 0);
        Object[] decoded = new Object[1];
        buildString(offset, length, key, decoded);
        Timber.d(((String) decoded[0]).intern());
        // This one-second timer is added only to introDisposable, not to timerSubscription.
        // cancelTimer therefore does not stop it.
        final c_2 disposable = r_2.timer(1000L, TimeUnit.MILLISECONDS)
                .subscribeOn(tr.a_2.c())
                .observeOn(vq.a_2.a())
                .subscribe(SelfieActivity.this::onTimerTick, Timber::g);
        introDisposable.a(disposable);
        int state2 = stateCounter + 49;
        savedState = state2 % 128;
        if (state2 % 2 == 0) {
            throw null;
        }
    }

    private void cancelTimer() {
        int state = savedState + 77;
        stateCounter = state % 128;
        if (state % 2 != 0) {
            throw null;
        }
        // cancelTimer may run before the close timer was ever scheduled, or after it already fired
        // or was disposed. In both cases nothing is done.
        if (timerSubscription != null && !timerSubscription.isDisposed()) {
            int state2 = stateCounter + 59;
            savedState = state2 % 128;
            int parity2 = state2 % 2;
            int offset = 731 - (ViewConfiguration.getScrollBarSize() >> 8);
            int length = ExpandableListView.getPackedPositionGroup(0L) + 35;
            char key = (char) (44801 - TextUtils.indexOf("", '0'));
            Object[] decoded = new Object[1];
            buildString(offset, length, key, decoded);
            Timber.d(((String) decoded[0]).intern());
            timerSubscription.dispose();
        }
    }

    private void startCircleAnimation() {
        int state = savedState + 79;
        stateCounter = state % 128;
        // Opens the circle from radius 0 to full size, running the start and end callbacks around
        // the reveal.
        createCircleAnimator(true, this::onCircleRevealStart, this::onCircleRevealEnd).start();
        int state2 = stateCounter + 21;
        savedState = state2 % 128;
        int parity2 = state2 % 2;
    }

    private void scheduleCloseButton() {
        int state = savedState + 25;
        stateCounter = state % 128;
        int parity = state % 2;
        int offset = 650 - Color.red(0);
        int length = 41 - ExpandableListView.getPackedPositionGroup(0L);
        char key = (char) (Gravity.getAbsoluteGravity(0, 0) + 65152);
        Object[] decoded = new Object[1];
        buildString(offset, length, key, decoded);
        Timber.d(((String) decoded[0]).intern());
        // The handle is kept in timerSubscription and also added to introDisposable. It can be
        // disposed alone through cancelTimer or together with the rest of the intro timers.
        timerSubscription = r_2.timer(5L, TimeUnit.SECONDS)
                .subscribeOn(tr.a_2.c())
                .observeOn(vq.a_2.a())
                .subscribe(SelfieActivity.this::onCloseTimerTick, Timber::g);
        introDisposable.a(timerSubscription);
        int state2 = stateCounter + 59;
        savedState = state2 % 128;
        int parity2 = state2 % 2;
    }

    private void maximizeBrightness() {
        int state = stateCounter + 49;
        savedState = state % 128;
        int parity = state % 2;
        Window window = getWindow();
        if (window != null) {
            int state2 = savedState + 65;
            stateCounter = state2 % 128;
            int parity2 = state2 % 2;
            // The brightness change applies to this window only. It takes effect only when the
            // modified attributes are set back on the window.
            WindowManager.LayoutParams layoutParams = getWindow().getAttributes();
            // 1.0f is the maximum of the 0 to 1 range for window brightness.
            layoutParams.screenBrightness = 1.0f;
            window.setAttributes(layoutParams);
        }
    }

    private void confirmExit() {
        int counter = SelfieActivity.stateCounter;
        int state = counter + 47;
        savedState = state % 128;
        int parity = state % 2;
        // The exit is recorded as confirmed.
        exitConfirmed = true;
        int state2 = counter + 71;
        savedState = state2 % 128;
        int parity2 = state2 % 2;
    }

    /**
     * Reports that the user cancelled. Only the result code and the current motion status are
     * filled from live state.
     */
    private void publishCancelResult() {
        presenter.publishResult(new SelfieScanResult(
                ResultCode.USER_CANCELLED,
                null,
                new DeviceStats(presenter.getMotionStatus()),
                -2.0,
                null,
                -2.0,
                null,
                -2.0,
                null,
                null,
                null,
                9
        ));
        int state = savedState + 93;
        stateCounter = state % 128;
        int parity = state % 2;
    }

    private void announceManualMode() {
        int state = stateCounter + 125;
        savedState = state % 128;
        int parity = state % 2;
        // Tells accessibility users that face scanning switched to manual mode.
        talkBackAccessibilityText(R.string.onboard_sdk_voice_over_face_scan_enter_manual_mode);
        int state2 = stateCounter + 15;
        savedState = state2 % 128;
        if (state2 % 2 == 0) {
            throw null;
        }
    }

    private void updateTextWithFade(TextView textView, int textId, int colorId) {
        int state = stateCounter + 63;
        savedState = state % 128;
        if (state % 2 == 0) {
            textView.getText();
            throw null;
        }
        // With no text yet there is nothing to fade out, so the new text and color are applied at
        // once.
        if (textView.getText() == null) {
            applyTextStyle(textView, textId, colorId);
            int state2 = stateCounter + 89;
            savedState = state2 % 128;
            int parity2 = state2 % 2;
            return;
        }

        // A 50 ms fade-out runs first. The new text and color are applied only in onAnimationEnd,
        // so the old text never changes while it is still visible.
        Animation fadeOutAnimation = AnimationUtils.loadAnimation(this, android.R.anim.fade_out);
        fadeOutAnimation.setDuration(50L);

        fadeOutAnimation.setAnimationListener(new Animation.AnimationListener() {
            private static int listenerState = 1;
            private static int listenerStep;

            @Override
            public void onAnimationStart(Animation animation) {
                int state = listenerState + 35;
                listenerStep = state % 128;
                if (state % 2 != 0) {
                    int crash = 22 / 0;
                }
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                int state = listenerStep + 115;
                listenerState = state % 128;
                int parity = state % 2;
                applyTextStyle(textView, textId, colorId);
                int state2 = listenerStep + 121;
                listenerState = state2 % 128;
                int parity2 = state2 % 2;
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
                int state = listenerStep + 57;
                listenerState = state % 128;
                int parity = state % 2;
            }
        });
        // Stops any fade already running on this view before the new one starts.
        textView.clearAnimation();
        textView.startAnimation(fadeOutAnimation);
    }

    private void setTextWithAnimation(TextView textView, int textId, int colorId, boolean shouldAnimate) {
        // When animating, a dispatched check on the view can end the call early. In that case the
        // text, color and announcement are all left unchanged.
        if (shouldAnimate) {
            int state = stateCounter + 31;
            savedState = state % 128;
            int state2;
            if (state % 2 == 0) {
                boolean skip = (Boolean) dispatchCall(new Object[]{textView}, 472518686, -472518674,
                        (int) System.currentTimeMillis());
                int crash = 45 / 0;
                if (skip) {
                    state2 = stateCounter + 113;
                    savedState = state2 % 128;
                    int parity2 = state2 % 2;
                    return;
                }
            } else if ((Boolean) dispatchCall(new Object[]{textView}, 472518686, -472518674,
                    (int) System.currentTimeMillis())) {
                state2 = stateCounter + 113;
                savedState = state2 % 128;
                int parity2 = state2 % 2;
                return;
            }
        }

        dispatchCall(new Object[]{textView}, -2114143163, 2114143167, (int) System.currentTimeMillis());
        textView.setText(textId);
        textView.setTextColor(
                ResourcesCompat.d(getResources(), colorId, null)
        );

        // A matching 50 ms fade-in brings the new text back after the fade-out.
        Animation fadeInAnimation = AnimationUtils.loadAnimation(this, android.R.anim.fade_in);
        fadeInAnimation.setDuration(50L);
        textView.clearAnimation();
        textView.startAnimation(fadeInAnimation);

        // The new text is also read out for accessibility services such as TalkBack.
        talkBackAccessibilityText(textId);
    }

    /**
     * Dialog onClicks
     */

    private void onCancelClicked(DialogInterface dialog, int which) {
        int state = savedState + 45;
        stateCounter = state % 128;
        int parity = state % 2;
        publishCancelResult();
        if (parity != 0) {
            throw null;
        }
    }

    private boolean isDrawableAttached(Drawable drawable) {
        return (Boolean) dispatchCall(new Object[]{this, drawable}, 1861249237, -1861249227,
                System.identityHashCode(this));
    }

    private Animator createCircleAnimator(boolean isOpen, Runnable onStart, Runnable onEnd) {
        long threadTime = SystemClock.currentThreadTimeMillis();
        int offset = 613 - (threadTime < -1L ? -1 : threadTime == -1L ? 0 : 1);
        int length = (ViewConfiguration.getFadingEdgeLength() >> 16) + 38;
        char key = (char) (-1 - android.os.Process.getGidForName(""));
        Object[] decoded = new Object[1];
        buildString(offset, length, key, decoded);
        int endRadius = 0;
        Timber.i(((String) decoded[0]).intern(), isOpen);

        // On tablets the diameter comes from the dimension resource, whatever was stored before.
        // Elsewhere the field keeps its earlier value, and if it is 0 the reveal runs from 0 to 0.
        if (LayoutUtils.isRunningOnTablet(this)) {
            circleDiameter = (int) getResources().getDimension(R.dimen.onboard_sdk_circle_camera_diameter);
        }

        // For example, a diameter of 300 px gives a radius of 150, so opening animates 0 to 150
        // and closing animates 150 to 0. endRadius stays 0 when closing.
        final int defaultRadius = circleDiameter / 2;

        final int startRadius = isOpen ? 0 : defaultRadius;
        if (isOpen) {
            int state = stateCounter + 117;
            savedState = state % 128;
            int parity = state % 2;
            endRadius = defaultRadius;
        } else {
            int state = stateCounter + 121;
            savedState = state % 128;
            int parity = state % 2;
        }

        final Animator animator = buildRevealAnimator(startRadius, endRadius);
        animator.setInterpolator(new LinearInterpolator());
        animator.setDuration(200L);

        // The listener needs an effectively final copy. After the reveal ends, circleView is set
        // to the same radius so the drawn circle matches where the clip stopped.
        final int finalEndRadius = endRadius;
        animator.addListener(new AnimatorListenerAdapter() {
            private static int listenerState = 1;
            private static int listenerStep;

            @Override
            public void onAnimationStart(Animator animation) {
                int state = listenerStep + 41;
                listenerState = state % 128;
                if (state % 2 == 0) {
                    super.onAnimationStart(animation);
                    onStart.run();
                    throw null;
                }
                super.onAnimationStart(animation);
                onStart.run();
                int state2 = listenerState + 67;
                listenerStep = state2 % 128;
                if (state2 % 2 != 0) {
                    throw null;
                }
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                int state = listenerStep + 35;
                listenerState = state % 128;
                if (state % 2 == 0) {
                    super.onAnimationEnd(animation);
                    binding.circleView.setCircleRadius(finalEndRadius);
                    onEnd.run();
                    int crash = 27 / 0;
                } else {
                    super.onAnimationEnd(animation);
                    binding.circleView.setCircleRadius(finalEndRadius);
                    onEnd.run();
                }
            }
        });

        return animator;
    }

    private Animator buildRevealAnimator(int startRadius, int endRadius) {
        int state = savedState + 55;
        stateCounter = state % 128;
        int parity = state % 2;
        // get the center for the clipping circle
        int centerX = binding.anchorView.getLeft() + binding.anchorView.getWidth() / 2 - revealView.getLeft();
        int centerY = binding.anchorView.getTop() + binding.anchorView.getHeight() / 2 - revealView.getTop();
        Animator animator = ViewAnimationUtils.createCircularReveal(revealView, centerX, centerY, startRadius, endRadius);
        int state2 = savedState + 87;
        stateCounter = state2 % 128;
        int parity2 = state2 % 2;
        return animator;
    }

    private static char[] themeChars;
    private static int stateCounter;
    private static int savedState;
    private boolean pendingFlag;

}
