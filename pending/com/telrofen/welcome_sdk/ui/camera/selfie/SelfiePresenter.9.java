package com.telrofen.welcome_sdk.ui.camera.selfie;

import android.graphics.Color;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.util.Pair;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.telrofen.recogkitandroid.Face;
import com.telrofen.welcome_sdk.IncodeWelcome;
import com.telrofen.welcome_sdk.commons.RecogManager;
import com.telrofen.welcome_sdk.commons.exceptions.NoConnectivityException;
import com.telrofen.welcome_sdk.commons.httpinterceptors.ConnectivityInterceptor;
import com.telrofen.welcome_sdk.commons.utils.ErrorUtils;
import com.telrofen.welcome_sdk.commons.utils.FaceProcessingUtils;
import com.telrofen.welcome_sdk.commons.utils.RecogKitUtils;
import com.telrofen.welcome_sdk.data.TemplateModel;
import com.telrofen.welcome_sdk.data.local.FaceInfo;
import com.telrofen.welcome_sdk.data.remote.beans.ResponseAddFace;
import com.telrofen.welcome_sdk.data.remote.beans.ResponseFaceLogin;
import com.telrofen.welcome_sdk.data.remote.beans.ResponseFaceLoginKt;
import com.telrofen.welcome_sdk.data.remote.beans.ResponseFaceTemplate;
import com.telrofen.welcome_sdk.data.remote.beans.ResponseLiveness;
import com.telrofen.welcome_sdk.data.remote.beans.ResponseSuccess;
import com.telrofen.welcome_sdk.modules.SelfieScan;
import com.telrofen.welcome_sdk.results.FaceLoginResult;
import com.telrofen.welcome_sdk.ui.camera.CameraPresenter;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.Single;
import io.reactivex.SingleSource;
import java.net.UnknownHostException;
import java.util.List;

import timber.log.Timber;

import tuple.ValueTriple;

/**
 * Presenter for the selfie step. It drives face detection, add-face checks with limited attempts,
 * and face login in local or server mode.
 */
public class SelfiePresenter extends CameraPresenter implements SelfieContract.Presenter {

  // Counters that drive the opaque branch checks
  private static int stepCounter;

  /**
   * Kept in the range 0 to 127 by the modulo, like stepCounter. Both are static, so they are
   * shared by all instances.
   */
  private static int stepMirror;
  private int configValue;
  private boolean conditionCheckEnabled;
  private boolean attributeCheckEnabled;
  private boolean extraCheckEnabled;
  private boolean featureCheckEnabled;
  private boolean flagCheckEnabled;
  /**
   * Compared for equality with attemptCount to decide when a manual check is requested.
   */
  private int maxAttempts;
  private int attemptCount = 0;
  /**
   * Starts from the mode's own default.
   */
  private SelfieScan.Mode mode = SelfieScan.Mode.getDefault();
  /**
   * Authentication goes to the server unless the mode is changed.
   */
  private SelfieScan.FaceAuthMode faceAuthMode = SelfieScan.FaceAuthMode.SERVER;
  private final SelfieContract.View view;
  private final RecogManager recogManager;
  private final float matchThreshold;
  private final float spoofLimit;
  private final float scoreThreshold;

  private Single<?> detectionRequest(FaceProcessingUtils.DetectionData data) {
    return (Single) dispatch(new Object[]{this, data}, 816743597, -816743585, System.identityHashCode(this));
  }

  /**
   * Maps a failed add-face call to a response that always carries the error. The no-network
   * message is shown for NoConnectivityException or UnknownHostException. For any other error it
   * is shown only if the device reports no connection.
   */
  private ResponseAddFace addFaceErrorResponse(Throwable e) throws Exception {
    int step = stepCounter + 103;
    int next = step % 128;
    stepMirror = next;
    int parity = step % 2;
    network: {
      if (!(e instanceof NoConnectivityException)) {
        next += 105;
        stepCounter = next % 128;
        if (next % 2 != 0) {
          boolean unknownHost = e instanceof UnknownHostException;
          int unreachable = 32 / 0;
          if (unknownHost) {
            view.showNoNetworkMessage();
            break network;
          }
        } else if (e instanceof UnknownHostException) {
          view.showNoNetworkMessage();
          break network;
        }
        if (!ConnectivityInterceptor.isConnected(view.getContext())) {
          view.showNoNetworkMessage();
        }
      } else {
        view.showNoNetworkMessage();
      }
    }
    ResponseAddFace face = new ResponseAddFace();
    face.setError(ErrorUtils.fromThrowable(e));
    return face;
  }

