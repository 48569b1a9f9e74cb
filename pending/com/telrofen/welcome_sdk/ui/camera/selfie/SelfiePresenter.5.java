package com.telrofen.welcome_sdk.ui.camera.selfie;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.SystemClock;
import android.telephony.cdma.CdmaCellLocation;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;
import com.telrofen.welcome_sdk.commons.RecogManager;
import com.telrofen.welcome_sdk.commons.exceptions.NoConnectivityException;
import com.telrofen.welcome_sdk.commons.face_detection.impl.IncodeSelfieFaceDetector;
import com.telrofen.welcome_sdk.commons.utils.FaceProcessingUtils;
import com.telrofen.welcome_sdk.modules.SelfieScan;
import com.telrofen.welcome_sdk.results.SelfieScanResult;
import com.telrofen.welcome_sdk.ui.camera.CameraPresenter;
import com.telrofen.welcome_sdk.ui.camera.id_validation.base.IdealEnvironmentTestResult;
import com.telrofen.welcome_sdk.ui.camera.video_selfie.FacePositionConstraint;
import io.reactivex.r_2;
import timber.log.Timber;
import vq.a_2;

/**
 * Presenter for the selfie camera screen. It holds the scan settings, runs face detection on
 * preview frames and reports detection, capture and retry outcomes to the view.
 */
public class SelfiePresenter extends CameraPresenter implements SelfieContract.Presenter {

	// Running counters stepped on every call; their parity selects the trap branches.
	private static int stateHigh;
	/**
	 * Both counters start at 0 and are only ever set to a sum modulo 128, so they stay in 0..127
	 * and the sums never overflow. For example, stateLow 120 plus 21 gives stateHigh 13.
	 */
	private static int stateLow;


	private SelfieScan.Mode mode = SelfieScan.Mode.getDefault();

	@Deprecated
	private SelfieScan.FaceRecognitionMode faceRecognitionMode = SelfieScan.FaceRecognitionMode.getDefault();

	private SelfieScan.LivenessDetectionMode livenessDetectionMode = SelfieScan.LivenessDetectionMode.getDefault();
	/**
	 * Unlike the other modes, this one starts as SERVER rather than a getDefault() value.
	 * prepare() looks at it only in LOGIN mode.
	 */
	private SelfieScan.FaceAuthMode faceAuthMode = SelfieScan.FaceAuthMode.SERVER;
	private FacePositionConstraint facePositionConstraint;

	private final SelfieContract.View view;

	private final IncodeSelfieFaceDetector faceDetector;
	private final RecogManager recogManager;

	private final wq.b_2 exitConfirmationDisposable;
	private final wq.b_2 glareThresholdDisposable;

	private int captureAttempts;
	private int captureTimeout;
	/**
	 * Stays null until saveUnsafeEnvironmentResult() is called, and publishResult() copies it as
	 * is, null included.
	 */
	private Integer unsafeEnvironmentResult;
	private final float minSizeRatio;
	private final float maxSizeRatio;
	private boolean autoCaptureEnabled = true;
	private String customerUuid;
	private boolean ageAssuranceUxEnabled;
	private boolean headCoverCheckEnabled;
	private boolean lensesCheckEnabled;
	private boolean closedEyesCheckEnabled;
	private boolean allowFaceAuthModeFallback;

	private Intent intent;

	/**
	 * This is volatile because the capture and retry paths read it on a subscription thread, at
	 * the moment the stream is built.
	 */
	private volatile FaceProcessingUtils.DetectionData detectionData;
	private FaceProcessingUtils.FaceProcessingState lastDetectionState;


	/**
	 * Both holders are cleared before releaseResources() and the superclass teardown run.
	 */
	@Override
	public void onDestroy() {
		int i = stateLow + 21;
		stateHigh = i % 128;
		int r3 = i % 2;
		glareThresholdDisposable.d();
		exitConfirmationDisposable.d();
		releaseResources();
		super.onDestroy();
		stateLow = (stateHigh + 85) % 128;
	}

