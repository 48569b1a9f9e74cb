package com.telrofen.welcome_sdk.ui.camera.id_validation.base;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.telrofen.welcome_sdk.commons.extensions.ContextExtensionsKtKt;
import com.telrofen.welcome_sdk.commons.utils.IntentUtils;
import com.telrofen.welcome_sdk.ui.camera.CameraActivity;

/**
 * The base of the document and ID capture screens, a camera screen. A capture screen is started with
 * the document type it takes, which it reads back with {@link #getDocumentType}, and keeps the
 * capture step it is in.
 */
public abstract class BaseValidationActivity extends CameraActivity {

    private ValidationPhase validationPhase;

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
}