  /**
   * An id of 0 is passed for the new record. The template, its key and the customer id come from
   * the two server responses.
   */
  private void saveFace(ResponseFaceLogin login, ResponseFaceTemplate template) throws Exception {
    FaceInfo info = new FaceInfo(0L, template.getTemplate(), template.getTemplateKey(), login.customerId);
    getRepository().addFace(info);
    int step = stepMirror + 9;
    stepCounter = step % 128;
    int parity = step % 2;
  }

  private static void logError(Throwable e) throws Exception {
    int step = stepMirror + 17;
    stepCounter = step % 128;
    int parity = step % 2;
    long packedPosition = ExpandableListView.getPackedPositionForGroup(0);
    char key = (char) (6790 - (packedPosition < 0L ? -1 : packedPosition == 0L ? 0 : 1));
    int offset = AndroidCharacter.getMirror('0') + 601;
    int length = View.MeasureSpec.makeMeasureSpec(0, 0) + 47;
    Object[] out = new Object[1];
    // Decodes the log message into out[0]
    decodeString(key, offset, length, out);
    Timber.h(e, ((String) out[0]).intern());
    int nextStep = stepCounter + 83;
    stepMirror = nextStep % 128;
    if (nextStep % 2 == 0) {
      throw null;
    }
  }

  private void failScan(String message) {
    view.onFaceScanFailed(new IllegalStateException(message));
    int step = stepCounter + 57;
    stepMirror = step % 128;
    if (step % 2 == 0) {
      int unreachable = 95 / 0;
    }
  }

  /**
   * Returns a triple of login response, recognition confidence and liveness. In SERVER mode the
   * last two are -1 placeholders.
   */
  private SingleSource authenticate(FaceProcessingUtils.DetectionData data, FaceProcessingUtils.DetectionData other)
      throws Exception {
    int step = stepMirror + 121;
    stepCounter = step % 128;
    int parity = step % 2;
    Pair<String, Float> pair = null;
    TemplateModel model = null;
    switch (faceAuthMode) {
      case LOCAL:
        // With no recognition kit, or no template from the detection data, the pair stays null and
        // buildLocalLogin gets nulls.
        if (recogManager.getRecogKitAndroid() != null) {
          model = RecogKitUtils.getTemplateFromDetectionData(recogManager.getRecogKitAndroid(), data);
          if (model != null) {
            int nextStep = stepCounter + 53;
            stepMirror = nextStep % 128;
            int nextParity = nextStep % 2;
            pair = RecogKitUtils.predictFaceInfo(recogManager.getRecogKitAndroid(), model.getTemplate());
          }
        } else {
          pair = null;
        }
        return buildLocalLogin(model, pair);
      case SERVER:
        {
          // Server login carries no local recognition or liveness score
          Single login = Single.zip(requestFaceLogin(data), Single.just(-1.0F),
              Single.just(new ResponseLiveness(-1.0)), ValueTriple::new);
          int nextStep = stepCounter + 87;
          stepMirror = nextStep % 128;
          if (nextStep % 2 == 0) {
            throw null;
          }
          return login;
        }
      // For any other mode, an empty login with -1 placeholders is returned instead of an error.
      default:
        return Single.just(new ValueTriple<>(new ResponseFaceLogin(), -1.0F, new ResponseLiveness(-1.0)));
    }
  }

  /**
   * Login info and details are read when the view is called, so they reflect the presenter's state
   * at that moment.
   */
  private void completeLogin(boolean faceMatch, boolean spoofAttempt, Boolean hasFaceMask, FaceLoginResult result) {
    int step = stepCounter + 29;
    stepMirror = step % 128;
    if (step % 2 == 0) {
      view.onLoginComplete(faceMatch, spoofAttempt, hasFaceMask, getLoginInfo(), getLoginDetails(), result);
      throw null;
    }
    view.onLoginComplete(faceMatch, spoofAttempt, hasFaceMask, getLoginInfo(), getLoginDetails(), result);
  }