	/**
	 * Logs the error, stops detection and reports the failure. The screen is closed for every
	 * error except NoConnectivityException, which leaves it open.
	 */
	@Override
	public void onDetectionError(Throwable e) {
		stateHigh = (stateLow + 105) % 128;
		char key = (char) (Color.rgb(0, 0, 0) + 16777216);
		long uptimeMillis = SystemClock.uptimeMillis();
		int argA = 250 - (uptimeMillis < 0L ? -1 : (uptimeMillis == 0L ? 0 : 1));
		int argB = 22 - Drawable.resolveOpacity(0, 0);
		Object[] decoded = new Object[1];
		decodeString(key, argA, argB, decoded);
		Timber.h(e, ((String) decoded[0]).intern());
		stopDetection();
		view.onFaceScanFailed(e);
		if (!(e instanceof NoConnectivityException)) {
			int i = stateHigh + 99;
			stateLow = i % 128;
			if (i % 2 != 0) {
				view.closeScreen();
				throw null;
			}
			view.closeScreen();
		}


		stateHigh = (stateLow + 105) % 128;
	}

	/**
	 * Capture checks and processing of the current detectionData run merged on one subscription.
	 * Results go to onCaptureProcessed and errors are only logged.
	 */
	@Override
	public void onIdealCaptureEnvironmentFound() {
		stateLow = (stateHigh + 13) % 128;
		exitConfirmationDisposable.a(r_2.merge(observeCaptureChecks(), processCapture(mode, detectionData)).subscribeOn(tr.a_2.c()).subscribe(obj -> onCaptureProcessed(obj), Timber::g));
		stateHigh = (stateLow + 83) % 128;
	}

	@Override
	public void onPause() {
		int i = stateHigh + 15;
		stateLow = i % 128;
		if (i % 2 != 0) {
			super.onPause();
			stopAutoShutterTimer();
			throw null;
		}
		super.onPause();
		stopAutoShutterTimer();
	}

	/**
	 * Only LOGIN gets past the switch. MASK_CHECK additionally shows its info text, and every
	 * other mode just enables auto capture.
	 */
	@Override
	public void prepare() {
		int i = stateHigh + 53;
		stateLow = i % 128;
		int r3 = i % 2;
		if (r3 != 0) {
			int i1 = 35 / 0;
			switch (mode) {
				case LOGIN:
					break;
				case MASK_CHECK:
					view.showInfo(com.telrofen.welcome_sdk.R.string.onboard_sdk_mask_check_info);
					setAutoCaptureEnabled(true);
					return;
				default:
					setAutoCaptureEnabled(true);
					return;
			}
		} else {
			switch (mode) {
				case LOGIN:
					break;
				case MASK_CHECK:
					view.showInfo(com.telrofen.welcome_sdk.R.string.onboard_sdk_mask_check_info);
					setAutoCaptureEnabled(true);
					return;
				default:
					setAutoCaptureEnabled(true);
					return;
			}
		}
		// LOCAL mode needs a recognition kit and throws IllegalStateException without one.
		// dispatchCall then chooses between local recognition and the fallback.
		if (faceAuthMode == SelfieScan.FaceAuthMode.LOCAL) {
			int i2 = stateHigh + 51;
			stateLow = i2 % 128;
			int r32 = i2 % 2;
			if (recogManager.getRecogKitAndroid() == null) {
				double degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
				char key = (char) ((degrees > 0.0d ? 1 : (degrees == 0.0d ? 0 : -1)) + 6522);
				int argA = View.getDefaultSize(0, 0);
				long packedPosition = ExpandableListView.getPackedPositionForChild(0, 0);
				int argB = 50 - (packedPosition < 0L ? -1 : (packedPosition == 0L ? 0 : 1));
				Object[] decoded = new Object[1];
				decodeString(key, argA, argB, decoded);
				String intern = ((String) decoded[0]).intern();
				throw new IllegalStateException(intern);
			}
			if (((Boolean) dispatchCall(new Object[]{this}, -1462318191, 1462318195, System.identityHashCode(this))).booleanValue()) {
				int i3 = stateLow + 113;
				stateHigh = i3 % 128;
				int r0 = i3 % 2;
				prepareLocalRecognition();
			} else {
				prepareRecognitionFallback();
			}
		}
		setAutoCaptureEnabled(true);
	}

	/**
	 * Each stage switches scheduler. Detection and frame filtering run on mDetectionScheduler,
	 * while onFrameDetection and processDetection run on a_2.a().
	 */
	@Override
	public r_2<Object> processPreviewFrame(r_2<Bitmap> observable, Runnable frameProcessorWorker) {
		stateLow = (stateHigh + 51) % 128;
		r_2 result = observable.observeOn(a_2.a()).observeOn(mDetectionScheduler).map(bitmap -> detectFace(bitmap))
				.observeOn(a_2.a()).doOnNext(data -> onFrameDetection(data))
				.observeOn(mDetectionScheduler).filter(data -> shouldProcessFrame(frameProcessorWorker, data))
				.observeOn(a_2.a()).flatMap(data -> processDetection(data));
		int i2 = stateLow + 107;
		stateHigh = i2 % 128;
		if (i2 % 2 == 0) {
			throw null;
		}
		return result;
	}

