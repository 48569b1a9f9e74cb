package com.telrofen.welcome_sdk.ui.camera.selfie;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.telephony.cdma.CdmaCellLocation;
import android.text.TextUtils;
import android.util.Pair;
import android.view.Gravity;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.telrofen.recogkitandroid.Face;
import com.telrofen.recogkitandroid.FaceAttributes;
import com.telrofen.recogkitandroid.QualityResult;
import com.telrofen.welcome_sdk.commons.RecogManager;
import com.telrofen.welcome_sdk.commons.face_detection.impl.IncodeSelfieFaceDetector;
import com.telrofen.welcome_sdk.commons.utils.BitmapUtils;
import com.telrofen.welcome_sdk.commons.utils.EventUtils;
import com.telrofen.welcome_sdk.commons.utils.FaceProcessingUtils;
import com.telrofen.welcome_sdk.commons.utils.FaceUtils;
import com.telrofen.welcome_sdk.commons.utils.MagicCrop;
import com.telrofen.welcome_sdk.data.SelfieScanFrameLogs;
import com.telrofen.welcome_sdk.data.remote.beans.ResponseFaceLogin;
import com.telrofen.welcome_sdk.modules.Modules;
import com.telrofen.welcome_sdk.modules.SelfieScan;
import com.telrofen.welcome_sdk.ui.camera.CameraPresenter;
import com.telrofen.welcome_sdk.ui.camera.video_selfie.FacePositionConstraint;

import io.reactivex.a0_2;
import io.reactivex.e0_2;

import java.io.File;
import java.util.Date;
import java.util.LinkedList;

import ms.q_2;

import timber.log.Timber;

import ur.b_2;

import vq.a_2;

/**
 * Presenter for the selfie capture screen. Each camera frame is analyzed through an ordered chain
 * of checks: face, landmarks, crop, position constraint, head angle, lenses, mask, eyes and
 * quality. The first failure becomes the frame's state.
 */
public class SelfiePresenter extends CameraPresenter implements SelfieContract.Presenter {
    /**
     * Maximum absolute head yaw or roll, in degrees, before a frame is rejected as rotated or
     * tilted.
     */
    private static final float HEAD_TILT_THRESHOLD = 15;

    // Counters driving the scrambled control-flow checks
    private static int primaryCounter;
    private static int secondaryCounter;

    private SelfieScan.Mode mode = SelfieScan.Mode.getDefault();
    @Deprecated
    private SelfieScan.FaceRecognitionMode faceRecognitionMode = SelfieScan.FaceRecognitionMode.getDefault();
    private SelfieScan.LivenessDetectionMode livenessMode = SelfieScan.LivenessDetectionMode.getDefault();
    private SelfieScan.FaceAuthMode faceAuthMode = SelfieScan.FaceAuthMode.SERVER;
    private boolean eyesCheckEnabled;
    private boolean maskDetectionEnabled;
    private float blurThreshold;
    private boolean recognitionEnabled;
    private boolean lensCheckEnabled;
    private Boolean logEnabled;
    private FacePositionConstraint faceConstraint;
    private final RecogManager recogManager;
    private final IncodeSelfieFaceDetector faceDetector;
    private boolean glareFlag;
    private boolean readyShown;
    private int frameIndex;
    private long sessionStartTime;
    private final wq.b_2 disposable;

    private final float darkThreshold;
    private final float maskThreshold;
    private final float glareThreshold;
    private b_2<Bitmap> frameSubject;
    private LinkedList<SelfieScanFrameLogs.FramesData> framesData;

    /**
     * Volatile because frame analysis writes these values and the login chain reads them, possibly
     * on another thread.
     */
    private volatile FaceProcessingUtils.DetectionData lastDetection;
    private volatile float lastQualityScore;