  /**
   * Checks run in a fixed order and at most one sets an error: match, then flag, attribute,
   * feature, condition. A score below 0.5 with no error returns at once and does not count as an
   * attempt.
   */
  private static Object checkAddFaceResult(Object[] args) {
    SelfiePresenter presenter = (SelfiePresenter) args[0];
    ResponseAddFace face = (ResponseAddFace) args[1];
    checks: {
      // The match check only runs when a positive match threshold is set. A zero or negative
      // threshold skips it.
      if (presenter.matchThreshold > 0.0F) {
        int step = stepMirror + 3;
        stepCounter = step % 128;
        if (step % 2 != 0) {
          ((Boolean) ResponseAddFace.dispatch(new Object[]{face}, -717287090, 717287090,
              System.identityHashCode(face))).booleanValue();
          throw null;
        }
        if (!(Boolean) ResponseAddFace.dispatch(new Object[]{face}, -717287090, 717287090,
            System.identityHashCode(face))) {
          face.setError(ErrorUtils.matchError());
          int nextStep = stepCounter + 65;
          stepMirror = nextStep % 128;
          int parity = nextStep % 2;
          break checks;
        }
      }
      if (presenter.flagCheckEnabled && (Boolean) ResponseAddFace.dispatch(new Object[]{face}, -1819029028,
          1819029029, System.identityHashCode(face))) {
        int step = stepCounter + 41;
        stepMirror = step % 128;
        if (step % 2 == 0) {
          face.setError(ErrorUtils.flagError());
          throw null;
        }
        face.setError(ErrorUtils.flagError());
      } else if (presenter.attributeCheckEnabled && face.hasAttribute()) {
        face.setError(ErrorUtils.attributeError());
      } else if (!presenter.featureCheckEnabled || !face.hasFeature()) {
        if (presenter.conditionCheckEnabled && face.hasCondition()) {
          int step = stepMirror + 77;
          stepCounter = step % 128;
          int parity = step % 2;
          face.setError(ErrorUtils.conditionError());
        }
      } else {
        face.setError(ErrorUtils.featureError());
      }
    }
    // A score of -1.0 means no score was produced, so such a result always falls through to
    // attempt counting.
    if (!face.hasError() && face.getScore() != -1.0) {
      int step = stepCounter + 123;
      stepMirror = step % 128;
      int parity = step % 2;
      if (!(face.getScore() >= 0.5)) {
        return Observable.just(face);
      }
    }
    // Error code -2 is not counted as a used attempt. Every other error, and any score of 0.5 or
    // more, is counted.
    if (face.getErrorCode() != -2) {
      presenter.attemptCount++;
    }
    // After the last allowed attempt the selfie is flagged for a manual check
    if (presenter.attemptCount == presenter.maxAttempts) {
      return presenter.getRepository().setManualSelfieCheckNeeded(true)
          .flatMap(success -> afterManualCheck(face, success));
    }
    return Observable.just(face);
  }