	/**
	 * A state is forwarded only when it differs from the last one sent, so repeated states reach
	 * the view once. The field starts as null, so a first non-null state is always sent and a
	 * first null state never is.
	 */
	protected void publishDetectionResult(FaceProcessingUtils.FaceProcessingState faceProcessingState) {
		int i = stateLow + 39;
		stateHigh = i % 128;
		if (i % 2 == 0) {
			throw null;
		}
		FaceProcessingUtils.FaceProcessingState faceProcessingState2 = lastDetectionState;
		if (faceProcessingState2 != faceProcessingState) {
			char key = (char) ((ViewConfiguration.getEdgeSlop() >> 16) + 63490);
			float complexValue = TypedValue.complexToFloat(0);
			int argA = 81 + (complexValue > 0.0f ? 1 : (complexValue == 0.0f ? 0 : -1));
			int argB = 38 + TextUtils.getCapsMode("", 0, 0);
			Object[] decoded = new Object[1];
			decodeString(key, argA, argB, decoded);
			Timber.d(((String) decoded[0]).intern(), faceProcessingState);
			view.onDetectionResult(faceProcessingState);
			lastDetectionState = faceProcessingState;
			stateLow = (stateHigh + 21) % 128;
		}
	}

	/**
	 * Attaches the saved environment test result before the result is posted on the module bus.
	 */
	@Override
	public void publishResult(SelfieScanResult parcelable) {
		int i = stateHigh + 7;
		stateLow = i % 128;
		if (i % 2 != 0) {
			parcelable.idealCaptureEnvironmentTestResult = unsafeEnvironmentResult;
			publishResultOnModuleBus(parcelable);
			throw null;
		}
		parcelable.idealCaptureEnvironmentTestResult = unsafeEnvironmentResult;
		publishResultOnModuleBus(parcelable);
	}

	/**
	 * A retry runs only when processBitmap is true and detection data exists; otherwise nothing is
	 * sent. The retry result is still fetched in every case.
	 */
	@Override
	public void retryProcessingBytes(boolean processBitmap) {
		IdealEnvironmentTestResult idealCaptureEnvironmentTestResultToRetry = getIdealCaptureEnvironmentTestResultToRetry();
		if (processBitmap) {
			int i = stateLow + 9;
			stateHigh = i % 128;
			if (i % 2 == 0) {
				FaceProcessingUtils.DetectionData detectionData2 = detectionData;
				int i1 = 4 / 0;
				if (detectionData2 == null) {
					return;
				}
			} else if (detectionData == null) {
				return;
			}
			// The zoomed frame and the repeated detection are merged so that both results and
			// errors flow through one subscription.
			exitConfirmationDisposable.a(r_2.merge(sendZoomedFrame(idealCaptureEnvironmentTestResultToRetry.getSource(), idealCaptureEnvironmentTestResultToRetry.getBitmap()), retryDetection(detectionData)).subscribeOn(tr.a_2.c()).subscribe(obj -> onRetryResult(obj), e -> onRetryError(e)));
			stateHigh = (stateLow + 53) % 128;

		}
	}

	@Override
	public void saveUnsafeEnvironmentResult(int i) {
		int i2 = stateLow + 43;
		stateHigh = i2 % 128;
		int r2 = i2 % 2;
		unsafeEnvironmentResult = i;
		stateLow = (stateHigh + 121) % 128;
	}

	public void setAgeAssuranceUXEnabled(boolean z) {
		stateHigh = (stateLow + 89) % 128;
		this.ageAssuranceUxEnabled = z;
		stateLow = (stateHigh + 67) % 128;
	}

	@Override
	public void setAllowFaceAuthModeFallback(boolean z) {
		int i = stateHigh + 43;
		int i1 = i % 128;
		stateLow = i1;
		if (i % 2 != 0) {
			this.allowFaceAuthModeFallback = z;
			throw null;
		}
		this.allowFaceAuthModeFallback = z;
		i1 += 73;
		stateHigh = i1 % 128;

	}