    private FaceProcessingUtils.DetectionData analyzeFrame(Bitmap bitmap) {
        FaceProcessingUtils.DetectionData data = new FaceProcessingUtils.DetectionData(bitmap);
        // Both angles are reset before detection so that a frame without a face never keeps the
        // previous frame's yaw and roll. Float.MAX_VALUE is far outside any tilt threshold.
        headYAngle = Float.MAX_VALUE;
        headZAngle = Float.MAX_VALUE;
        FaceProcessingUtils.FaceProcessingState state;

        data.detectedFaces = faceDetector.detect(data.bitmap);

        Face mainFace = null;
        FaceProcessingUtils.FaceLandmarksState landmarksState = null;
        detection:
        {
            if (data.detectedFaces.isEmpty()) {
                state = FaceProcessingUtils.FaceProcessingState.NO_FACE;
            } else {
                mainFace = data.detectedFaces.get(0);
                landmarksState = FaceUtils.getLandmarkState(mainFace);
                headYAngle = mainFace.yaw;
                headZAngle = mainFace.roll;
                final int lenWidth = data.bitmap.getWidth();
                final int lenHeight = data.bitmap.getHeight();
                // The face box is normalized to the 0..1 range of the bitmap. For example, x=100
                // and width=200 on a 400-pixel-wide bitmap gives minX 0.25 and maxX 0.75.
                final float minX = ((float) mainFace.rect.x / lenWidth);
                final float minY = ((float) mainFace.rect.y / lenHeight);
                final float maxX = (((float) mainFace.rect.x + mainFace.rect.width) / lenWidth);
                final float maxY = (((float) mainFace.rect.y + mainFace.rect.height) / lenHeight);
                // Without recognition landmarks, the frame returns NO_LANDMARKS with no face, and
                // cropping, blur and quality checks are skipped.
                if (!landmarksState.recognitionLandmarksDetected()) {
                    int counter = secondaryCounter + 65;
                    primaryCounter = counter % 128;
                    if (counter % 2 != 0) {
                        FaceProcessingUtils.DetectionData result = buildDetectionData(data,
                                FaceProcessingUtils.FaceProcessingState.NO_LANDMARKS, null, landmarksState);
                        int trap = 55 / 0;
                        return result;
                    }
                    return buildDetectionData(data, FaceProcessingUtils.FaceProcessingState.NO_LANDMARKS, null, landmarksState);
                }
                // Any cropping outcome other than FACE_DETECTED, including the blur check against
                // blurThreshold, ends analysis early with no face attached.
                state = new MagicCrop(landmarksState, data.bitmap, false, blurThreshold).getProcessingState();
                if (state != FaceProcessingUtils.FaceProcessingState.FACE_DETECTED) {
                    return buildDetectionData(data, state, null, landmarksState);
                }
                constraintCheck:
                {
                    if (faceConstraint != null) {
                        int counter = primaryCounter + 87;
                        secondaryCounter = counter % 128;
                        int parity = counter % 2;
                        // The comparisons are negated so that a NaN coordinate, such as one from a
                        // zero-sized bitmap, counts as outside the constraint. The box must lie
                        // fully inside all four bounds.
                        if (!(minX >= faceConstraint.getMinX()) ||
                                !(maxX <= faceConstraint.getMaxX()) ||
                                !(minY >= faceConstraint.getMinY()) ||
                                !(maxY <= faceConstraint.getMaxY())) {
                            // Decode the log messages
                            float scrollFriction = ViewConfiguration.getScrollFriction();
                            char key = (char) ((scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1) + 22955);
                            int offset = 357 - (ViewConfiguration.getMinimumFlingVelocity() >> 16);
                            int length = TextUtils.getOffsetAfter("", 0) + 22;
                            Object[] out = new Object[1];
                            decodeString(key, offset, length, out);
                            Timber.k(((String) out[0]).intern());
                            float scrollFriction2 = ViewConfiguration.getScrollFriction();
                            char constraintKey = (char) ((scrollFriction2 > 0.0F ? 1 : scrollFriction2 == 0.0F ? 0 : -1) + 6486);
                            int constraintOffset = TextUtils.getOffsetAfter("", 0) + 379;
                            int constraintLength = (ViewConfiguration.getFadingEdgeLength() >> 16) + 36;
                            Object[] constraintOut = new Object[1];
                            decodeString(constraintKey, constraintOffset, constraintLength, constraintOut);
                            Timber.i(((String) constraintOut[0]).intern(), faceConstraint);
                            // Breaking out here skips the tilt and attribute checks and reaches
                            // the line that clears mainFace, so the result carries no face.
                            state = FaceProcessingUtils.FaceProcessingState.FACE_NOT_IN_CONSTRAINT;
                            break constraintCheck;
                        }
                    }
                    // The get-ready prompt takes precedence over the angle and attribute checks
                    // for this frame. readyShown is set here.
                    if (shouldShowGetReady()) {
                        int counter = secondaryCounter + 125;
                        primaryCounter = counter % 128;
                        int parity = counter % 2;
                        state = FaceProcessingUtils.FaceProcessingState.GET_READY;
                        readyShown = true;
                        dispatch(new Object[]{this, Boolean.TRUE, Integer.valueOf(2)}, -1843879879, 1843879888, 2);
                        int doneCounter = secondaryCounter + 91;
                        primaryCounter = doneCounter % 128;
                        int doneParity = doneCounter % 2;
                    } else {
                        headYAngle = mainFace.yaw;
                        headZAngle = mainFace.roll;
                        // Yaw is tested before roll. When both exceed the threshold, the frame is
                        // reported as rotated, not tilted. An angle of exactly 15 degrees still
                        // passes.
                        if (Math.abs(headYAngle) > HEAD_TILT_THRESHOLD || Math.abs(headZAngle) > HEAD_TILT_THRESHOLD) {
                            if (Math.abs(headYAngle) > HEAD_TILT_THRESHOLD) {
                                int counter = secondaryCounter + 29;
                                primaryCounter = counter % 128;
                                int parity = counter % 2;
                                // A positive yaw maps to a right rotation, while a positive roll
                                // maps to a left tilt. The opposite signs follow the detector's
                                // angle convention.
                                if (headYAngle > 0) {
                                    int rightCounter = secondaryCounter + 25;
                                    primaryCounter = rightCounter % 128;
                                    int rightParity = rightCounter % 2;
                                    state = FaceProcessingUtils.FaceProcessingState.FACE_ROTATED_RIGHT;
                                } else {
                                    state = FaceProcessingUtils.FaceProcessingState.FACE_ROTATED_LEFT;
                                }
                            } else {
                                if (headZAngle > 0) {
                                    int counter = primaryCounter + 21;
                                    secondaryCounter = counter % 128;
                                    if (counter % 2 == 0) {
                                        FaceProcessingUtils.FaceProcessingState emptyState = FaceProcessingUtils.FaceProcessingState.EMPTY;
                                        throw null;
                                    }
                                    state = FaceProcessingUtils.FaceProcessingState.FACE_TILTED_LEFT;
                                } else {
                                    state = FaceProcessingUtils.FaceProcessingState.FACE_TILTED_RIGHT;
                                }
                            }
                            char key = (char) (33917 - Color.blue(0));
                            int offset = 271 - View.MeasureSpec.getMode(0);
                            long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
                            int length = 31 - (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1);
                            Object[] out = new Object[1];
                            decodeString(key, offset, length, out);
                            Timber.l(((String) out[0]).intern(), mainFace.roll, mainFace.yaw);
                        } else {
                            char key = (char) (TextUtils.indexOf("", "") + 35563);
                            int offset = 301 - (ViewConfiguration.getDoubleTapTimeout() >> 16);
                            int length = 40 - View.resolveSizeAndState(0, 0, 0);
                            Object[] out = new Object[1];
                            decodeString(key, offset, length, out);
                            Timber.d(((String) out[0]).intern(), mainFace.rect.width, mainFace.rect.height);
                            // Attributes are computed once and shared by the lens, mask and eye
                            // checks. Only the first failing check, in that order, is reported for
                            // the frame.
                            final FaceAttributes fa = detectFaceAttributes(recogManager, data.bitmap, landmarksState);
                            if (lensCheckEnabled && faceHasLenses(fa)) {
                                state = FaceProcessingUtils.FaceProcessingState.LENSES_DETECTED;
                                dispatch(new Object[]{this, Boolean.FALSE, Integer.valueOf(3)}, -1843879879, 1843879888, 3);
                            } else if (maskDetectionEnabled && faceHasMask(fa)) {
                                int counter = secondaryCounter + 47;
                                primaryCounter = counter % 128;
                                if (counter % 2 != 0) {
                                    FaceProcessingUtils.FaceProcessingState emptyState = FaceProcessingUtils.FaceProcessingState.EMPTY;
                                    throw null;
                                }
                                state = FaceProcessingUtils.FaceProcessingState.FACE_MASK_DETECTED;
                            } else if (eyesCheckEnabled && faceHasClosedEyes(fa, landmarksState)) {
                                state = FaceProcessingUtils.FaceProcessingState.EYES_CLOSED;
                            } else {
                                final QualityResult qr = estimateFaceQuality(recogManager.getSelfieFaceQualityKitAndroid(), data.bitmap, landmarksState);
                                // The quality score is stored even when the frame fails, so
                                // lastQualityScore reflects the most recent evaluated frame, not
                                // the most recent passing one.
                                faceScore = -1.0F;
                                lastQualityScore = qr.qualityScore;
                                if (qr.qualityPass) {
                                    char passKey = (char) (-1 - TextUtils.lastIndexOf("", '0'));
                                    double convertQuartSecToDecDegrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
                                    int passOffset = (convertQuartSecToDecDegrees > 0.0 ? 1
                                            : convertQuartSecToDecDegrees == 0.0 ? 0 : -1) + 341;
                                    int passLength = 16 - Color.green(0);
                                    Object[] passOut = new Object[1];
                                    decodeString(passKey, passOffset, passLength, passOut);
                                    Timber.d(((String) passOut[0]).intern());
                                    // The detected face is kept only when every check passed
                                    break detection;
                                }
                                state = FaceProcessingUtils.FaceProcessingState.LOW_IMAGE_QUALITY;
                                int counter = secondaryCounter + 77;
                                primaryCounter = counter % 128;
                                int parity = counter % 2;
                            }
                        }
                    }
                }
                // Every path that reaches here failed a check, so the face is dropped. Only the
                // quality-pass path keeps mainFace.
                mainFace = null;
            }
        }
        // The face is non-null here only when the state is FACE_DETECTED.
        FaceProcessingUtils.DetectionData result = buildDetectionData(data, state, mainFace, landmarksState);
        int counter = secondaryCounter + 81;
        primaryCounter = counter % 128;
        if (counter % 2 != 0) {
            throw null;
        }
        return result;
    }

