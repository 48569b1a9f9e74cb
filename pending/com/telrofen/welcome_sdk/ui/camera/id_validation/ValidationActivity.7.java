package com.telrofen.welcome_sdk.ui.camera.id_validation;
import android.graphics.Color;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.view.animation.AccelerateInterpolator;
import android.widget.Button;
import android.widget.ExpandableListView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import transition.CollectionUtilsKt;
import transition.MfaRepository;
import transition.PlaybackState;
import com.telrofen.welcome_sdk.IdCategory;
import com.telrofen.welcome_sdk.ScreenName;
import com.telrofen.welcome_sdk.commons.extensions.TransitionManagerUtils;
import com.telrofen.welcome_sdk.commons.ui.DotAnimation;
import com.telrofen.welcome_sdk.commons.utils.EventUtils;
import com.telrofen.welcome_sdk.data.Event;
import com.telrofen.welcome_sdk.data.EventValues;
import com.telrofen.welcome_sdk.modules.Modules;
import com.telrofen.welcome_sdk.ui.camera.id_validation.base.BaseValidationActivity;
import com.telrofen.welcome_sdk.ui.camera.id_validation.base.BaseValidationPresenter;
import com.telrofen.welcome_sdk.ui.camera.id_validation.base.ValidationPhase;
import java.util.HashMap;
import timber.log.Timber;

// Validation screen: help events, close, language and recognition controls,
// scan containers and logging of validation results.
public class ValidationActivity extends BaseValidationActivity implements ValidationContract.View{
    // Counters stepped along the obfuscated control flow.
    private static int stateA;
    private static int stateB;

    private TextView closeLabel;
    private Button closeButton;

    protected ValidationPresenter presenter;

    private Button languageButton;
    private FrameLayout previewFrame;
    private FrameLayout overlayFrame;

    private Button recognitionButton;
    private DotAnimation dotAnimation;
    int phaseCode;

    private TextView glareIndicator;
    private ImageView blurIndicator;
    private ViewGroup scanDocumentContainer;

    private View exitConfirmationView;
    private ViewGroup spoofContainer;
    private ViewGroup contentContainer;
    private void handlePhaseResult(boolean z) {
        if (z) {
            Object[] args = new Object[1];
            DotAnimation.dispatch(args, 1788963667, -1788963666, System.identityHashCode(args[0] = dotAnimation));
            stateA = (stateB + 3) % 128;
        } else {
            stateB = (stateA + 77) % 128;
            reloadThemeConfiguration();
            removePreview();
        }
        skipCurrentValidationPhase();
    }

    private Runnable createPhaseRunnable(final boolean manual) {
        stateA = (stateB + 125) % 128;
        Runnable runnable = () -> handlePhaseResult(manual);
        stateB = (stateA + 45) % 128;
        return runnable;
    }


    private void resetIndicators() {
        int i = stateB + 43;
        stateA = i % 128;
        if (i % 2 != 0) {
            this.blurIndicator.clearAnimation();
            this.glareIndicator.clearAnimation();
            throw null;
        }
        this.blurIndicator.clearAnimation();
        this.glareIndicator.clearAnimation();
        stateB = (stateA + 27) % 128;

    }

    // Arguments: activity, runnable, exit flag, clicked view.
    private static Object updateCloseViews(Object[] os) {
        ValidationActivity activity = (ValidationActivity) os[0];
        Runnable runnable = (Runnable) os[1];
        boolean exit = (Boolean) os[2];
        View view = (View) os[3];
        stateB = (stateA + 111) % 128;
        activity.runWithConfirmation(runnable, exit);
        if (!exit) {
            int step = stateB + 37;
            stateA = step % 128;
            View closeLabel;
            int visibility;
            if (step % 2 != 0) {
                activity.exitConfirmationView.setVisibility(88);
                closeLabel = activity.closeLabel;
                visibility = 127;
            } else {
                View exitConfirmationView = activity.exitConfirmationView;
                visibility = View.GONE;
                exitConfirmationView.setVisibility(View.GONE);
                closeLabel = activity.closeLabel;
            }
            closeLabel.setVisibility(visibility);
            activity.setLanguageVisibility(false);
        }
        int next = stateB + 91;
        stateA = next % 128;
        if (next % 2 != 0) {
            throw null;
        }
        return null;
    }

