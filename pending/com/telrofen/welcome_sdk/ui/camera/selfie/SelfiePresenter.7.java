package com.telrofen.welcome_sdk.ui.camera.selfie;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;

import com.telrofen.recogkitandroid.Face;
import com.telrofen.recogkitandroid.FaceAttributes;
import com.telrofen.recogkitandroid.RecogKitInvalidInputException;
import com.telrofen.recogkitandroid.RecogKitProcessException;
import com.telrofen.welcome_sdk.commons.RecogManager;
import com.telrofen.welcome_sdk.commons.utils.BitmapUtils;
import com.telrofen.welcome_sdk.commons.utils.EventUtils;
import com.telrofen.welcome_sdk.commons.utils.FaceProcessingUtils;
import com.telrofen.welcome_sdk.commons.utils.MagicCrop;
import com.telrofen.welcome_sdk.commons.utils.RecogKitUtils;
import com.telrofen.welcome_sdk.commons.utils.SecurityUtils;
import com.telrofen.welcome_sdk.data.IncodeWelcomeRepository;
import com.telrofen.welcome_sdk.data.RecognitionFaceInfo;
import com.telrofen.welcome_sdk.data.SelfieScanFrameLogs;
import com.telrofen.welcome_sdk.data.remote.beans.ResponseAddFace;
import com.telrofen.welcome_sdk.data.remote.beans.ResponseFaceLogin;
import com.telrofen.welcome_sdk.data.remote.beans.ResponseLiveness;
import com.telrofen.welcome_sdk.modules.SelfieScan;
import com.telrofen.welcome_sdk.ui.camera.CameraPresenter;

import io.reactivex.a0_2;
import io.reactivex.r_2;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Presenter for selfie capture. It reacts to each detection result, keeps a size-capped log of
 * frames, records state-change events, and sends liveness, face-add and face-login requests.
 */
public class SelfiePresenter extends CameraPresenter implements SelfieContract.Presenter {
    // Counters that drive the opaque branch selection throughout the class.
    private static int branchCounter;
    private static int branchToggle;
    private final SelfieContract.View view;
    private final float maskThreshold;
    private final float glareThreshold;
    private final float faceThreshold;
    private final RecogManager recogManager;
    private final boolean skipLiveness;
    private int counter;
    private int spoofCount = 0;
    /**
     * volatile so that this thread sees the latest rate when recordFrame reads it.
     */
    private volatile float frameRate;
    private SelfieScan.Mode scanMode = SelfieScan.Mode.getDefault();
    private AtomicInteger processingGate;
    private Intent cameraIntent;
    /**
     * Oldest frame first, and trimmed from the front by recordFrame.
     */
    private LinkedList<SelfieScanFrameLogs.FramesData> framesData;
    private Boolean framesTrimmed;
    private float idBlurThreshold;
    private boolean spoofCheckEnabled;
    private FaceProcessingUtils.FaceProcessingState currentState;
    /**
     * Holds one event per distinct state change, in order.
     */
    private ArrayList<String> stateEvents;
    private boolean glareDone;
    private SelfieScan.FaceAuthMode faceAuthMode = SelfieScan.FaceAuthMode.SERVER;
    /**
     * Last state that produced an event, used to drop consecutive repeats.
     */
    private FaceProcessingUtils.FaceProcessingState lastState;
    private boolean faceReady;

    private void trainRecognitionSet(List list) throws Exception {
        int i = branchToggle + 37;
        branchCounter = i % 128;
        if (i % 2 != 0) {
            list.isEmpty();
            throw null;
        }
        // An empty face list clears any earlier recognition set before anything else, so no old
        // faces stay trained. If glareDone is set, auth falls back to SERVER. Otherwise an error
        // is reported and auth mode is left as it was.
        if (list.isEmpty()) {
            RecogKitUtils.clearRecogKitRecognitionSet(recogManager.getRecogKitAndroid());
            if (glareDone) {
                faceAuthMode = SelfieScan.FaceAuthMode.SERVER;
                int step = branchCounter + 101;
                branchToggle = step % 128;
                int parity = step % 2;
                return;
            }
            long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
            char key = (char) ((elapsedRealtimeNanos < 0L ? -1 : elapsedRealtimeNanos == 0L ? 0 : 1) + 5794);
            int offset = 935 - TextUtils.lastIndexOf("", '0');
            int length = 123 - Color.green(0);
            Object[] out = new Object[1];
            decodeString(key, offset, length, out);
            reportError(((String) out[0]).intern());
            return;
        }
        // Training only runs with at least one face info.
        RecogKitUtils.trainRecogKitWithFaceInfos(recogManager.getRecogKitAndroid(), list);
    }

