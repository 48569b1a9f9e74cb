package com.telrofen.welcome_sdk.ui.camera.selfie;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.ImageFormat;
import android.graphics.drawable.Drawable;
import android.os.SystemClock;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;
import com.telrofen.recogkitandroid.RecogKitInvalidInputException;
import com.telrofen.recogkitandroid.RecogKitProcessException;
import com.telrofen.welcome_sdk.DelayedOnboardingHandler;
import com.telrofen.welcome_sdk.IncodeWelcome;
import com.telrofen.welcome_sdk.ScreenName;
import com.telrofen.welcome_sdk.commons.RecogManager;
import com.telrofen.welcome_sdk.commons.utils.BitmapUtils;
import com.telrofen.welcome_sdk.commons.utils.EventUtils;
import com.telrofen.welcome_sdk.commons.utils.FaceProcessingUtils;
import com.telrofen.welcome_sdk.commons.utils.MagicCrop;
import com.telrofen.welcome_sdk.commons.utils.SecurityUtils;
import com.telrofen.welcome_sdk.data.Event;
import com.telrofen.welcome_sdk.data.EventValues;
import com.telrofen.welcome_sdk.data.IncodeWelcomeRepository;
import com.telrofen.welcome_sdk.data.remote.beans.CaptureType;
import com.telrofen.welcome_sdk.data.remote.beans.ResponseAddFace;
import com.telrofen.welcome_sdk.data.remote.beans.ResponseFaceLogin;
import com.telrofen.welcome_sdk.data.remote.beans.ResponseFaceLoginKt;
import com.telrofen.welcome_sdk.data.remote.beans.ResponseLiveness;
import com.telrofen.welcome_sdk.modules.Modules;
import com.telrofen.welcome_sdk.modules.SelfieScan;
import com.telrofen.welcome_sdk.results.FaceLoginResult;
import com.telrofen.welcome_sdk.ui.camera.CameraPresenter;

import io.reactivex.Observable;
import io.reactivex.Single;

import java.io.File;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import tuples.ErrorReporter;

import timber.log.Timber;

import workers.BackgroundSchedulers;

import schedulers.ThreadSchedulers;

import subscriptions.Disposable;

import subscriptions.DialogOption;

/**
 * Presenter for the selfie camera. It routes liveness, face upload and face login through either
 * on-device or server checks, and it can downgrade to the server after repeated local liveness
 * failures.
 */
public class SelfiePresenter extends CameraPresenter implements SelfieContract.Presenter {

    private final SelfieContract.View view;
    private final RecogManager recogManager;
    private final Disposable disposables;
    private final float spoofThreshold;
    private final float maskThreshold;
    private final float livenessThreshold;

    private SelfieScan.Mode scanMode = SelfieScan.Mode.getDefault();

    @Deprecated
    private SelfieScan.FaceRecognitionMode recognitionMode = SelfieScan.FaceRecognitionMode.getDefault();
    /**
     * Passed to MagicCrop when building the face crop for local spoof detection.
     */
    private float blurThreshold;
    private DialogOption timerSubscription;
    private String faceId;
    private boolean themeReady;
    private boolean localeReady;
    /**
     * Counts local liveness failures in processFace. It is compared against maxSpoofAttempts - 1
     * to trigger the switch to the server modes.
     */
    private int spoofAttempts = 0;
    private int maxSpoofAttempts;
    private boolean useSpoofCheck;
    private boolean faceMatchCheck;
    private SelfieScan.FaceAuthMode faceAuthMode = SelfieScan.FaceAuthMode.SERVER;
    /**
     * Declared volatile so that the detection stored by startScan on one thread is seen by readers
     * on other threads, such as work running on the detection scheduler.
     */
    private volatile FaceProcessingUtils.DetectionData currentDetection;
    private Intent intent;
    private static int stateCounter;
    private static int stateIndex;

    // In test mode the capture is triggered automatically after two seconds.
    private void scheduleTestModeAction() {
        int step = stateIndex + 55;
        stateCounter = step % 128;
        if (step % 2 != 0) {
            IncodeWelcome.getInstance().isTestMode();
            throw null;
        }
        if (IncodeWelcome.getInstance().isTestMode()) {
            int next = stateIndex + 17;
            stateCounter = next % 128;
            if (next % 2 != 0) {
                Runnable runnable = this::performTestModeCapture;
                disposables.add(Observable.timer(2000L, TimeUnit.MILLISECONDS).observeOn(ThreadSchedulers.main())
                        .subscribe(tick -> onDelayElapsed(runnable, tick), e -> onDelayFailed(runnable, e)));
                throw null;
            }
            Runnable runnable = this::performTestModeCapture;
            // The timer is added to disposables, so disposing them cancels a capture that is still
            // pending. observeOn(main) makes the capture run on the main thread.
            disposables.add(Observable.timer(2000L, TimeUnit.MILLISECONDS).observeOn(ThreadSchedulers.main())
                    .subscribe(tick -> onDelayElapsed(runnable, tick), e -> onDelayFailed(runnable, e)));
        }
        int next = stateCounter + 71;
        stateIndex = next % 128;
        int parity = next % 2;
    }