    private void logFrame(Bitmap bitmap) {
        // A snapshot of the current thresholds and flags is attached to every frame log. The 50.0F
        // value is passed as a literal, not read from a field.
        final SelfieScanFrameLogs.Thresholds thresholds = new SelfieScanFrameLogs.Thresholds(faceConstraint, HEAD_TILT_THRESHOLD, darkThreshold, 50.0F, lensCheckEnabled, maskDetectionEnabled, eyesCheckEnabled, recognitionEnabled, blurThreshold);
        // The log covers the span from sessionStartTime to the current time and includes the
        // accumulated framesData list.
        SelfieScanFrameLogs log = new SelfieScanFrameLogs(sessionStartTime, new Date().getTime(), mode.name(), faceRecognitionMode.name(),
                livenessMode.name(), faceAuthMode.name(), bitmap.getWidth(),
                bitmap.getHeight(), logEnabled, thresholds, framesData);
        EventUtils.sendFrameLogsEvent(getRepository(), Modules.SELFIE, log.toJson());
        int counter = primaryCounter + 33;
        secondaryCounter = counter % 128;
        int parity = counter % 2;
    }

    /**
     * Three singles are combined into one value: the login response, the raw score and the
     * liveness result. pair.second must be a non-null Float, otherwise the cast or unboxing
     * throws.
     */
    private e0_2 buildLoginSingle(Pair pair, String uid) throws Exception {
        return a0_2.b0(
                a0_2.E(new ResponseFaceLogin(
                        uid,
                        (Float) pair.second >= maskThreshold)),
                a0_2.E((Float) pair.second),
                checkLiveness(lastDetection),
                q_2::new
        );
    }