    private void updateProcessingState(FaceProcessingUtils.FaceProcessingState state) {
        int i = branchToggle + 59;
        branchCounter = i % 128;
        int parity = i % 2;
        // The gate is reset to zero on every state change, before the new state is stored.
        processingGate.set(0);
        currentState = state;
        int step = branchCounter + 55;
        branchToggle = step % 128;
        if (step % 2 == 0) {
            int trap = 32 / 0;
        }
    }

    private boolean isSpoofCheckEnabled() {
        return (Boolean) dispatch(new Object[]{this}, -1462318191, 1462318195, System.identityHashCode(this));
    }

    private void onNetworkError(Throwable e) throws Exception {
        int i = branchCounter + 95;
        branchToggle = i % 128;
        int parity = i % 2;
        timber.log.a_2.e(e);
        view.showNoNetworkMessage();
        int step = branchToggle + 107;
        branchCounter = step % 128;
        int stepParity = step % 2;
    }

    /**
     * Returns true only for FACE_DETECTED, and then the runnable is not run. GET_READY and
     * LENSES_DETECTED turn processing off first. Every state other than FACE_DETECTED runs the
     * runnable and returns false.
     */
    private boolean handleDetection(Runnable runnable, FaceProcessingUtils.DetectionData detectionData) throws Exception {
        // Called before the state checks, so it receives every detection result, including those
        // that end up returning false.
        dispatch(new Object[]{this, detectionData.detectionResultState}, 957419970, -957419965,
                System.identityHashCode(this));
        FaceProcessingUtils.FaceProcessingState faceProcessingState = detectionData.detectionResultState;
        if (faceProcessingState == FaceProcessingUtils.FaceProcessingState.FACE_DETECTED) {
            int i = branchToggle + 47;
            branchCounter = i % 128;
            if (i % 2 != 0) {
                enableProcessing(true);
                return true;
            }
            enableProcessing(false);
            return true;
        } else if (faceProcessingState == FaceProcessingUtils.FaceProcessingState.GET_READY) {
            int i2 = branchCounter + 99;
            branchToggle = i2 % 128;
            int i3 = i2 % 2;
            enableProcessing(false);
        } else if (faceProcessingState == FaceProcessingUtils.FaceProcessingState.LENSES_DETECTED) {
            enableProcessing(false);
            int i4 = branchCounter + 63;
            branchToggle = i4 % 128;
            int i5 = i4 % 2;
        }
        runnable.run();
        int i6 = branchCounter + 117;
        branchToggle = i6 % 128;
        if (i6 % 2 == 0) {
            throw null;
        }
        return false;
    }