    /**
     * errorReporter carries three values: the login response, the recognition score as a Float,
     * and the liveness response. A value of -1 in either score means that score is missing.
     */
    private void handleLoginResult(FaceProcessingUtils.DetectionData detectionData, ErrorReporter errorReporter) throws Exception {
        ResponseFaceLogin responseFaceLogin = (ResponseFaceLogin) errorReporter.first();
        String str = responseFaceLogin.transactionId;
        float floatValue = ((Float) errorReporter.second()).floatValue();
        float f = (float) ((ResponseLiveness) errorReporter.third()).getScore();
        switch (faceAuthMode) {
            case ON_DEVICE:
                {
                    missingScores: {
                        // On-device mode reports a result only when both scores are present. If
                        // either score is -1, it falls through to the error below.
                        if (floatValue != -1.0F) {
                            int step = stateCounter + 101;
                            stateIndex = step % 128;
                            if (step % 2 == 0) {
                                int trap = 73 / 0;
                                if (f == -1.0F) {
                                    break missingScores;
                                }
                            } else if (f == -1.0F) {
                                break missingScores;
                            }
                            boolean recognitionPassed = isRecognitionPassed(floatValue);
                            // Pass or fail is decided locally from the two scores. No mask flag is
                            // available on this path, so null is passed.
                            notifyLoginResult(recognitionPassed, isLivenessPassed(f), null,
                                    new FaceLoginResult(recognitionPassed));
                            break;
                        }
                    }
                    // This is reached when a score is -1. The login is reported as an error, not
                    // as a result.
                    char seed = (char) (ExpandableListView.getPackedPositionChild(0L) + 8891);
                    long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
                    int offset = 817 - (packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1);
                    int length = 61 - (ViewConfiguration.getMinimumFlingVelocity() >> 16);
                    Object[] result = new Object[1];
                    decodeString(seed, offset, length, result);
                    showError(((String) result[0]).intern());
                    break;
                }
            case SERVER:
                // The extra step runs only when face-match checking is on and the server reports a
                // match.
                if (faceMatchCheck && responseFaceLogin.faceMatch) {
                    dispatch(new Object[]{this, responseFaceLogin}, 1697425597, -1697425596, System.identityHashCode(this));
                }
                // A response without a customerId is shown as an error even if faceMatch is true,
                // and no login result is notified.
                if (responseFaceLogin.customerId == null) {
                    int step = stateCounter + 123;
                    stateIndex = step % 128;
                    int parity = step % 2;
                    char seed = (char) (63077 - ImageFormat.getBitsPerPixel(0));
                    int offset = 696 - KeyEvent.normalizeMetaState(0);
                    int length = AndroidCharacter.getMirror('0') + 74;
                    Object[] result = new Object[1];
                    decodeString(seed, offset, length, result);
                    showError(((String) result[0]).intern());
                    break;
                }
                // In server mode the server's own match, spoof and mask flags decide the outcome.
                notifyLoginResult(responseFaceLogin.faceMatch, responseFaceLogin.spoofAttempt, responseFaceLogin.hasFaceMask, ResponseFaceLoginKt.toFaceLoginResult(responseFaceLogin));
                break;
            default:
                break;
        }
        // The switch uses break, not return, so this logging also runs after the error paths. In
        // that case customerId may be null.
        if (IncodeWelcome.getInstance().getInternalConfig().isLogAuthenticationEnabled()) {
            char seed = (char) View.getDefaultSize(0, 0);
            int offset = 879 - Color.blue(0);
            float complexToFloat = TypedValue.complexToFloat(0);
            int length = (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1) + 30;
            Object[] result = new Object[1];
            decodeString(seed, offset, length, result);
            Timber.d(((String) result[0]).intern(), responseFaceLogin.customerId);
            long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
            char seed2 = (char) ((globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1) + 54632);
            int offset2 = TextUtils.indexOf("", '0') + 910;
            int length2 = TextUtils.indexOf("", '0', 0) + 11;
            Object[] result2 = new Object[1];
            decodeString(seed2, offset2, length2, result2);
            logAuthentication(str, detectionData, floatValue, f, ((String) result2[0]).intern(), responseFaceLogin.customerId,
                    loginLogSource, loginLogLevel);
        }
    }

