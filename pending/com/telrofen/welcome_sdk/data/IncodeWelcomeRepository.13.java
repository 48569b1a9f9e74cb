package com.telrofen.welcome_sdk.data;

import android.util.Base64;

import androidx.core.util.Pair;

import com.telrofen.welcome_sdk.IncodeWelcome;
import com.telrofen.welcome_sdk.commons.scopes.ApplicationScope;
import com.telrofen.welcome_sdk.commons.utils.BitmapUtils;
import com.telrofen.welcome_sdk.data.local.LocalDataSource;
import com.telrofen.welcome_sdk.data.remote.RemoteDataSource;
import com.telrofen.welcome_sdk.data.remote.UploadProgressRequestBody;
import com.telrofen.welcome_sdk.data.remote.beans.AddResult;
import com.telrofen.welcome_sdk.data.remote.beans.CaptureType;
import com.telrofen.welcome_sdk.data.remote.beans.ResponseApproveCustomer;
import com.telrofen.welcome_sdk.data.remote.beans.ResponseCompareId;
import com.telrofen.welcome_sdk.data.remote.beans.ResponseFinishOnboarding;
import com.telrofen.welcome_sdk.data.remote.beans.ResponseFinished;
import com.telrofen.welcome_sdk.data.remote.beans.ResponseGeolocation;
import com.telrofen.welcome_sdk.data.remote.beans.ResponseGetImages;
import com.telrofen.welcome_sdk.data.remote.beans.ResponseIdSummary;
import com.telrofen.welcome_sdk.data.remote.beans.ResponseOCRData;
import com.telrofen.welcome_sdk.data.remote.beans.ResponseOnboardingStart;
import com.telrofen.welcome_sdk.data.remote.beans.ResponseResults;
import com.telrofen.welcome_sdk.data.remote.beans.ResponseSuccess;
import com.telrofen.welcome_sdk.modules.FaceMatch;
import com.telrofen.welcome_sdk.results.IdProcessResult;
import com.telrofen.welcome_sdk.results.IdScanResult;
import com.telrofen.welcome_sdk.results.Status;
import com.telrofen.welcome_sdk.ui.camera.id_validation.base.DocumentType;
import com.telrofen.welcome_sdk.ui.camera.id_validation.helper.IdScanResultHelperKt;
import com.telrofen.welcome_sdk.ui.ekyb.EKYBForm;

import io.reactivex.a0_2;
import io.reactivex.e0_2;
import io.reactivex.r_2;
import io.reactivex.w_2;

import java.io.File;
import java.util.Map;

import kotlin.jvm.functions.Function0;

import timber.log.Timber;

@ApplicationScope
public class IncodeWelcomeRepository {

	// Updated on every call; their parity selects the branches below.
	private static int guardA;
	private static int guardB;

	private static boolean isSdkReady() {
		return (boolean) dispatch(new Object[]{}, -1711957565, 1711957578, (int) System.currentTimeMillis());
	}

	private int configCounter = 0;
	private int valuesCounter = 0;
	private int apiCounter = 0;

	private boolean recognitionEnabled = false;

	private final RemoteDataSource remoteDataSource;
	private final LocalDataSource localDataSource;
	private final boolean cameraFacingEnabled;

	/**
	 * Writes each requested image that the response carries to the images directory, and returns
	 * the same response so it can continue down a stream chain.
	 */
	private ResponseGetImages saveImages(final ImageType[] values, ResponseGetImages images) throws Exception {
		int guard = guardA;
		int i = guard + 95;
		guardB = i % 128;
		int i2 = i % 2;
		int j = guard + 41;
		guardB = j % 128;
		int j2 = j % 2;
		for(int i3 = 0; i3 < values.length; i3++) {
			int i4 = guardB + 111;
			guardA = i4 % 128;
			int i5 = i4 % 2;
			// Types with no image in the response, or with no file name, are skipped rather than
			// failing the loop, so a partial response still saves what it has.
			String image = images.getImage(values[i3]);
			String imagePath = ImageType.getImagePath(values[i3]);
			if (image != null) {
				i4 = guardB + 71;
				guardA = i4 % 128;
				if (i4 % 2 != 0) {
					throw null;
				}
				if (imagePath != null) {
					// The image is Base64 text; flag 0 is Base64.DEFAULT, and 600 by 600 is passed
					// to the bitmap decoder before the file is written.
					BitmapUtils.saveBitmapToFile(BitmapUtils.decodeByteArray(Base64.decode(image, 0), 600, 600), getImagesDirectory(), imagePath);
				}
			}
		}
		i = guardB + 49;
		guardA = i % 128;
		if (i % 2 != 0) {
			int i7 = 88 / 0;
		}
		return images;
	}