    private FaceProcessingUtils.DetectionData processFrame(Bitmap bitmap) throws Exception {
        isTooDark(bitmap, darkThreshold);
        final FaceProcessingUtils.DetectionData data = analyzeFrame(bitmap);
        if (data.detectionResultState == FaceProcessingUtils.FaceProcessingState.FACE_DETECTED) {
            int counter = primaryCounter + 57;
            secondaryCounter = counter % 128;
            int parity = counter % 2;
            // The auto-shutter timer is stopped as soon as a frame passes, so it cannot fire after
            // the capture.
            stopAutoShutterTimer();
            Bitmap fullImage = data.bitmap;
            File imagesDirectory = getRepository().getImagesDirectory();
            char key = (char) (16596 - (ViewConfiguration.getEdgeSlop() >> 16));
            int offset = 919 - (ViewConfiguration.getMaximumDrawingCacheSize() >> 24);
            int length = 17 - (ViewConfiguration.getTapTimeout() >> 16);
            Object[] out = new Object[1];
            decodeString(key, offset, length, out);
            // The full frame is saved before the crop. data.face is non-null only on this
            // FACE_DETECTED path.
            BitmapUtils.saveBitmapToFile(fullImage, imagesDirectory, ((String) out[0]).intern());
            final Bitmap face = BitmapUtils.cropFaceFromBitmap(data.bitmap, data.face);
            File faceDirectory = getRepository().getImagesDirectory();
            char faceKey = (char) (Drawable.resolveOpacity(0, 0) + 25615);
            int faceOffset = TextUtils.lastIndexOf("", '0', 0, 0) + 163;
            int faceLength = 6 - TextUtils.indexOf("", "", 0);
            Object[] faceOut = new Object[1];
            decodeString(faceKey, faceOffset, faceLength, faceOut);
            BitmapUtils.saveBitmapToFile(face, faceDirectory, ((String) faceOut[0]).intern());
            // The cropped bitmap is recycled after it is written and must not be used afterwards.
            // The full frame is not recycled because it is returned in data.
            face.recycle();
            int doneCounter = secondaryCounter + 5;
            primaryCounter = doneCounter % 128;
            int doneParity = doneCounter % 2;
        }
        int counter = primaryCounter + 105;
        secondaryCounter = counter % 128;
        if (counter % 2 == 0) {
            int trap = 72 / 0;
        }
        return data;
    }