    /**
     * Sends the captured face for enrollment. In delayed mode the bitmap and scores go to the
     * delayed handler instead of the repository.
     */
    private Observable<ResponseAddFace> addFace(FaceProcessingUtils.DetectionData detectionData) {
        int step = stateCounter + 15;
        stateIndex = step % 128;
        if (step % 2 == 0) {
            BitmapUtils.getBase64FromBitmap(detectionData.bitmap);
            FaceProcessingUtils.getFaceScores(detectionData);
            IncodeWelcome.getInstance().isDelayedMode();
            throw null;
        }
        String base64FromBitmap = BitmapUtils.getBase64FromBitmap(detectionData.bitmap);
        Map<String, Float> faceScores = FaceProcessingUtils.getFaceScores(detectionData);
        if (IncodeWelcome.getInstance().isDelayedMode()) {
            int next = stateIndex + 51;
            stateCounter = next % 128;
            int parity = next % 2;
            return ((DelayedOnboardingHandler) DelayedOnboardingHandler.resolve(new Object[0], -1858313720, 1858313728,
                    (int) System.currentTimeMillis())).completeSelfieScan(detectionData.bitmap, faceScores)
                    .I(BackgroundSchedulers.worker()).A(ThreadSchedulers.main()).r(this::finishDelayedCapture)
                    .e(Observable.empty());
        }
        IncodeWelcomeRepository repository = getRepository();
        CaptureType captureType;
        // Marks the upload AUTO when auto-capture is enabled and MANUAL otherwise.
        if (isAutoCaptureEnabled()) {
            int next = stateIndex + 77;
            stateCounter = next % 128;
            int parity = next % 2;
            captureType = CaptureType.AUTO;
        } else {
            captureType = CaptureType.MANUAL;
        }
        // Errors are mapped to a response by addFaceErrorResponse, so the stream reaches
        // handleAddFaceResponse instead of ending with an error.
        return repository.addFace(base64FromBitmap, faceScores, captureType).onErrorReturn(this::addFaceErrorResponse)
                .flatMap(this::handleAddFaceResponse);
    }

    /**
     * Stores the detection before branching so later steps can read currentDetection. Any mode
     * other than ON_DEVICE or SERVER goes to processDefault.
     */
    private Observable<?> startScan(SelfieScan.Mode mode, FaceProcessingUtils.DetectionData detectionData) {
        int step = stateIndex + 11;
        stateCounter = step % 128;
        if (step % 2 != 0) {
            this.currentDetection = detectionData;
            mode.ordinal();
            throw null;
        }
        this.currentDetection = detectionData;
        switch (mode) {
            case ON_DEVICE:
                return ((Single) dispatch(new Object[]{this, detectionData}, 816743597, -816743585, System.identityHashCode(this))).Z();
            case SERVER:
                {
                    Observable<?> livenessScan = runLivenessScan(detectionData);
                    int next = stateCounter + 23;
                    stateIndex = next % 128;
                    if (next % 2 == 0) {
                        throw null;
                    }
                    return livenessScan;
                }
            default:
                return processDefault(detectionData);
        }
    }

    /**
     * args must be laid out as [presenter, Boolean flag, Number seconds]. The timer waits on the
     * worker scheduler and calls onTimerElapsed on the main thread.
     */
    private static Object scheduleTimer(Object[] args) {
        SelfiePresenter presenter = (SelfiePresenter) args[0];
        boolean flag = (Boolean) args[1];
        int seconds = ((Number) args[2]).intValue();
        int step = stateIndex + 13;
        stateCounter = step % 128;
        if (step % 2 != 0) {
            presenter.timerSubscription = Observable.timer(seconds, TimeUnit.SECONDS).subscribeOn(BackgroundSchedulers.worker())
                    .observeOn(ThreadSchedulers.main()).subscribe(tick -> presenter.onTimerElapsed(flag, tick), e -> ignoreTimerError(e));
            throw null;
        }
        // Replaces timerSubscription with the new timer. Errors from the timer go to
        // ignoreTimerError.
        presenter.timerSubscription = Observable.timer(seconds, TimeUnit.SECONDS).subscribeOn(BackgroundSchedulers.worker())
                .observeOn(ThreadSchedulers.main()).subscribe(tick -> presenter.onTimerElapsed(flag, tick), e -> ignoreTimerError(e));
        return null;
    }