    private void setCloseVisibility(boolean show) {
        int i = stateA + 111;
        stateB = i % 128;
        int visibility = View.VISIBLE;
        View view;
        if (i % 2 == 0) {
            view = this.closeButton;
            int unused = 63 / 0;
            if (!show) {
                visibility = View.INVISIBLE;
            }
        } else {
            view = this.closeButton;
            if (!show) {
                visibility = View.INVISIBLE;
            }
        }
        view.setVisibility(visibility);
        stateB = (stateA + 47) % 128;
    }

    private void sendHelpEvent(boolean close) {
        stateB = (stateA + 93) % 128;
        Event hfone = Event.NEED_HELP_FRONT_ID;
        Event hfst = Event.NEED_HELP_FRONT_SECOND_ID;
        Event hbn = Event.NEED_HELP_BACK_ID;
        Event hbst = Event.NEED_HELP_BACK_SECOND_ID;
        Event lvid = Event.NEED_HELP_DOCUMENT_VALIDATION;

        if (close) {
            hfone = Event.CLOSE_NEED_HELP_FRONT_ID;
            hfst = Event.CLOSE_NEED_HELP_FRONT_SECOND_ID;
            hbn = Event.CLOSE_NEED_HELP_BACK_ID;
            hbst = Event.CLOSE_NEED_HELP_BACK_SECOND_ID;
            lvid = Event.CLOSE_NEED_HELP_DOCUMENT_VALIDATION;
        }

        final HashMap<String, Object> editableMap = new HashMap<>();
        editableMap.put(EventValues.SCREEN_NAME.getValue(), getScreenName().name());

        switch (getValidationPhase()) {
            case SCAN_FRONT_ID:
            case SCAN_PASSPORT:
                EventUtils.sendScreenEvent(getRepo(), ScreenName.FRONT_ID_HELP, Modules.ID, close);
                if (getIdCategory() == IdCategory.FIRST) {
                    int i = stateA + 67;
                    stateB = i % 128;
                    if (i % 2 == 0) {
                        EventUtils.sendEvent(getRepo(), hfone,
                                getModule(),
                                editableMap);
                        int condition = 81 / 0;
                        return;
                    }
                    EventUtils.sendEvent(getRepo(), hfone,
                            getModule(),
                            editableMap);
                    return;
                }
                EventUtils.sendEvent(getRepo(), hfst,
                        getModule(),
                        editableMap);
                return;
            case SCAN_BACK_ID:
                EventUtils.sendScreenEvent(getRepo(), ScreenName.BACK_ID_HELP, Modules.ID, close);
                if (getIdCategory() == IdCategory.FIRST) {
                    stateA = (stateB + 63) % 128;
                    EventUtils.sendEvent(getRepo(), hbn,
                            getModule(),
                            editableMap);
                    return;
                }
                EventUtils.sendEvent(getRepo(), hbst,
                        getModule(),
                        editableMap);
                return;
            case SCAN_DOCUMENT:
                EventUtils.sendScreenEvent(getRepo(), ScreenName.DOCUMENT_HELP, Modules.DOCUMENT_CAPTURE, close);
                EventUtils.sendEvent(getRepo(), lvid,
                        getModule(),
                        editableMap);
                break;
            default:
                break;
        }

    }
    private void advancePhase(Long value) throws Exception {
        int i = stateA + 69;
        stateB = i % 128;
        onTimerTick();
        if (i % 2 == 0) {
            throw null;
        }
    }

    private void updateScanContainer(boolean visible) {
        int i = stateA + 23;
        int next = i % 128;
        stateB = next;
        int visibility = 0;
        boolean hide;
        if (!visible) {
            next += 55;
            stateA = next % 128;
            hide = true;
        } else {
            hide = false;
        }
        setExitConfirmationVisible(hide);
        if (!visible) {
            reloadThemeConfig();
        }

        TransitionManagerUtils.beginDelayedTransition(contentContainer, isAccessibilityTalkBackActive());

        if (this.getValidationPhase() == ValidationPhase.SCAN_DOCUMENT) {
            int step = stateB + 67;
            stateA = step % 128;
            View viewGroup;
            if (step % 2 != 0) {
                viewGroup = this.scanDocumentContainer;
                int unused = 93 / 0;
                if (!visible) {
                    visibility = 8;
                }
            } else {
                viewGroup = this.scanDocumentContainer;
                if (!visible) {
                    visibility = 8;
                }
            }
            viewGroup.setVisibility(visibility);
            return;
        }
        spoofContainer.setVisibility(!visible ? 8 : visibility);
    }