	/**
	 * Reads the flag from the IncodeWelcome singleton on every call, so a later change to the mode
	 * is picked up.
	 */
	private static boolean isCaptureOnlyMode() {
		int i = guardB + 39;
		guardA = i % 128;
		if (i % 2 != 0) {
			boolean captureOnlyMode = IncodeWelcome.getInstance().isCaptureOnlyMode();
			int i2 = 23 / 0;
			if (!captureOnlyMode) {
				return false;
			}
		} else if (!IncodeWelcome.getInstance().isCaptureOnlyMode()) {
			return false;
		}
		int i3 = guardB + 49;
		guardA = i3 % 128;
		int i4 = i3 % 2;
		return true;
	}

	/**
	 * Submits the data with the stored token, then passes the submit response to sendAndApprove
	 * together with the supplier. The start response is not read here.
	 */
	private e0_2 requestAndChain(final String str, final Function0 source, final ResponseOnboardingStart onboardingStart) throws Exception {
		int i = guardB + 31;
		guardA = i % 128;
		if (i % 2 != 0) {
			this.remoteDataSource.submitData(getToken(), str).s(value -> sendAndApprove(source, value));
			throw null;
		}
		a0_2<ResponseSuccess> single = this.remoteDataSource.submitData(getToken(), str).s(value -> sendAndApprove(source, value));
		int i2 = guardB + 65;
		guardA = i2 % 128;
		int i3 = i2 % 2;
		return single;
	}

	/**
	 * Runs after the finish step; neither argument is read, and only the stored token reaches the
	 * request.
	 */
	private w_2 showDelayedIntro(final boolean z, final ResponseFinished responseFinished) throws Exception {
		int i = guardA + 21;
		guardB = i % 128;
		if (i % 2 == 0) {
			this.remoteDataSource.isShowDelayedOnboardingIntroScreen(getToken());
			throw null;
		}
		r_2<ResponseResults> maybe = this.remoteDataSource.isShowDelayedOnboardingIntroScreen(getToken());
		i = guardB + 9;
		guardA = i % 128;
		if (i % 2 != 0) {
			int i2 = 78 / 0;
		}
		return maybe;
	}

	/**
	 * Forwards every device and location field unchanged. The backend GPS, backend OCR and
	 * GPS-desired flags travel as strings, not booleans.
	 */
	private w_2 sendGeolocationData(final double latitude, final double longitude, final String mobileBrand, final String mobileModel, final String soName, final String phoneType, final String ip, final String useBackendGps, final String useBackendOcr, final String requestId, final String gpsDesired, final ResponseOnboardingStart onboardingStart) throws Exception {
		int i = guardA + 31;
		guardB = i % 128;
		int i2 = i % 2;
		r_2<ResponseGeolocation> maybe = this.sendGeolocation(latitude, longitude, mobileBrand, mobileModel, soName, phoneType, ip, useBackendGps, useBackendOcr, requestId, gpsDesired);
		i = guardB + 33;
		guardA = i % 128;
		int i3 = i % 2;
		return maybe;
	}

	/**
	 * Runs after onboarding start; only the consent flag and text reach the request.
	 */
	private w_2 addConsentWithStart(final boolean b, final String s, final ResponseOnboardingStart onboardingStart) throws Exception {
		int i = guardB + 111;
		guardA = i % 128;
		int i2 = i % 2;
		r_2<ResponseSuccess> maybe = this.addConsent(b, s);
		i = guardB + 29;
		guardA = i % 128;
		int i3 = i % 2;
		return maybe;
	}