    /**
     * args must be laid out as [Runnable, Long tick]. The runnable runs on the calling thread.
     */
    private static Object runScheduled(Object[] args) {
        Runnable runnable = (Runnable) args[0];
        Long tick = (Long) args[1];
        int step = stateIndex + 67;
        stateCounter = step % 128;
        int parity = step % 2;
        runnable.run();
        if (parity != 0) {
            throw null;
        }
        return null;
    }

    // Runs the on-device liveness check and sends the face to the server only when it passes.
    private Observable<ResponseAddFace> processFace(FaceProcessingUtils.DetectionData detectionData) {
        // When there is no face or no usable crop, no liveness score is set on this response.
        ResponseAddFace responseAddFace = new ResponseAddFace();
        if (recogManager.getRecogKitAndroid() != null) {
            if (detectionData.face != null) {
                MagicCrop magicCrop = new MagicCrop(detectionData.faceLandmarksState, detectionData.bitmap, true, blurThreshold);
                // The crop must succeed before anything is saved or checked. The full-face crop is
                // written to the images directory and then recycled, because only the file is
                // needed afterwards.
                if (magicCrop.getCroppedBitmap() != null) {
                    Bitmap cropFaceFromBitmap = BitmapUtils.cropFaceFromBitmap(detectionData.bitmap, detectionData.face);
                    File imagesDirectory = getRepository().getImagesDirectory();
                    char seed = (char) (25615 - Color.argb(0, 0, 0, 0));
                    int offset = 162 - (android.os.Process.myTid() >> 22);
                    long uptimeMillis = SystemClock.uptimeMillis();
                    int length = (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1) + 5;
                    Object[] result = new Object[1];
                    decodeString(seed, offset, length, result);
                    BitmapUtils.saveBitmapToFile(cropFaceFromBitmap, imagesDirectory, ((String) result[0]).intern());
                    cropFaceFromBitmap.recycle();
                    float f = -1.0f;
                    // f stays -1 if detectSpoof throws one of these exceptions. The crop is
                    // released in every case.
                    try {
                        f = recogManager.getFacePadKitAndroid().detectSpoof(detectionData.bitmap, magicCrop.getCroppedBitmap(), 1);
                    } catch (RecogKitInvalidInputException | RecogKitProcessException e) {
                        Timber.g(e);
                    } finally {
                        magicCrop.release();
                    }
                    responseAddFace.setLivenessScore(f);
                }
            }
            if (!responseAddFace.hasFailed()) {
                int step = stateCounter + 41;
                stateIndex = step % 128;
                if (step % 2 == 0) {
                    responseAddFace.getLivenessScore();
                    throw null;
                }
                // A score of -1 counts as a failure. Only a score below 0.5 proceeds to upload.
                // For example, 0.3 calls addFace, while 0.5 or 0.8 goes to the failure path.
                if (responseAddFace.getLivenessScore() != -1.0) {
                    int next = stateIndex + 89;
                    stateCounter = next % 128;
                    int parity = next % 2;
                    if (!(responseAddFace.getLivenessScore() >= 0.5)) {
                        return addFace(detectionData);
                    }
                }
            }
            // The check uses equality, so the switch happens once. With maxSpoofAttempts = 3, the
            // second failure moves both liveness and face auth to the server.
            this.spoofAttempts++;
            if (this.spoofAttempts == this.maxSpoofAttempts - 1) {
                setLivenessDetectionMode(SelfieScan.LivenessDetectionMode.SERVER);
                setFaceAuthMode(SelfieScan.FaceAuthMode.SERVER);
            }
            HashMap hashMap = new HashMap();
            hashMap.put(EventValues.SCREEN_NAME.getValue(), ScreenName.SELFIE_CAMERA_CAPTURE.name());
            // The failure is reported as an event. The failed response is then emitted as a normal
            // item, not as an error.
            EventUtils.sendEvent(getRepository(), Event.LOCAL_LIVENESS_FAILED, Modules.SELFIE, hashMap);
            int step = stateCounter + 99;
            stateIndex = step % 128;
            int parity = step % 2;
            return Observable.just(responseAddFace);
        }
        // Without a recognition kit this method throws synchronously, before any Observable is
        // returned. Callers will not receive it as a stream error.
        char seed = (char) (Drawable.resolveOpacity(0, 0) + 61868);
        int offset = 119 - (android.os.Process.getThreadPriority(0) + 20 >> 6);
        int length = 43 - (ViewConfiguration.getEdgeSlop() >> 16);
        Object[] result = new Object[1];
        decodeString(seed, offset, length, result);
        String message = ((String) result[0]).intern();
        throw new IllegalStateException(message);
    }