	@Override
	public void setAutoCaptureEnabled(boolean shutterEnabled) {
		int high = stateHigh;
		int i = high + 121;
		stateLow = i % 128;
		int r3 = i % 2;
		autoCaptureEnabled = shutterEnabled;
		int i2 = high + 15;
		stateLow = i2 % 128;
		if (i2 % 2 != 0) {
			int i3 = 68 / 0;
		}
	}

	@Override
	public void setAutoCaptureTimeout(int i) {
		int i2 = stateHigh + 47;
		stateLow = i2 % 128;
		int r3 = i2 % 2;
		captureTimeout = i;
		stateHigh = (stateLow + 123) % 128;

	}

	@Override
	public void setCaptureAttempts(int i) {
		int i2 = stateLow + 21;
		stateHigh = i2 % 128;
		int r3 = i2 % 2;
		captureAttempts = i;
		int i3 = stateHigh + 113;
		stateLow = i3 % 128;
		if (i3 % 2 != 0) {
			int i4 = 35 / 0;
		}
	}

	public void setClosedEyesCheckEnabled(boolean z) {
		int i = stateLow + 77;
		stateHigh = i % 128;
		if (i % 2 == 0) {
			this.closedEyesCheckEnabled = z;
			throw null;
		}
		this.closedEyesCheckEnabled = z;
	}

	@Override
	public void setCustomerUUID(String str) {
		int i = stateLow + 57;
		stateHigh = i % 128;
		if (i % 2 == 0) {
			customerUuid = str;
			throw null;
		}
		customerUuid = str;
	}

	/**
	 * A null mode is ignored, so the previous value, SERVER by default, stays in force.
	 */
	@Override
	public void setFaceAuthMode(SelfieScan.FaceAuthMode faceAuthMode2) {
		int i = stateHigh + 99;
		int i1 = i % 128;
		stateLow = i1;
		if (i % 2 != 0) {
			int i2 = 78 / 0;
			if (faceAuthMode2 != null) {
				faceAuthMode = faceAuthMode2;
				return;
			}
		} else if (faceAuthMode2 != null) {
			faceAuthMode = faceAuthMode2;
			return;
		}
		i1 += 113;
		stateHigh = i1 % 128;
		if (i1 % 2 == 0) {
			int i2 = 91 / 0;
		}
	}

	@Override
	public void setFacePositionConstraint(FacePositionConstraint facePositionConstraint2) {
		stateLow = (stateHigh + 71) % 128;
		this.facePositionConstraint = facePositionConstraint2;
		stateHigh = (stateLow + 77) % 128;
	}

	@Override
	@Deprecated
	public void setFaceRecognitionMode(SelfieScan.FaceRecognitionMode faceRecognitionMode2) {
		int i = stateLow + 47;
		stateHigh = i % 128;
		int r1 = i % 2;
		if (faceRecognitionMode2 != null) {
			faceRecognitionMode = faceRecognitionMode2;
			int i2 = stateHigh + 95;
			stateLow = i2 % 128;
			if (i2 % 2 != 0) {
				throw null;
			}
		}
	}

	public void setHeadCoverCheckEnabled(boolean z) {
		int i = stateLow + 47;
		stateHigh = i % 128;
		int r2 = i % 2;
		this.headCoverCheckEnabled = z;
		stateLow = (stateHigh + 65) % 128;

	}

	@Override
	public void setIntent(Intent intent2) {
		int i = stateHigh + 77;
		stateLow = i % 128;
		int r0 = i % 2;
		intent = intent2;
		stateHigh = (stateLow + 21) % 128;

	}

	public void setLensesCheckEnabled(boolean z) {
		int high = stateHigh;
		int i = high + 49;
		stateLow = i % 128;
		if (i % 2 != 0) {
			this.lensesCheckEnabled = z;
			throw null;
		}
		this.lensesCheckEnabled = z;
		high += 37;
		stateLow = high % 128;
		if (high % 2 != 0) {
			throw null;
		}
	}

	@Override
	public void setLivenessDetectionMode(SelfieScan.LivenessDetectionMode livenessDetectionMode2) {
		int high = stateHigh;
		int i = high + 89;
		stateLow = i % 128;
		if (i % 2 != 0) {
			throw null;
		}
		if (livenessDetectionMode2 != null) {
			livenessDetectionMode = livenessDetectionMode2;
			high += 11;
			stateLow = high % 128;
			if (high % 2 != 0) {
				throw null;
			}
		}
	}
}