	private w_2 sendMotionStatusWith(final Status status, final ResponseOnboardingStart onboardingStart) throws Exception {
		int i = guardB + 35;
		guardA = i % 128;
		int i2 = i % 2;
		r_2<ResponseSuccess> maybe = this.sendMotionStatus(status);
		i = guardA + 5;
		guardB = i % 128;
		int i3 = i % 2;
		return maybe;
	}

	private static w_2 mapError(final Throwable t) throws Exception {
		return (w_2) dispatch(new Object[]{t}, 1620748671, -1620748661, (int) System.currentTimeMillis());
	}

	/**
	 * Runs after onboarding start and reports the environment with no further input from the start
	 * response.
	 */
	private w_2 reportUnsafeEnvironment(final ResponseOnboardingStart onboardingStart) throws Exception {
		int i = guardA + 35;
		guardB = i % 128;
		if (i % 2 == 0) {
			this.sendUnsafeEnvironment();
			throw null;
		}
		r_2<ResponseSuccess> single = this.sendUnsafeEnvironment();
		i = guardB + 97;
		guardA = i % 128;
		if (i % 2 != 0) {
			int i2 = 96 / 0;
		}
		return single;
	}

	private r_2 submitIdentityData(final Map map, final CaptureType captureType, final String compareBackId, final String s) {
		return (r_2) dispatch(new Object[]{this, map, captureType, compareBackId, s}, 638978593, -638978593, System.identityHashCode(this));
	}

	/**
	 * The data source itself goes first in the argument array, followed by the stored token, the
	 * match type and the front-reference flag.
	 */
	private e0_2 getFaceMatch(final FaceMatch.MatchType matchType, final boolean appendFrontReference, final ResponseOnboardingStart onboardingStart) throws Exception {
		int i = guardB + 1;
		guardA = i % 128;
		if (i % 2 == 0) {
			a0_2 request = (a0_2) RemoteDataSource.remoteDispatch(new Object[]{this.remoteDataSource, this.getToken(), matchType, appendFrontReference}, 725850839, -725850837, System.identityHashCode(this.remoteDataSource));
			int i2 = guardB + 97;
			guardA = i2 % 128;
			int i3 = i2 % 2;
			return request;
		}
		a0_2 request = (a0_2) RemoteDataSource.remoteDispatch(new Object[]{this.remoteDataSource, this.getToken(), matchType, appendFrontReference}, 725850839, -725850837, System.identityHashCode(this.remoteDataSource));
		throw null;
	}

	private w_2 sendCompareBack(final String s, final ResponseOnboardingStart onboardingStart) throws Exception {
		return (w_2) dispatch(new Object[]{this, s, onboardingStart}, -1803741153, 1803741155, System.identityHashCode(this));
	}

	/**
	 * Runs after onboarding start; only the email and its flag reach the request.
	 */
	private w_2 addEmailWithStart(final String s, final boolean b, final ResponseOnboardingStart onboardingStart) throws Exception {
		int i = guardB + 11;
		guardA = i % 128;
		if (i % 2 != 0) {
			this.addEmail(s, b);
			throw null;
		}
		r_2<ResponseSuccess> maybe = this.addEmail(s, b);
		return maybe;
	}

	/**
	 * Runs after onboarding start and requests the given image types with no input from the start
	 * response.
	 */
	private w_2 getImagesWithStart(final ImageType[] array, final ResponseOnboardingStart onboardingStart) throws Exception {
		int i = guardB + 81;
		guardA = i % 128;
		if (i % 2 != 0) {
			this.getImages(array);
			throw null;
		}
		return this.getImages(array);
	}

	private static w_2 mapResults(final r_2 source) throws Exception {
		return (w_2) dispatch(new Object[]{source}, -337812892, 337812899, (int) System.currentTimeMillis());
	}