    private void recordFrame(FaceProcessingUtils.DetectionData detectionData) {
        ArrayList<SelfieScanFrameLogs.FramesData.Face> processedFaces = new ArrayList<>();
        int i = 0;
        while (i < detectionData.detectedFaces.size()) {
            Face face = detectionData.detectedFaces.get(i);
            SelfieScanFrameLogs.FramesData.Face.Landmarks landmarks = new SelfieScanFrameLogs.FramesData.Face.Landmarks(
                    face.rightEye,
                    face.leftEye,
                    face.noseTip,
                    face.rightMouthCorner,
                    face.leftMouthCorner
            );
            // Attributes are computed only when both the bitmap and the landmarks state are
            // present. Otherwise the logged face has null attributes.
            FaceAttributes faceAttributes = null;
            if (detectionData.bitmap != null && detectionData.faceLandmarksState != null) {
                faceAttributes = detectFaceAttributes(recogManager, detectionData.bitmap, detectionData.faceLandmarksState);
            }
            SelfieScanFrameLogs.FramesData.Face processedFace = new SelfieScanFrameLogs.FramesData.Face(
                    face.yaw,
                    face.roll,
                    face.pitch,
                    face.rect,
                    landmarks,
                    faceAttributes,
                    getFaceLogFlag()
            );
            processedFaces.add(processedFace);
            i++;
        }
        Boolean glare;
        // Glare is FALSE for detected or ready faces and TRUE when lenses are detected. For all
        // other states it is null, so those frames carry no glare value.
        switch (detectionData.detectionResultState) {
            case FACE_DETECTED:
            case GET_READY:
                glare = Boolean.FALSE;
                int i2 = branchToggle + 1;
                branchCounter = i2 % 128;
                int i3 = i2 % 2;
                break;
            case LENSES_DETECTED:
                glare = Boolean.TRUE;
                int i4 = branchCounter + 113;
                branchToggle = i4 % 128;
                int i5 = i4 % 2;
                break;
            default:
                glare = null;
                break;
        }
        SelfieScanFrameLogs.FramesData frameData = new SelfieScanFrameLogs.FramesData(
                new Date().getTime(),
                cameraFacing,
                frameConfig,
                glare,
                detectionData.detectionResultState.name(),
                frameRate,
                processedFaces
        );
        // Caps the frame log by its serialized size, checked before the new frame is added. Once
        // the list's text form reaches 51200 bytes (50 × 1024), the oldest entry is dropped. Only
        // one entry goes per call, so the log can stay above the cap for several frames.
        if (framesData.toString().getBytes().length >= 51200) {
            int i6 = branchToggle + 21;
            branchCounter = i6 % 128;
            int i7 = i6 % 2;
            framesData.removeFirst();
            // Once set, this stays TRUE for the rest of the session, marking that the frame log
            // lost its earliest entries.
            framesTrimmed = Boolean.TRUE;
        }
        framesData.add(frameData);
        float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
        char key = (char) (complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1);
        int offset = Color.blue(0) + 415;
        int length = TextUtils.getOffsetBefore("", 0) + 28;
        Object[] out = new Object[1];
        decodeString(key, offset, length, out);
        // Integer division gives whole KiB and rounds down: 51199 bytes logs as 49.
        timber.log.a_2.d(((String) out[0]).intern(), framesData.toString().getBytes().length / 1024);
    }

    private void insertOrUpdateLiveness(String livenessStatId,
                                        FaceProcessingUtils.DetectionData detectionData,
                                        float similarityScore,
                                        float secondFaceSimilarityScore,
                                        String sessionId,
                                        String transactionId,
                                        float videoTime,
                                        float photoTime) {
        wq.b_2 disposables = new wq.b_2();
        // An empty stat id means no liveness stat exists yet, so one is inserted. Any other id
        // updates that stat, and the similarity score is not sent on update.
        if (livenessStatId.isEmpty()) {
            int i = branchCounter + 61;
            branchToggle = i % 128;
            int i2 = i % 2;
            // Each request disposes its own container when it finishes, on success or on error.
            disposables.a(getRepository().insertLivenessStat(similarityScore, secondFaceSimilarityScore, maskThreshold, glareThreshold, videoTime, photoTime, detectionData, sessionId, transactionId, faceAuthMode)
                    .subscribeOn(tr.a_2.c()).doFinally(disposables::d)
                    .subscribe(success -> touchState(success), e -> onLivenessStatFailed(e)));
            return;
        }
        disposables.a(getRepository().updateLivenessStat(livenessStatId, maskThreshold, glareThreshold, videoTime, photoTime, detectionData, sessionId, false, secondFaceSimilarityScore, faceAuthMode)
                .S(tr.a_2.c()).p(disposables::d)
                .Q(success -> onLivenessStatUpdated(success), e -> onLivenessStatUpdateFailed(e)));
        int i3 = branchToggle + 29;
        branchCounter = i3 % 128;
        int i4 = i3 % 2;
    }