  /**
   * In LOCAL mode the spoof flag comes from the local liveness score, not the response. A spoof
   * clears the transaction id before it is logged.
   */
  private void handleLoginResult(FaceProcessingUtils.DetectionData data, ValueTriple loginResult) throws Exception {
    ResponseFaceLogin login = (ResponseFaceLogin) loginResult.getFirst();
    boolean spoofAttempt = login.spoofAttempt;
    float confidence = ((Float) loginResult.getSecond()).floatValue();
    float livenessScore = (float) ((ResponseLiveness) loginResult.getThird()).getLivenessScore();
    String transactionId = login.transactionId;
    if (faceAuthMode == SelfieScan.FaceAuthMode.LOCAL) {
      int step = stepMirror + 19;
      stepCounter = step % 128;
      if (step % 2 != 0) {
        spoofAttempt = isSpoof(livenessScore);
        int unreachable = 77 / 0;
        if (spoofAttempt) {
          transactionId = "";
        }
      } else {
        spoofAttempt = isSpoof(livenessScore);
        if (spoofAttempt) {
          transactionId = "";
        }
      }
    }
    if (IncodeWelcome.getInstance().getInternalConfig().isLogAuthenticationEnabled()) {
      long packedPosition = ExpandableListView.getPackedPositionForGroup(0);
      char key = (char) (packedPosition < 0L ? -1 : packedPosition == 0L ? 0 : 1);
      long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
      int offset = 621 - (elapsedRealtimeNanos < 0L ? -1 : elapsedRealtimeNanos == 0L ? 0 : 1);
      int length = ExpandableListView.getPackedPositionGroup(0L) + 21;
      Object[] out = new Object[1];
      decodeString(key, offset, length, out);
      Timber.d(((String) out[0]).intern(), login.customerId);
      char logKey = (char) (TextUtils.getOffsetBefore("", 0) + 10676);
      int logOffset = (ViewConfiguration.getScrollBarFadeDuration() >> 16) + 641;
      int logLength = (android.os.Process.myPid() >> 22) + 8;
      Object[] logOut = new Object[1];
      decodeString(logKey, logOffset, logLength, logOut);
      logAuthentication(transactionId, data, confidence, livenessScore, ((String) logOut[0]).intern(), login.customerId,
          reportedMatchThreshold, reportedSpoofThreshold);
      int nextStep = stepCounter + 99;
      stepMirror = nextStep % 128;
      int nextParity = nextStep % 2;
    }
    boolean faceMatch = login.faceMatch;
    Boolean hasFaceMask;
    // A mask result only exists for server logins. Null means "not evaluated", which is different
    // from false.
    if (faceAuthMode == SelfieScan.FaceAuthMode.SERVER) {
      hasFaceMask = login.hasFaceMask;
      int step = stepMirror + 37;
      stepCounter = step % 128;
      int parity = step % 2;
    } else {
      hasFaceMask = null;
    }
    completeLogin(faceMatch, spoofAttempt, hasFaceMask, ResponseFaceLoginKt.toFaceLoginResult(login));
  }

  /**
   * The comparison is strict. With a spoofLimit of 0.5, a score of 0.5 is not a spoof, while 0.51
   * is.
   */
  private boolean isSpoof(double score) {
    int mirror = SelfiePresenter.stepMirror;
    int step = mirror + 1;
    stepCounter = step % 128;
    int parity = step % 2;
    if (score > spoofLimit) {
      mirror += 17;
      stepCounter = mirror % 128;
      int nextParity = mirror % 2;
      return true;
    }
    return false;
  }

  private static void logSuccess(ResponseSuccess success) throws Exception {
    int step = stepMirror + 15;
    stepCounter = step % 128;
    int parity = step % 2;
    float maxVolume = AudioTrack.getMaxVolume();
    char key = (char) (1 - (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1));
    int offset = KeyEvent.keyCodeFromString("") + 548;
    int length = Color.argb(0, 0, 0, 0) + 23;
    Object[] out = new Object[1];
    decodeString(key, offset, length, out);
    Timber.d(((String) out[0]).intern(), success.isSuccess());
    int nextStep = stepCounter + 41;
    stepMirror = nextStep % 128;
    if (nextStep % 2 == 0) {
      int unreachable = 87 / 0;
    }
  }

  private static void handleFlag(Boolean value) throws Exception {
    dispatch(new Object[]{value}, 1674214493, -1674214478, (int) System.currentTimeMillis());
  }

  private static void reportError(Throwable e) throws Exception {
    int step = stepCounter + 117;
    stepMirror = step % 128;
    int parity = step % 2;
    char key = (char) (-1 - TextUtils.indexOf("", '0', 0));
    int offset = 522 - Color.red(0);
    long packedPosition = ExpandableListView.getPackedPositionForGroup(0);
    int length = (packedPosition < 0L ? -1 : packedPosition == 0L ? 0 : 1) + 26;
    Object[] out = new Object[1];
    decodeString(key, offset, length, out);
    Timber.h(e, ((String) out[0]).intern());
    int nextStep = stepCounter + 61;
    stepMirror = nextStep % 128;
    if (nextStep % 2 == 0) {
      int unreachable = 87 / 0;
    }
  }

  private static ObservableSource afterManualCheck(ResponseAddFace face, ResponseSuccess success) throws Exception {
    return (ObservableSource) dispatch(new Object[]{face, success}, -1920227318, 1920227331,
        (int) System.currentTimeMillis());
  }