    private void emitFrame(Bitmap bitmap) {
        // The field is copied into a local so that a concurrent reset to null between the check
        // and onNext cannot cause a NullPointerException.
        b_2<Bitmap> frameSubject = this.frameSubject;
        if (frameSubject != null) {
            int counter = primaryCounter + 91;
            secondaryCounter = counter % 128;
            int parity = counter % 2;
            frameSubject.onNext(bitmap);
            int doneCounter = primaryCounter + 47;
            secondaryCounter = doneCounter % 128;
            int doneParity = doneCounter % 2;
        }
    }

    /**
     * The same uncropped bitmap is written under both file names. The returned data holds only the
     * bitmap, with no face or state set.
     */
    private FaceProcessingUtils.DetectionData saveFrame(Bitmap bitmap) throws Exception {
        File imagesDirectory = getRepository().getImagesDirectory();
        char key = (char) (Gravity.getAbsoluteGravity(0, 0) + 16596);
        float scrollFriction = ViewConfiguration.getScrollFriction();
        int offset = 920 - (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1);
        int length = 17 - (ViewConfiguration.getDoubleTapTimeout() >> 16);
        Object[] out = new Object[1];
        decodeString(key, offset, length, out);
        BitmapUtils.saveBitmapToFile(bitmap, imagesDirectory, ((String) out[0]).intern());
        File faceDirectory = getRepository().getImagesDirectory();
        char faceKey = (char) (TextUtils.getCapsMode("", 0, 0) + 25615);
        int faceOffset = 162 - Color.alpha(0);
        int faceLength = 6 - ExpandableListView.getPackedPositionType(0L);
        Object[] faceOut = new Object[1];
        decodeString(faceKey, faceOffset, faceLength, faceOut);
        BitmapUtils.saveBitmapToFile(bitmap, faceDirectory, ((String) faceOut[0]).intern());
        FaceProcessingUtils.DetectionData data = new FaceProcessingUtils.DetectionData(bitmap);
        int counter = primaryCounter + 41;
        secondaryCounter = counter % 128;
        if (counter % 2 == 0) {
            throw null;
        }
        return data;
    }

    private void subscribeFaces() {
        int counter = primaryCounter + 49;
        secondaryCounter = counter % 128;
        int parity = counter % 2;
        // The subscription is added to the composite disposable, so disposing it also stops
        // delivery to onFacesLoaded.
        disposable.a(getRepository().getFaces()
                .s(tr.a_2.c())
                .n(a_2.a())
                .o(faces -> onFacesLoaded(faces)));
        int doneCounter = primaryCounter + 31;
        secondaryCounter = doneCounter % 128;
        if (doneCounter % 2 == 0) {
            throw null;
        }
    }

    private static Object discardFlag(Object[] objArr) {
        Boolean bool = (Boolean) objArr[0];
        int counter = primaryCounter + 119;
        secondaryCounter = counter % 128;
        if (counter % 2 == 0) {
            throw null;
        }
        return null;
    }
}