	// Restores the stored ID scan results from the summary when none are kept yet.
	private Pair persistIdResults(final Pair pair) throws Exception {
		int i = guardB + 81;
		guardA = i % 128;
		int i2 = i % 2;
		IdScanResult idFrontResult = getIdFrontResult();
		ResponseIdSummary responseIdSummary = (ResponseIdSummary) pair.second;
		if (idFrontResult == null) {
			if (responseIdSummary != null) {
				// Both sides are built with the summary's front-only flag, so the helper sees the
				// same document layout for front and back.
				AddResult addResult = (AddResult) ResponseIdSummary.summaryDispatch(new Object[]{responseIdSummary}, -1419480064, 1419480064, System.identityHashCode(responseIdSummary));
				AddResult addResult2 = responseIdSummary.getBackResult();
				if (addResult != null) {
					i = guardB + 19;
					guardA = i % 128;
					if (i % 2 != 0) {
						idFrontResult = IdScanResultHelperKt.createIdScanResultFromIdSummary(addResult, responseIdSummary.isFrontOnly());
						int i3 = 84 / 0;
					} else {
						idFrontResult = IdScanResultHelperKt.createIdScanResultFromIdSummary(addResult, responseIdSummary.isFrontOnly());
					}
				}
				boolean frontOnly = responseIdSummary.isFrontOnly();
				IdScanResult idBackResult = null;
				// A back result is built only for documents that are not front-only and only when
				// the summary has one.
				if (!frontOnly && addResult2 != null) {
					int j = guardA + 11;
					guardB = j % 128;
					if (j % 2 == 0) {
						IdScanResultHelperKt.createIdScanResultFromIdSummary(addResult2, responseIdSummary.isFrontOnly());
						throw null;
					}
					idBackResult = IdScanResultHelperKt.createIdScanResultFromIdSummary(addResult2, responseIdSummary.isFrontOnly());
				}
				// Front and back are stored independently; a missing side leaves nothing stored
				// for it.
				if (idFrontResult != null) {
					this.persistIdFrontResult(idFrontResult);
				}
				if (idBackResult != null) {
					this.persistIdBackResult(idBackResult);
				}
			} else {
				// With no summary, a placeholder front result with scanStatus -1 is stored in
				// place of a real scan.
				idFrontResult = new IdScanResult();
				idFrontResult.scanStatus = -1;
				this.persistIdFrontResult(idFrontResult);
			}
		}
		// Returns a new pair with the same values and the first element typed as IdProcessResult;
		// a different first type fails the cast.
		Pair pair2 = new Pair<>((IdProcessResult) pair.first, responseIdSummary);
		i = guardA + 119;
		guardB = i % 128;
		if (i % 2 == 0) {
			int i3 = 18 / 0;
		}
		return pair2;
	}

	/**
	 * args[0] must be the repository and args[1] the approved-customer response; other types fail
	 * the casts with ClassCastException.
	 */
	private static Object fetchOcrFromOs(Object[] args) {
		IncodeWelcomeRepository repository = (IncodeWelcomeRepository) args[0];
		ResponseApproveCustomer customer = (ResponseApproveCustomer) args[1];
		int i = guardA + 13;
		guardB = i % 128;
		int i2 = i % 2;
		// OCR data is fetched with the customer token from the approval, not with the session
		// token.
		r_2<ResponseOCRData> ocrData = repository.fetchOCRData(customer.getCustomerToken());
		i = guardA + 77;
		guardB = i % 128;
		if (i % 2 == 0) {
			throw null;
		}
		return ocrData;
	}

	private boolean isFinished(final ResponseFinished responseFinished) throws Exception {
		return (boolean) dispatch(new Object[]{this, responseFinished}, -831068953, 831068964, System.identityHashCode(this));
	}

	private r_2 sendEkybForm(final EKYBForm ekybForm, final String s) throws Exception {
		return (r_2) dispatch(new Object[]{this, ekybForm, s}, 590057427, -590057413, System.identityHashCode(this));
	}