  /**
   * Fills the detection fields before processDetectionData reads them. The same object is mutated
   * and returned, not a copy.
   */
  private FaceProcessingUtils.DetectionData applyDetection(FaceProcessingUtils.DetectionData detectionData,
                                                           FaceProcessingUtils.FaceProcessingState detectionResult,
                                                           Face face, FaceProcessingUtils.FaceLandmarksState faceLandmarksState) {
    int step = stepMirror + 23;
    stepCounter = step % 128;
    int parity = step % 2;
    detectionData.detectionResultState = detectionResult;
    detectionData.face = face;
    detectionData.faceLandmarksState = faceLandmarksState;
    processDetectionData(detectionData);
    int nextStep = stepMirror + 49;
    stepCounter = nextStep % 128;
    if (nextStep % 2 != 0) {
      throw null;
    }
    return detectionData;
  }

  private ObservableSource verifyFace(ResponseAddFace faceScanData) throws Exception {
    return (ObservableSource) dispatch(new Object[]{this, faceScanData}, 712659829, -712659827, System.identityHashCode(this));
  }

  /**
   * The throwable is not inspected; the runnable runs for any error.
   */
  private static void runOnError(Runnable runnable, Throwable e) throws Exception {
    int step = stepCounter + 7;
    stepMirror = step % 128;
    int parity = step % 2;
    runnable.run();
    int nextStep = stepMirror + 11;
    stepCounter = nextStep % 128;
    if (nextStep % 2 != 0) {
      throw null;
    }
  }

  private void processList(List faces) throws Exception {
    dispatch(new Object[]{this, faces}, 699205350, -699205347, System.identityHashCode(this));
  }

  private void processFace(ResponseAddFace faceScanData) throws Exception {
    dispatch(new Object[]{this, faceScanData}, -1675714168, 1675714176, System.identityHashCode(this));
  }

  /**
   * The comparison is inclusive. A score equal to scoreThreshold passes.
   */
  private boolean meetsScoreThreshold(float score) {
    if (score >= scoreThreshold) {
      int step = stepCounter + 93;
      stepMirror = step % 128;
      int parity = step % 2;
      return true;
    }
    int step = stepCounter + 115;
    stepMirror = step % 128;
    if (step % 2 == 0) {
      throw null;
    }
    return false;
  }

  private static void handleError(Throwable e) throws Exception {
    dispatch(new Object[]{e}, 700992021, -700992010, (int) System.currentTimeMillis());
  }

  /**
   * Logs and restarts detection. Only the enabled flag is forwarded; the tick value only carries
   * the timer event.
   */
  private void restartFaceDetection(boolean enabled, Long tick) throws Exception {
    int step = stepCounter + 13;
    stepMirror = step % 128;
    int parity = step % 2;
    char key = (char) (TextUtils.getCapsMode("", 0, 0) + 5592);
    int offset = 443 - (ViewConfiguration.getMaximumDrawingCacheSize() >> 24);
    int length = ExpandableListView.getPackedPositionType(0L) + 40;
    Object[] out = new Object[1];
    decodeString(key, offset, length, out);
    Timber.d(((String) out[0]).intern());
    startFaceDetection(enabled);
    int nextStep = stepCounter + 99;
    stepMirror = nextStep % 128;
    int nextParity = nextStep % 2;
  }

  private static void runOnTick(Runnable runnable, Long tick) throws Exception {
    dispatch(new Object[]{runnable, tick}, 18868037, -18868030, (int) System.currentTimeMillis());
  }

  private void setState(FaceProcessingUtils.FaceProcessingState state) {
    dispatch(new Object[]{this, state}, 957419970, -957419965, System.identityHashCode(this));
  }

  private static void handleSuccess(ResponseSuccess success) throws Exception {
    dispatch(new Object[]{success}, -415114869, 415114875, (int) System.currentTimeMillis());
  }

  private void handleFaceLogin(ResponseFaceLogin login) {
    dispatch(new Object[]{this, login}, 1697425597, -1697425596, System.identityHashCode(this));
  }

  /**
   * Because of type erasure, the cast does nothing at run time, so a checked exception leaves
   * without being declared. The return type lets callers write "throw rethrowUnchecked(e)" so the
   * compiler sees the path end.
   */
  private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
    throw (T) thrown;
  }
}