    /**
     * args must be laid out as [presenter]. Returns Boolean.TRUE only when faceId is null.
     */
    private static Object isFaceIdMissing(Object[] args) {
        SelfiePresenter presenter = (SelfiePresenter) args[0];
        int step = stateIndex + 29;
        int next = step % 128;
        stateCounter = next;
        int parity = step % 2;
        String faceId = presenter.faceId;
        if (parity != 0) {
            int trap = 59 / 0;
            if (faceId == null) {
                return Boolean.TRUE;
            }
        } else if (faceId == null) {
            return Boolean.TRUE;
        }
        next += 107;
        stateIndex = next % 128;
        int parity2 = next % 2;
        return Boolean.FALSE;
    }

    /**
     * Collects the login scores on mDetectionScheduler and then passes them to handleLoginResult
     * together with the same detection.
     */
    private Single<?> detectLogin(FaceProcessingUtils.DetectionData detectionData) {
        int step = stateCounter + 27;
        stateIndex = step % 128;
        Single single;
        if (step % 2 == 0) {
            single = Single.just(detectionData).I(mDetectionScheduler).x(this::collectLoginResults)
                    .t(results -> handleLoginResult(detectionData, results));
            int trap = 95 / 0;
        } else {
            single = Single.just(detectionData).I(mDetectionScheduler).x(this::collectLoginResults)
                    .t(results -> handleLoginResult(detectionData, results));
        }
        int next = stateIndex + 69;
        stateCounter = next % 128;
        int parity = next % 2;
        return single;
    }

    /**
     * Timer errors are dropped, so a failed timer never reaches the view.
     */
    private static void ignoreTimerError(Throwable e) throws Exception {
        int step = stateIndex + 103;
        stateCounter = step % 128;
        if (step % 2 != 0) {
            throw null;
        }
    }

    private void onTick(Long l) throws Exception {
        dispatch(new Object[]{this, l}, -448736274, 448736284, System.identityHashCode(this));
    }

    private static void forwardValue(Object value) throws Exception {
        dispatch(new Object[]{value}, 757964391, -757964377, (int) System.currentTimeMillis());
    }

    private void startTimer(boolean flag, int seconds) {
        dispatch(new Object[]{this, Boolean.valueOf(flag), Integer.valueOf(seconds)}, -1843879879, 1843879888, seconds);
    }

    /**
     * The timestamp is read once and used twice: it is appended to the image before signing and it
     * is sent with the request, so both carry the same value. For example, image "abc" at 1000
     * signs "abc1000".
     */
    private Single<ResponseFaceLogin> loginFace(FaceProcessingUtils.DetectionData detectionData) {
        long currentTimeMillis = System.currentTimeMillis();
        String base64FromBitmap = BitmapUtils.getBase64FromBitmap(detectionData.bitmap);
        String signedImage;
        try {
            signedImage = SecurityUtils.attachSignature(base64FromBitmap, SecurityUtils.createSignature(base64FromBitmap + currentTimeMillis, SecurityUtils.getSigningKey()));
        } catch (Exception e) {
            char seed = (char) (39913 - (ViewConfiguration.getFadingEdgeLength() >> 16));
            int offset = TextUtils.lastIndexOf("", '0', 0) + 208;
            int length = (android.os.Process.myTid() >> 22) + 22;
            Object[] result = new Object[1];
            decodeString(seed, offset, length, result);
            Timber.h(e, ((String) result[0]).intern());
            return Single.u(e);
        }
        IncodeWelcomeRepository repository = getRepository();
        String str = this.faceId;
        Map<String, Float> faceScores = FaceProcessingUtils.getFaceScores(detectionData);
        // Tells the server whether to apply its spoof check on this login.
        boolean z = this.useSpoofCheck;
        // intent must be set before login, because one of its string extras is forwarded with the
        // request.
        Intent intent = this.intent;
        float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
        char seed = (char) ((complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1) + 18979);
        int offset = 229 - ExpandableListView.getPackedPositionType(0L);
        int length = TextUtils.getCapsMode("", 0, 0) + 20;
        Object[] result = new Object[1];
        decodeString(seed, offset, length, result);
        Single<ResponseFaceLogin> single = repository.loginFaceOneToOne(str, signedImage, faceScores, null, z,
                intent.getStringExtra(((String) result[0]).intern()), currentTimeMillis)
                .L(new ResponseFaceLogin());
        int step = stateCounter + 121;
        stateIndex = step % 128;
        if (step % 2 == 0) {
            throw null;
        }
        return single;
    }
}