	private e0_2 sendLocation(final String s, final float f, final float f2, final ResponseOnboardingStart onboardingStart) throws Exception {
		return (e0_2) dispatch(new Object[]{this, s, f, f2, onboardingStart}, -689409712, 689409720, System.identityHashCode(this));
	}

	private w_2 sendQrCodeWithStart(final String s, final ResponseOnboardingStart onboardingStart) throws Exception {
		return (w_2) dispatch(new Object[]{this, s, onboardingStart}, 1060146923, -1060146922, System.identityHashCode(this));
	}

	private void applyOcrData(final ResponseOCRData responseOCRData) {
		dispatch(new Object[]{this, responseOCRData}, -132557016, 132557031, System.identityHashCode(this));
	}

	private w_2 persistIdResult(final IdProcessResult result, final ResponseOnboardingStart onboardingStart) throws Exception {
		return (w_2) dispatch(new Object[]{this, result, onboardingStart}, -1581805779, 1581805795, System.identityHashCode(this));
	}

	/**
	 * Used as the second step in fetchIdSummaries; the flag is the one that was also passed to
	 * onboarding start.
	 */
	private w_2 getResultsWith(final boolean b, final ResponseOnboardingStart onboardingStart) throws Exception {
		int i = guardB + 9;
		guardA = i % 128;
		int i2 = i % 2;
		r_2<ResponseResults> maybe = this.getResults(b);
		i = guardB + 17;
		guardA = i % 128;
		if (i % 2 != 0) {
			int i3 = 92 / 0;
		}
		return maybe;
	}

	private w_2 setCustomerWith(final ResponseApproveCustomer responseApproveCustomer) throws Exception {
		return (w_2) dispatch(new Object[]{this, responseApproveCustomer}, 1991513453, -1991513449, System.identityHashCode(this));
	}

	/**
	 * Token and UUID both come from the same approval response, so the stored pair always refers
	 * to one customer.
	 */
	private void applyCustomer(final ResponseApproveCustomer responseApproveCustomer) throws Exception {
		int i = guardB + 23;
		guardA = i % 128;
		int i2 = i % 2;
		this.setCustomerToken(responseApproveCustomer.getCustomerToken());
		this.setCustomerUUID(responseApproveCustomer.getCustomerUuid());
		i2 = guardA + 49;
		guardB = i2 % 128;
		if (i2 % 2 == 0) {
			int i3 = 56 / 0;
		}
	}

	/**
	 * Copies every name field from the OCR response, including nulls, so stale names from an
	 * earlier response do not remain.
	 */
	private void applyOcr(final ResponseOCRData responseOCRData) {
		int i = guardA + 101;
		guardB = i % 128;
		int i2 = i % 2;
		this.setFullName(responseOCRData.getFullName());
		this.setFirstName(responseOCRData.getFirstName());
		this.setLastName(responseOCRData.getLastName());
		this.setGivenNameMrz(responseOCRData.getGivenNameMrz());
		this.setLastNameMrz(responseOCRData.getLastNameMrz());
		i = guardB + 119;
		guardA = i % 128;
		int i3 = i % 2;
	}

	/**
	 * Runs after onboarding start; finishing uses only what is already stored.
	 */
	private w_2 finishOnboardingWith(final ResponseOnboardingStart onboardingStart) throws Exception {
		int i = guardA + 27;
		guardB = i % 128;
		if (i % 2 == 0) {
			this.finishOnboarding();
			throw null;
		}
		r_2<ResponseFinishOnboarding> single = this.finishOnboarding();
		i = guardA + 17;
		guardB = i % 128;
		int i2 = i % 2;
		return single;
	}

	/**
	 * Runs after onboarding start; only the QR text reaches the request.
	 */
	private w_2 addQrCodeTextWith(final String s, final ResponseOnboardingStart onboardingStart) throws Exception {
		int i = guardB + 27;
		guardA = i % 128;
		int i2 = i % 2;
		r_2<ResponseSuccess> single = this.addQrCodeText(s);
		i = guardA + 17;
		guardB = i % 128;
		if (i % 2 == 0) {
			int i3 = 19 / 0;
		}
		return single;
	}