    private a0_2<Float> predictConfidence(FaceProcessingUtils.DetectionData detectionData) {
        int i = branchCounter + 23;
        branchToggle = i % 128;
        int i2 = i % 2;
        // A missing recognition kit is a precondition failure and throws IllegalStateException
        // instead of emitting.
        if (recogManager.getRecogKitAndroid() != null) {
            RecognitionFaceInfo faceInfo = RecogKitUtils.getFaceInfoFromDetectionData(recogManager.getRecogKitAndroid(), detectionData);
            RecognitionFaceInfo recognitionFaceInfo = RecogKitUtils.predictFace(recogManager.getRecogKitAndroid(), faceInfo);
            if (recognitionFaceInfo != null) {
                int i3 = branchCounter + 31;
                branchToggle = i3 % 128;
                if (i3 % 2 == 0) {
                    a0_2.E(recognitionFaceInfo.getPredictionConfidence());
                    throw null;
                }
                a0_2 confidence = a0_2.E(recognitionFaceInfo.getPredictionConfidence());
                int i4 = branchToggle + 105;
                branchCounter = i4 % 128;
                int i5 = i4 % 2;
                return confidence;
            }
            // -1.0 stands for "no prediction" when the kit returns no matching face info.
            return a0_2.E(-1.0F);
        }
        char key = (char) View.resolveSizeAndState(0, 0, 0);
        long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
        int offset = (elapsedRealtimeNanos < 0L ? -1 : elapsedRealtimeNanos == 0L ? 0 : 1) + 167;
        int length = 39 - TextUtils.indexOf("", "", 0, 0);
        Object[] out = new Object[1];
        decodeString(key, offset, length, out);
        String message = ((String) out[0]).intern();
        throw new IllegalStateException(message);
    }

    private a0_2<ResponseLiveness> checkLiveness(FaceProcessingUtils.DetectionData detectionData) {
        int i = branchCounter + 115;
        branchToggle = i % 128;
        if (i % 2 == 0) {
            recogManager.getRecogKitAndroid();
            throw null;
        }
        if (recogManager.getRecogKitAndroid() != null) {
            float f = -1.0f;
            MagicCrop faceCropAndAlign = new MagicCrop(detectionData.faceLandmarksState, detectionData.bitmap, true, idBlurThreshold);
            // Spoof-detector input or processing errors are logged and turned into a score of
            // -1.0, so the stream still emits a ResponseLiveness instead of failing.
            try {
                f = recogManager.getFacePadKitAndroid().detectSpoof(detectionData.bitmap, faceCropAndAlign.getCroppedBitmap(), 1);
            } catch (RecogKitInvalidInputException | RecogKitProcessException exception) {
                timber.log.a_2.g(exception);
                f = -1.0f;
            }
            a0_2 liveness = a0_2.E(new ResponseLiveness(f));
            int i2 = branchToggle + 69;
            branchCounter = i2 % 128;
            if (i2 % 2 != 0) {
                throw null;
            }
            return liveness;
        }
        char key = (char) (Drawable.resolveOpacity(0, 0) + 61868);
        int offset = 119 - (ViewConfiguration.getScrollDefaultDelay() >> 16);
        int length = (ViewConfiguration.getPressedStateDuration() >> 16) + 43;
        Object[] out = new Object[1];
        decodeString(key, offset, length, out);
        String message = ((String) out[0]).intern();
        throw new IllegalStateException(message);
    }

    private a0_2<ResponseFaceLogin> loginWithFace(FaceProcessingUtils.DetectionData detectionData) {
        String base64Selfie = BitmapUtils.getBase64FromBitmap(detectionData.bitmap);
        // The same start value goes into the key derivation and the login request, so both sides
        // work from one timestamp.
        long start = System.currentTimeMillis();
        String payload;
        try {
            payload = SecurityUtils.encrypt(base64Selfie, SecurityUtils.buildKey(base64Selfie + start, SecurityUtils.getKeySeed()));
        } catch (Exception e) {
            char key = (char) (39913 - (ViewConfiguration.getScrollDefaultDelay() >> 16));
            int offset = View.resolveSizeAndState(0, 0, 0) + 207;
            int length = View.resolveSize(0, 0) + 22;
            Object[] out = new Object[1];
            decodeString(key, offset, length, out);
            timber.log.a_2.h(e, ((String) out[0]).intern());
            // An encryption failure ends in an error Single, and no request is sent.
            return a0_2.u(e);
        }
        IncodeWelcomeRepository repository = getRepository();
        Map<String, Float> faceMetrics = FaceProcessingUtils.getFaceMetrics(detectionData);
        boolean spoofCheckEnabled = this.spoofCheckEnabled;
        // cameraIntent must be set by this point, since getStringExtra is called on it directly.
        Intent cameraIntent = this.cameraIntent;
        char key = (char) (18979 - (ViewConfiguration.getDoubleTapTimeout() >> 16));
        int offset = 229 - TextUtils.indexOf("", "", 0);
        int length = 19 - TextUtils.indexOf("", '0');
        Object[] out = new Object[1];
        decodeString(key, offset, length, out);
        a0_2<ResponseFaceLogin> login = repository.loginFaceOneToNServerLiveness(payload, faceMetrics, spoofCheckEnabled,
                cameraIntent.getStringExtra(((String) out[0]).intern()), start)
                .L(new ResponseFaceLogin());
        int i = branchToggle + 77;
        branchCounter = i % 128;
        if (i % 2 != 0) {
            throw null;
        }
        return login;
    }

