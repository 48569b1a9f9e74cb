package com.telrofen.welcome_sdk.ui.camera.selfie;
import android.view.View;
import com.telrofen.welcome_sdk.commons.utils.ErrorUtils;
import com.telrofen.welcome_sdk.results.DeviceStats;
import com.telrofen.welcome_sdk.results.FaceLoginResult;
import com.telrofen.welcome_sdk.results.ResultCode;
import com.telrofen.welcome_sdk.results.SelfieScanResult;
import com.telrofen.welcome_sdk.ui.camera.CameraActivity;
import java.nio.ByteBuffer;

import javax.inject.Inject;

public class SelfieActivity extends CameraActivity implements SelfieContract.View {

    private static char[] cipherChars;
    private static long cipherKey;
    private static int stateB;
    private static int stateA;

    @Inject
    SelfiePresenter presenter;

    private SelfieScanResult scanResult = null;

    private void reportResult(boolean isFaceMatched, boolean isSpoofAttempt, Boolean mask, String croppedSelfieImgPath, String fullFrameSelfieImgPath, FaceLoginResult faceLoginResult) throws Exception {
        DeviceStats deviceStats = new DeviceStats(presenter.getMotionStatus());
        int status;
        if (isSpoofAttempt) {
            stateB = (stateA + 17) % 128;
            status = 13;
        } else {
            stateB = (stateA + 75) % 128;
            status = 0;
        }
        saveScanResult(deviceStats, Boolean.valueOf(isFaceMatched), Boolean.valueOf(isSpoofAttempt), -1.0d, mask, croppedSelfieImgPath, fullFrameSelfieImgPath, status, faceLoginResult);
    }

    private void storeResult(DeviceStats deviceStats, Boolean isFaceMatched, Boolean isSpoofAttempt, Boolean hasFaceMask, double maskConfidence, String croppedSelfieImgPath, String fullFrameSelfieImgPath, int status, FaceLoginResult faceLoginResult) {
        this.scanResult = new SelfieScanResult(ResultCode.SUCCESS, null, deviceStats, -1.0d, isFaceMatched, -1.0d, isSpoofAttempt, maskConfidence, hasFaceMask, croppedSelfieImgPath, fullFrameSelfieImgPath, status, null, null, null, null, faceLoginResult);
        stateA = (stateB + 59) % 128;
    }

    private void forwardResult(SelfieScanResult result) {
        int counter = stateA + 95;
        stateB = counter % 128;
        if (counter % 2 != 0) {
            saveScanResult(result.deviceStats, result.isFaceMatched, result.isSpoofAttempt, result.maskConfidence,
                    result.hasFaceMask, result.croppedSelfieImgPath, result.fullFrameSelfieImgPath, result.status,
                    result.faceLoginResult);
            throw null;
        }
        saveScanResult(result.deviceStats, result.isFaceMatched, result.isSpoofAttempt, result.maskConfidence,
                result.hasFaceMask, result.croppedSelfieImgPath, result.fullFrameSelfieImgPath, result.status,
                result.faceLoginResult);
    }

    /**
     * Fills the char table from the packed string constant.
     */
    static void initCipherTable() {
        try {
            char[] chars = new char[1017];
            ByteBuffer.wrap(""
                    .getBytes("ISO-8859-1")).asCharBuffer().get(chars, 0, 1017);
            cipherChars = chars;
            cipherKey = 5101798819062157117L;
        } catch (Throwable e) {
            throw sneakyThrow(e);
        }
    }

    private void runStep(String stepName, String selfieImgPath) {
        dispatch(new Object[]{this, stepName, selfieImgPath}, 385858541, -385858540, System.identityHashCode(this));
    }

    private void showAnimation(int faceID, int animationID, ErrorUtils.ErrorFeedbackAnimation finalAnimation, int duration) {
        dispatch(new Object[]{this, Integer.valueOf(faceID), Integer.valueOf(animationID), finalAnimation, Integer.valueOf(duration)}, -580802975, 580802981, faceID);
    }

    private static boolean isViewReady(View view) {
        Object[] args = {view};
        return ((Boolean) dispatch(args, 472518686, -472518674, (int) System.currentTimeMillis())).booleanValue();
    }

    /**
     * Rethrows a checked throwable without declaring it.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

}
