package com.telrofen.welcome_sdk.ui.camera.selfie;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Handler;
import com.telrofen.welcome_sdk.commons.RecogManager;
import com.telrofen.welcome_sdk.commons.face_detection.impl.IncodeSelfieFaceDetector;
import com.telrofen.welcome_sdk.commons.utils.FaceProcessingUtils;
import com.telrofen.welcome_sdk.data.SelfieScanFrameLogs;
import com.telrofen.welcome_sdk.modules.SelfieScan;
import com.telrofen.welcome_sdk.ui.camera.CameraPresenter;
import com.telrofen.welcome_sdk.ui.camera.video_selfie.FacePositionConstraint;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.LinkedList;
import java.util.concurrent.atomic.AtomicInteger;

import streams.DataSubject;

import uisupport.CancelHandle;
import uisupport.DialogOption;

public class SelfiePresenter extends CameraPresenter implements SelfieContract.Presenter {

    private static final byte[] DECODE_TABLE = null;
    private static final int DECODE_SEED = 0;
    private static int flowCounter;
    private static int flowModulus;
    private static int stateCounter;
    private static int stateModulus;
    private static char[] encodedChars;
    private static long decodeKey;

    private int configFlags;
    private boolean recognitionThresholdEnabled;
    private Intent launchIntent;
    private DataSubject<Bitmap> bitmapSubject;
    private boolean spoofThresholdEnabled;
    private DialogOption themeConfigDialog;
    private DialogOption themeDialog;
    private float idBlurThreshold;
    private boolean idGlareEnabled;
    private FaceProcessingUtils.FaceProcessingState idGlareState;
    private boolean localizationEnabled;
    private long closeButtonDelay;
    private boolean exitConfirmationShown;
    private boolean spoofThresholdFlag;
    private boolean themeFlag;
    private volatile FaceProcessingUtils.DetectionData detectionData;
    private ArrayList<String> idGlareLabels;
    private Integer localizationCode;
    private String recognitionLabel;
    private volatile float exitConfirmationAlpha;
    private FacePositionConstraint spoofConstraint;
    private int currentValue;
    private int spoofThreshold = 0;
    private SelfieScan.Mode recognitionMode = SelfieScan.Mode.getDefault();
    @SuppressWarnings("DeprecatedIsStillUsed")
    @Deprecated
    private SelfieScan.FaceRecognitionMode faceRecognitionMode = SelfieScan.FaceRecognitionMode.getDefault();
    private SelfieScan.LivenessDetectionMode livenessMode = SelfieScan.LivenessDetectionMode.getDefault();
    private SelfieScan.FaceAuthMode faceAuthMode = SelfieScan.FaceAuthMode.SERVER;
    private boolean configBuilt = true;
    private Boolean recognitionFlag;
    private LinkedList<SelfieScanFrameLogs.FramesData> framesQueue;
    private Boolean idBlurFlag;
    private FaceProcessingUtils.FaceProcessingState localizationState;
    private final Handler themeHandler;
    private final SelfieContract.View themeView;
    private final RecogManager recogManager;
    private final IncodeSelfieFaceDetector faceDetector;
    private AtomicInteger frameCounter;
    private final CancelHandle exitConfirmationDisposable;
    private final CancelHandle idGlareDisposable;
    private final boolean idBlurEnabled;
    private final float topRatio;
    private final float bottomRatio;
    private final float maskThreshold;

    static {
        try {
            initDecodeTable();
            flowCounter = 0;
            flowModulus = 1;
            stateCounter = 0;
            stateModulus = 1;
            char[] chars = new char[1059];
            ByteBuffer.wrap(""
                    .getBytes("ISO-8859-1")).asCharBuffer().get(chars, 0, 1059);
            encodedChars = chars;
            decodeKey = 1743016619747647294L;
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    // Builds a string by accumulating deltas from the decode table.
    private static String decodeString(int offset, byte lengthHalf, byte start) {
        int value = 98 - offset * 3;
        int lastIndex = lengthHalf * 2;
        int tableIndex = start + 4;
        byte[] table = DECODE_TABLE;
        byte[] out = new byte[lastIndex + 1];
        int index;
        if (table == null) {
            value += tableIndex;
            index = 0;
        } else {
            index = 0;
        }
        while (true) {
            out[index] = (byte) value;
            tableIndex++;
            int next = index + 1;
            if (index == lastIndex) {
                return new String(out, 0);
            }
            value += table[tableIndex];
            index = next;
        }
    }
}