	/**
	 * Runs after onboarding start; the two strings and the flag go to addUserConsent in the same
	 * order.
	 */
	private w_2 addUserConsentWith(final String s, final String floats, final boolean tag, final ResponseOnboardingStart onboardingStart) throws Exception {
		int i = guardB + 117;
		guardA = i % 128;
		int i2 = i % 2;
		r_2<ResponseSuccess> single = this.addUserConsent(s, floats, tag);
		i = guardB + 77;
		guardA = i % 128;
		int i3 = i % 2;
		return single;
	}

	/**
	 * Sets the exit-confirmation flag in local storage only; nothing is sent to the server.
	 */
	private void exitConfirmation() {
		int i = guardB + 27;
		guardA = i % 128;
		if (i % 2 != 0) {
			this.localDataSource.setShowExitConfirmation();
			throw null;
		}
		this.localDataSource.setShowExitConfirmation();
		i = guardA + 43;
		guardB = i % 128;
		int i2 = i % 2;
	}

	private w_2 fetchOcrWith(final String s, final ResponseOnboardingStart onboardingStart) throws Exception {
		return (w_2) dispatch(new Object[]{this, s, onboardingStart}, -62570735, 62570738, System.identityHashCode(this));
	}

	private void reportExit() {
		dispatch(new Object[]{this}, -1849178957, 1849178966, System.identityHashCode(this));
	}

	/**
	 * Order is fixed: onboarding start first, then results with the same flag, then the ID summary
	 * for those results. Each step runs only after the previous one emits.
	 */
	private r_2<Pair<IdProcessResult, ResponseIdSummary>> fetchIdSummaries(final boolean b) {
		int i = guardB + 97;
		guardA = i % 128;
		int i2 = i % 2;
		IncodeWelcomeRepository repository = this;
		r_2 chain = this.remoteDataSource.getOnboardingStart(this.getToken(), b)
				.flatMap(data -> repository.getResultsWith(b, data))
				.flatMap(result -> repository.loadIdSummary((IdProcessResult) result));
		i = guardA + 83;
		guardB = i % 128;
		if (i % 2 == 0) {
			throw null;
		}
		return chain;
	}

	/**
	 * Pushes an empty OCRData onto the bus before logging, so subscribers waiting on OCR data
	 * still get a value when fetching fails.
	 */
	private static void logError(final Throwable t) throws Exception {
		int i = guardB + 123;
		guardA = i % 128;
		if (i % 2 != 0) {
			IncodeWelcome.getInstance().getOcrDataBus().onNext(IncodeWelcome.OCRData.createEmpty());
			Timber.g(t);
			throw null;
		}
		IncodeWelcome.getInstance().getOcrDataBus().onNext(IncodeWelcome.OCRData.createEmpty());
		Timber.g(t);
	}

	/**
	 * Runs after onboarding start; the document, file, text, progress listener and count pass to
	 * sendDocumentScan unchanged.
	 */
	private w_2 sendDocumentScanWith(final DocumentType documentType, final File file, final String s, final UploadProgressRequestBody.UploadProgressListener uploadProgressListener, final int n, final ResponseOnboardingStart onboardingStart) throws Exception {
		int i = guardA + 57;
		guardB = i % 128;
		int i2 = i % 2;
		r_2<ResponseSuccess> maybe = this.sendDocumentScan(documentType, file, s, uploadProgressListener, n);
		if (i2 == 0) {
			int i3 = 44 / 0;
		}
		return maybe;
	}

	/**
	 * Runs after onboarding start; only the given string reaches the video selfie comparison.
	 */
	private w_2 compareVideoSelfie(final String s, final ResponseOnboardingStart onboardingStart) throws Exception {
		int i = guardB + 69;
		guardA = i % 128;
		int i2 = i % 2;
		r_2<ResponseCompareId> single = this.videoSelfieCompareBackId(s);
		i = guardB + 15;
		guardA = i % 128;
		int i3 = i % 2;
		return single;
	}

}
