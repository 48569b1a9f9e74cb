package com.telrofen.welcome_sdk.ui.camera.id_validation.base;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.telrofen.welcome_sdk.IdCategory;
import com.telrofen.welcome_sdk.commons.extensions.ContextExtensionsKtKt;
import com.telrofen.welcome_sdk.commons.utils.IntentUtils;
import com.telrofen.welcome_sdk.modules.IdScan;
import com.telrofen.welcome_sdk.results.DocumentValidationResult;
import com.telrofen.welcome_sdk.results.IdScanResult;
import com.telrofen.welcome_sdk.results.ResultCode;
import com.telrofen.welcome_sdk.ModuleResultsBus;
import com.telrofen.welcome_sdk.ui.camera.CameraActivity;

import timber.log.Timber;

/**
 * The base of the document and ID capture screens, a camera screen. A capture screen is started with
 * the document type it takes, which it reads back with {@link #getDocumentType}, and keeps the
 * capture step it is in.
 */
public abstract class BaseValidationActivity extends CameraActivity {

    private ValidationPhase validationPhase;
    private ValidationState lastValidationState;
    /** The frame size the capture asks the camera for. */
    protected int targetWidth;
    protected int targetHeight;

    /** The document type the screen was started with. */
    public DocumentType getDocumentType() {
        return IntentUtils.getDocumentType(getIntent());
    }

    /** The capture step the screen is in. */
    public ValidationPhase getValidationPhase() {
        return validationPhase;
    }

    public void setValidationPhase(ValidationPhase validationPhase) {
        this.validationPhase = validationPhase;
    }

    /**
     * Starts {@code validationActivity} as chained to {@code activity}, for {@code documentType},
     * with {@code extras} added when given.
     */
    public static void startDocumentValidation(Activity activity,
                                               Class<? extends BaseValidationActivity> validationActivity,
                                               DocumentType documentType,
                                               Bundle extras) {
        Intent intent = IntentUtils.putDocumentType(new Intent(activity, validationActivity), documentType);
        if (extras != null) {
            intent.putExtras(extras);
        }
        ContextExtensionsKtKt.startActivityChained(activity, intent);
    }

    /** The capture starts in the first phase of its document type, over its views. */
    public void initValidation() {
        if (validationPhase == null) {
            validationPhase = firstPhase(getDocumentType());
        }
        initializeUiViews();
    }

    /** The capture phase a document type begins with. */
    public static ValidationPhase firstPhase(DocumentType documentType) {
        if (documentType == null) {
            return ValidationPhase.SCAN_DOCUMENT;
        }
        switch (documentType) {
            case FRONT_ID:
            case DRIVER_LICENCE:
                return ValidationPhase.SCAN_ID_FRONT;
            case BACK_ID:
                return ValidationPhase.SCAN_ID_BACK;
            case PASSPORT:
            case PASSPORT_NFC:
            case PASSPORT_OCR:
                return ValidationPhase.SCAN_PASSPORT;
            default:
                return ValidationPhase.SCAN_DOCUMENT;
        }
    }

    /** A screen sets up its own views here. */
    public void initializeUiViews() {
    }

    /** Auto capture found the document and is about to take it. */
    public void showAutocaptureUI(long countdownMillis) {
    }

    /** Auto capture lost the document. */
    public void hideAutocaptureUI() {
    }

    /** The capture's checks reached a new state; the last one is kept. */
    public void onValidationStateChanged(ValidationState state) {
        lastValidationState = state;
    }

    protected ValidationState getLastValidationState() {
        return lastValidationState;
    }

    /** The shutter was pressed: the capture stops on the frame it has. */
    public void onShutterButtonPressed() {
        stopValidation();
    }

    /** The user chose to take the picture with the shutter. */
    public void userSelectedManualCapture() {
        enteredManualCaptureMode();
    }

    /** How auto capture shows itself; no setting chooses another, so the user is asked to hold still. */
    public IdScan.AutocaptureUXMode getAutocaptureUXMode() {
        return new IdScan.AutocaptureUXMode.HoldStill();
    }

    /** The kind of ID the phase takes. */
    public IdScan.IdType getDetectedIdType() {
        return getValidationPhase() == ValidationPhase.SCAN_PASSPORT ? IdScan.IdType.PASSPORT : IdScan.IdType.ID;
    }

    /** The category of the ID the session scanned first, the first one when none is known. */
    public IdCategory getIdCategory() {
        IdScanResult front = getRepo().getIdFrontResult();
        return front != null && front.idCategory != null ? front.idCategory : IdCategory.FIRST;
    }

    /** Whether the picture comes from the caller instead of the camera. */
    public boolean isPictureProvidedExternally() {
        return false;
    }

    /** The camera runs and its frames are checked. */
    public void startValidation() {
        resumeCapture(true);
    }

    public void stopValidation() {
        if (camera != null) {
            camera.stopPreview();
        }
    }

    public void setValidationActive(boolean active) {
        if (active) {
            startValidation();
        } else {
            stopValidation();
        }
    }

    /** The phase is done: an ID goes on from its front to its back, anything else is complete. */
    public void skipCurrentValidationPhase() {
        if (getValidationPhase() == ValidationPhase.SCAN_ID_FRONT) {
            setValidationPhase(ValidationPhase.SCAN_ID_BACK);
            startValidation();
        } else {
            onDocumentValidationCompleted(new DocumentValidationResult(ResultCode.SUCCESS));
        }
    }

    public void logMessage(String message) {
        Timber.d(message);
    }

    /** The capture's result goes to the running section, and the screen closes. */
    public void onDocumentValidationCompleted(DocumentValidationResult result) {
        ModuleResultsBus.INSTANCE.publish(result);
        finish();
    }

    /** The camera is opened again, then onReconfigured runs. */
    public void reconfigureCamera(int cameraId, Runnable onReconfigured) {
        releaseCamera();
        resumeCapture(true);
        onReconfigured.run();
    }
}