    private static Object recordProcessingState(Object[] args) {
        SelfiePresenter presenter = (SelfiePresenter) args[0];
        FaceProcessingUtils.FaceProcessingState faceProcessingState = (FaceProcessingUtils.FaceProcessingState) args[1];

        int i = branchCounter + 11;
        branchToggle = i % 128;
        int i2 = i % 2;
        // A null state or a repeat of the last state adds no event, so a run of identical frames
        // yields a single event.
        if (faceProcessingState == null || faceProcessingState == presenter.lastState) {
            return null;
        }
        String eventType = EventUtils.faceProcessingStateToEvent(faceProcessingState);

        // lastState changes only when the state maps to an event. A state with no event leaves the
        // earlier state in place, so A, then an unmapped state, then A again records A only once.
        if (eventType != null) {
            int i3 = branchToggle + 5;
            branchCounter = i3 % 128;
            if (i3 % 2 != 0) {
                presenter.lastState = faceProcessingState;
                presenter.stateEvents.add(eventType);
                int i4 = 57 / 0;
            } else {
                presenter.lastState = faceProcessingState;
                presenter.stateEvents.add(eventType);
            }
            int i5 = branchToggle + 95;
            branchCounter = i5 % 128;
            int i6 = i5 % 2;
        }
        return null;
    }

    private static Object logThrowable(Object[] args) {
        Throwable throwable = (Throwable) args[0];
        int i = branchToggle + 55;
        branchCounter = i % 128;
        if (i % 2 != 0) {
            char key = (char) (ViewConfiguration.getScrollBarSize() + 115);
            int offset = 13738 - KeyEvent.getMaxKeyCode() % 112;
            int length = 94 >> (android.os.Process.myPid() << 32);
            Object[] out = new Object[1];
            decodeString(key, offset, length, out);
            timber.log.a_2.h(throwable, ((String) out[0]).intern(), new Object[1]);
        } else {
            char key = (char) (ViewConfiguration.getScrollBarSize() >> 8);
            int offset = (KeyEvent.getMaxKeyCode() >> 16) + 571;
            int length = 26 - (android.os.Process.myPid() >> 22);
            Object[] out = new Object[1];
            decodeString(key, offset, length, out);
            timber.log.a_2.h(throwable, ((String) out[0]).intern());
        }
        int i5 = branchToggle + 39;
        branchCounter = i5 % 128;
        if (i5 % 2 != 0) {
            throw null;
        }
        return null;
    }

    private r_2<?> handleScannedFace(FaceProcessingUtils.DetectionData detectionData) {
        int i = branchToggle + 1;
        branchCounter = i % 128;
        if (i % 2 != 0) {
            boolean skipLiveness = this.skipLiveness;
            int trap = 41 / 0;
            if (skipLiveness) {
                saveSelfieBitmap(detectionData.bitmap);
                view.onSelfieCaptureComplete(getCapturedSelfiePath(), getCapturedSelfieExtras());
                return r_2.empty();
            }
        } else if (this.skipLiveness) {
            saveSelfieBitmap(detectionData.bitmap);
            view.onSelfieCaptureComplete(getCapturedSelfiePath(), getCapturedSelfieExtras());
            return r_2.empty();
        }
        // Otherwise the face is submitted through addFace, and its result drives the next step.
        r_2<ResponseAddFace> faceRequest = addFace();
        int step = branchToggle + 89;
        branchCounter = step % 128;
        int parity = step % 2;
        return faceRequest;
    }

    /**
     * Success handler for inserting a liveness stat. It ignores the response, so an insert has no
     * effect here beyond logging on failure.
     */
    private static void touchState(Object response) throws Exception {
        int i = branchToggle + 37;
        branchCounter = i % 128;
        int i2 = i % 2;
    }
}