    private static int logValidationResult(BaseValidationPresenter.IdValidationResult result) {
        int i = stateB + 29;
        stateA = i % 128;
        if (i % 2 != 0) {
            int length = 49 / ExpandableListView.getPackedPositionChild(1L);
            Object[] args = new Object[1];
            unscrambleText("",
                    length, args);
            String message = ((String) args[0]).intern();
            Object[] logArgs = new Object[0];
            logArgs[0] = result.values;
            Timber.d(message, logArgs);
            if (result.values == null) {
                stateA = (stateB + 19) % 128;
                return -2;
            }
        } else {
            int length = ExpandableListView.getPackedPositionChild(0L) + 35;
            Object[] args = new Object[1];
            unscrambleText("",
                    length, args);
            Timber.d(((String) args[0]).intern(), result.values);
            if (result.values == null) {
                stateA = (stateB + 19) % 128;
                return -2;
            }
        }
        int length = Color.rgb(0, 0, 0) + 16777251;
        Object[] args = new Object[1];
        unscrambleText("",
                length, args);
        Timber.d(((String) args[0]).intern());
        return 0;
    }

    private void refreshStatus(Long n) throws Exception {
        stateB = (stateA + 59) % 128;
        this.resetIndicators();
        long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
        int sign = zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1;
        Object[] args = new Object[1];
        unscrambleText("", sign, args);
        this.logMessage(((String) args[0]).intern());
        stateB = (stateA + 85) % 128;

    }

    private void setRecognitionEnabled(boolean enabled) {
        stateB = (stateA + 19) % 128;
        if (this.isPictureProvidedExternally()) {
            return;
        }
        this.recognitionButton.setEnabled(enabled);
        View view = this.recognitionButton;
        int visibility;
        if (!enabled) {
            visibility = 8;
        } else {
            stateB = (stateA + 109) % 128;
            visibility = 0;
        }
        view.setVisibility(visibility);
    }

    // Arguments: activity, transition listener (may be null), hide flag.
    private static Object animateTransition(Object[] os) {
        int visibility = 0;
        ValidationActivity activity = (ValidationActivity) os[0];
        CollectionUtilsKt.Listener listener = (CollectionUtilsKt.Listener) os[1];
        boolean hide = (Boolean) os[2];
        CollectionUtilsKt o = new MfaRepository();
        o.addTarget(activity.previewFrame);
        o.setInterpolator(new AccelerateInterpolator());
        if (listener != null) {
            int i = stateA + 57;
            stateB = i % 128;
            if (i % 2 == 0) {
                o.addListener(listener);
                int condition = 49 / 0;
            } else {
                o.addListener(listener);
            }
        }
        PlaybackState.beginDelayedTransition(activity.overlayFrame, o);
        View previewFrame = activity.previewFrame;
        if (hide) {
            stateA = (stateB + 77) % 128;
            visibility = 8;
        }
        previewFrame.setVisibility(visibility);
        return null;
    }

    private void runThemeTask(Long l) throws Exception {
        dispatchMember(new Object[]{this, l}, 1821921858, -1821921857, System.identityHashCode(this));
    }



    private static Object fetchThemeConfiguration(Object[] objArr) {
        ValidationActivity validationActivity = (ValidationActivity) objArr[0];
        stateB = (stateA + 3) % 128;
        Runnable themeConfiguration = validationActivity.buildThemeRunnable();
        int i = stateA + 117;
        stateB = i % 128;
        if (i % 2 == 0) {
            int condition = 0 / 0;
        }
        return themeConfiguration;
    }

    private void setLanguageVisibility(boolean z) {
        View view = this.languageButton;
        int visibility;
        if (z) {
            stateA = (stateB + 119) % 128;
            visibility = 0;
        } else {
            visibility = 8;
        }
        view.setVisibility(visibility);
        stateB = (stateA + 109) % 128;
    }


}
